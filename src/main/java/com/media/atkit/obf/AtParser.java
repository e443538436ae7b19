/*
 * withInitial gives each thread its own empty HashMap on its first get, so a format cached there
 * is reused only by that thread.
 */
package com.media.atkit.obf;

import java.text.DateFormat;
import java.util.HashMap;
import java.util.Map;

public abstract class AtParser {
    /** Date formats by pattern, one map per thread, since a DateFormat is not thread-safe. */
    public static final ThreadLocal<Map<String, DateFormat>> AtPlayer = ThreadLocal.withInitial(HashMap::new);
}
