// Stand-in for me.jessyan.autosize.utils.ScreenUtils (AndroidAutoSize, not on Maven Central).
package me.jessyan.autosize.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils {

    private ScreenUtils() {}

    /** The full screen size in pixels, {width, height}. */
    public static int[] getScreenSize(Context context) {
        Point size = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealSize(size);
        return new int[] {size.x, size.y};
    }
}
