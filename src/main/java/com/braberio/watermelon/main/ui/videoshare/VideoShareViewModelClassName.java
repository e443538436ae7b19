/*
 * Returns the fully qualified name of VideoShareViewModel as a fixed string.
 */
package com.braberio.watermelon.main.ui.videoshare;

public final class VideoShareViewModelClassName {
    public static String getClassName() {
        return "com.braberio.watermelon.main.ui.videoshare.VideoShareViewModel";
    }
}
