/*
 * Draws text with negative top and bottom padding computed from the font's metrics, so the glyphs
 * sit closer to the view's edges than a normal text view allows. The constructor reads a text size
 * attribute (default 12dp) and applies that size. It measures the font at that size and turns the
 * gap between its top and ascent lines into padding.
 */
package com.braberio.watermelon.core.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import app.resource.StyleableAttrs;

public class NoPaddingTextView extends AppCompatTextView {
    public NoPaddingTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public NoPaddingTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The typed array stays open until the last read below and is recycled only after the
        // padding is set.
        TypedArray typedArray = context
                .getTheme()
                .obtainStyledAttributes(attributeSet, StyleableAttrs.NoPaddingTextView, 0, 0);
        // The 12dp fallback is converted to whole pixels for the current screen density.
        int textSizePx = typedArray.
                getDimensionPixelSize(
                        StyleableAttrs.NoPaddingTextView_textSize,
                        (int) TypedValue.
                                applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        12.0F, getResources().getDisplayMetrics()));
        // A separate Paint measures the metrics, because the view's own size is only applied on
        // the next statement.
        Paint paint = new Paint();
        paint.setTextSize(textSizePx);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is taken as raw pixels, with the
        // integer size as fallback.
        this.setTextSize(0, typedArray.getDimension(StyleableAttrs.NoPaddingTextView_textSize, textSizePx));
        // Shift the text up to trim the font's extra space above the ascent
        int halfOffset = (int) Math.ceil(Math.abs((double) (fontMetrics.top - fontMetrics.ascent) / (double) 2.0F));
        int offset = fontMetrics.top - fontMetrics.ascent;
        int absOffset = Math.abs(offset);
        // Since top is at or above ascent, the difference is zero or negative; e.g. top -40,
        // ascent -35 gives difference -5, top padding -(3+5) = -8 and bottom padding -5.
        this.setPadding(0, -(halfOffset + absOffset), 0, fontMetrics.top - fontMetrics.ascent);
        typedArray.recycle();
    }
}
