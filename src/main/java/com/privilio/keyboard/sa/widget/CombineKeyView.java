/*
 * Adds nothing to FrameLayout: no views, drawing or touch handling of its own.
 */
package com.privilio.keyboard.sa.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A key that presses several keys at once. GameController only recognises it among its children;
 * it creates none yet.
 */
public class CombineKeyView extends FrameLayout {
    public CombineKeyView(Context context) {
        super(context);
    }
}
