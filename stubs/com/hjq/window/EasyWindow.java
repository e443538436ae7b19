// Stand-in for com.hjq.window.EasyWindow (EasyWindow, com.github.getActivity, JitPack only, not on
// Maven Central). The app only cancels windows by tag and shows none through this library, so there
// is never a window to cancel.
package com.hjq.window;

public final class EasyWindow {

    private EasyWindow() {}

    /** Cancels every floating window shown under the tag. */
    public static void cancelByTag(String tag) {
    }
}
