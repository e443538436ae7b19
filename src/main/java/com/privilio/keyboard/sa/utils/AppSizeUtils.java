/*
 * Maps key positions between the fixed reference space and screen pixels, using a screen size kept
 * in static fields. initScreen or overrideScreenSize must run before any conversion; until then
 * the fields hold the reference size and every conversion returns its input. The convert methods
 * go from reference units to pixels, and the reconvert methods go back and round.
 */
package com.privilio.keyboard.sa.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Key positions are stored in a 667 x 375 reference space (the size JsonConvert parses layouts
 * against) and placed in pixels of the landscape screen.
 */
public class AppSizeUtils {
    private static final float REFERENCE_WIDTH = 667f;
    private static final float REFERENCE_HEIGHT = 375f;

    /** Width taken by a navigation bar at the side of the landscape screen; 0 in the editor. */
    public static int navigationBarHeight = 0;

    private static int screenWidth = (int) REFERENCE_WIDTH;
    private static int screenHeight = (int) REFERENCE_HEIGHT;

    /** Takes the landscape size of the display: the longer side is the width. */
    public static void initScreen(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = Math.max(metrics.widthPixels, metrics.heightPixels);
        screenHeight = Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /** Uses the size of the view the keys are placed in instead of the display. */
    public static void overrideScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    /**
     * Horizontal positions scale over the width left after the side navigation bar; vertical ones
     * scale over the full height.
     */
    private static float usableWidth() {
        return screenWidth - navigationBarHeight;
    }

    public static float convertLeftSize(int left) {
        // For example, on a screen 1334 pixels wide with no bar, left 313 becomes 313 * 1334 / 667
        // = 626.
        return left * usableWidth() / REFERENCE_WIDTH;
    }

    public static float convertTopSize(int top) {
        return top * screenHeight / REFERENCE_HEIGHT;
    }

    public static int reconvertLeftSize(int left) {
        // Rounds to the nearest unit, so 626 pixels on that screen gives back 313.
        return Math.round(left * REFERENCE_WIDTH / usableWidth());
    }

    public static int reconvertTopSize(int top) {
        return Math.round(top * REFERENCE_HEIGHT / screenHeight);
    }
}
