// Stand-in for com.lxj.xpopup.util.XPopupUtils (XPopup, JitPack only, not on Maven Central).
package com.lxj.xpopup.util;

import android.content.Context;

public final class XPopupUtils {

    private XPopupUtils() {}

    /** Width of the app's window in pixels. */
    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
