/*
 * Two public int fields, both zero until set; the class itself sets no defaults and holds no
 * logic.
 */
package com.media.atkit.beans;

/**
 * Touch-to-mouse tuning: how long a still finger waits before pressing the button (ms), and how
 * far it may move (px) before it counts as a slide.
 */
public class X86TouchConfig {
    public int mouseSlideTouchTime;
    public int mouseSlideOffset;
}
