/*
 * isBlank counts null, "" and text made only of spaces or control characters as blank; encode
 * returns null for null and otherwise the NO_WRAP Base64 of the text's UTF-8 bytes.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class StringUtils {

    private StringUtils() {
    }

    /** Null, empty or whitespace only. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The text as Base64 of its UTF-8 bytes, for sending as one field. */
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
