/*
 * Holds the single int constant read_more, a different value from StringRes.read_more.
 */
package com.braberio.watermelon.detail;

public final class ReadMoreStringRes {
    public static int read_more = 2131820865;
}
