/*
 * Exposes, through one getter, the SurfaceView that rendering draws into.
 */
package com.media.atkit.listeners;

import android.view.SurfaceView;

public interface IRenderViewBase {
    SurfaceView getView();
}
