/*
 * Stores times per tag in a PersistedMap that initialise creates once. initialise must run first,
 * because beenDone and markDone use the map and it is null until then. markDone records the
 * current time under the tag. beenDone checks only the newest stored time against the span.
 */
package com.media.atkit.once;

import android.content.Context;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Remembers when tagged actions were last done, across app starts.
 */
public class Once {
    private static PersistedMap tagLastSeenMap;

    public static void initialise(Context context) {
        if (tagLastSeenMap == null) {
            tagLastSeenMap = new PersistedMap(context.getApplicationContext(), "TagLastSeenMap");
        }
    }

    /** Whether tag was marked done within the last timeSpan (in timeUnit). */
    public static boolean beenDone(TimeUnit timeUnit, long timeSpan, String tag) {
        List<Long> times = tagLastSeenMap.get(tag);
        // An empty list counts as never done.
        if (times.isEmpty()) {
            return false;
        }
        long last = times.get(times.size() - 1);
        // The test is inclusive: with a span of one hour (3,600,000 ms), a mark exactly 3,600,000
        // ms old still counts as done.
        return System.currentTimeMillis() - last <= timeUnit.toMillis(timeSpan);
    }

    public static void markDone(String tag) {
        tagLastSeenMap.put(tag, System.currentTimeMillis());
    }
}
