/*
 * Returns the fully qualified name of VideoShareRecordViewModel as a fixed string.
 */
package com.braberio.watermelon.main.ui.videoshare;

public final class VideoShareRecordViewModelClassName {
    public static String getClassName() {
        return "com.braberio.watermelon.main.ui.videoshare.VideoShareRecordViewModel";
    }
}
