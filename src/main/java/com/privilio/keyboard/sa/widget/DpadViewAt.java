/*
 * Reuses RockerView's touch and direction logic, with the cross image set as the background in the
 * constructor.
 */
package com.privilio.keyboard.sa.widget;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.media.atkit.R;
import com.privilio.keyboard.sa.KeyInfo;

/**
 * A direction pad: a stick without a knob that reports eight directions.
 */
public class DpadViewAt extends RockerView {

    public DpadViewAt(Context context) {
        super(context);
        setBackgroundBitmap(ContextCompat.getDrawable(context, R.drawable.img_rocker_cross_default));
    }

    public void setKeyInfo(KeyInfo keyInfo) {
    }

    /**
     * Makes RockerView's package-private setter public, so code outside the widget package can set
     * the edit click.
     */
    @Override
    public void setEditClickCallback(Runnable callback) {
        super.setEditClickCallback(callback);
    }
}
