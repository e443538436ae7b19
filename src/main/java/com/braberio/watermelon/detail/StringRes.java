/*
 * Holds one int constant, read_more, distinct in value from ReadMoreStringRes.read_more.
 */
package com.braberio.watermelon.detail;

public final class StringRes {
    public static int read_more = 2131034973;
}
