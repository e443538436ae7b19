/*
 * Converts dp to whole pixels with the system density, adding 0.5 to round.
 */
package com.privilio.keyboard.sa.utils;

import android.content.res.Resources;

public class SizeUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
