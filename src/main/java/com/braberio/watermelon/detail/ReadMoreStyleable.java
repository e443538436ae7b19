/*
 * The three index constants give positions in the ReadMoreTextView id array: color at 0, max line
 * at 1, text at 2.
 */
package com.braberio.watermelon.detail;

public final class ReadMoreStyleable {
    public static int ReadMoreTextView_readMoreColor = 0;
    public static int ReadMoreTextView_readMoreMaxLine = 1;
    public static int ReadMoreTextView_readMoreText = 2;
    public static int[] ReadMoreTextView = {2130904257, 2130904258, 2130904259};
}
