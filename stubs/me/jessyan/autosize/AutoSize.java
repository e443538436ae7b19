// Stand-in for me.jessyan.autosize.AutoSize (AndroidAutoSize, not on Maven Central).
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {

    private AutoSize() {}

    /** Rescales the activity's resources, and the application's, to sizeInDp along the chosen side. */
    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        if (activity == null) {
            return;
        }
        AutoSizeCompat.autoConvertDensity(activity.getResources(), sizeInDp, isBaseOnWidth);
        AutoSizeCompat.autoConvertDensity(activity.getApplication().getResources(), sizeInDp, isBaseOnWidth);
    }
}
