/*
 * Wraps URLDecoder so that malformed escapes, such as a lone "%", return the input instead of
 * throwing; "+" decodes to a space.
 */
package com.media.atkit.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UrlUtils {
    /** URL-decodes UTF-8 text; returns it unchanged if it can't be decoded. */
    public static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
