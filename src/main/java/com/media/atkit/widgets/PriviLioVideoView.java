/*
 * Adds nothing to BaseVideoView: its three constructors cover creation in code, XML inflation and
 * inflation with a style attribute, and each passes its arguments straight to the superclass.
 */
package com.media.atkit.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The video view the app places in its layouts.
 */
public class PriviLioVideoView extends BaseVideoView {
    public PriviLioVideoView(Context context) {
        super(context);
    }

    public PriviLioVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriviLioVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
