/*
 * Receives scroll, scale and move reports as float sizes, factors and offsets.
 */
package app.popup.util;

/**
 * 跟踪模式回调
 *
 */
interface TrackingCallback {

    void onScroll(float screenWidth, float screenHeight, float mapWidth, float mapHeight);

    void onScale(float scale, float centerX, float centerY);

    void onMove(float offsetX, float offsetY);
}
