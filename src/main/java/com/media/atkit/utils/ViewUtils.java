/*
 * Two static helpers, one per axis; each ignores the other coordinate it is given.
 */
package com.media.atkit.utils;

import android.view.View;

/**
 * A touch point as a fraction of the render view's measured size, relative to the view's position
 * (the same mapping as RtcSurfaceViewRenderer.getLandscapeX/Y).
 */
public class ViewUtils {
    public static float getLandscapeX(View view, float x, float y) {
        // Example: a view at x 100 with width 1000 and a touch at x 600 gives 0.5. A view not yet
        // measured has width 0, which gives infinity or NaN.
        return (x - view.getX()) / view.getMeasuredWidth();
    }

    public static float getLandscapeY(View view, float x, float y) {
        return (y - view.getY()) / view.getMeasuredHeight();
    }
}
