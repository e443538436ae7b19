/*
 * Draws one keyboard button as an Android View: an optional icon bitmap stretched over the whole
 * view, then centered text that may span several lines. updateWithModel copies colors, icon and
 * text from a NormalButtonViewModel and clears textSize. The next layoutView shrinks the font
 * until the text fits the width, and onDraw paints the icon and then the text.
 */
package com.obnodex.keyboard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.obnodex.keyboard.model.BaseButtonModel;
import com.obnodex.keyboard.model.NormalButtonViewModel;
import com.obnodex.keyboard.utils.EditUtil;

import java.util.Locale;

public class NormalButtonView extends View implements IBaseButtonView {

    private static String TAG = "NormalButtonView";

    /**
     * Zero means the font has not been fitted yet; autoFitTextSize works only in that case.
     */
    public int textSize;
    public final TextPaint mTextPaint;
    public String textContent;
    public Rect mTextBounds;
    public Bitmap mIconBitmap;
    private NormalButtonViewModel model;
    /**
     * Created once and reused by every onDraw.
     */
    private Rect bitmapRect;

    public String description;


    public NormalButtonView(Context context, NormalButtonViewModel model) {
        this(context, model, "");
    }

    public NormalButtonView(Context context, final NormalButtonViewModel model, String description) {

        super(context);

        // Stored before updateWithModel runs, because that method reads description to build the
        // label.
        this.description = description;

        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setClickable(false);

        // The paint must exist before updateWithModel, which sets its color.
        mTextPaint = new TextPaint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        mTextBounds = new Rect();

        updateWithModel(model);
    }

    /**
     * 自适应字体大小
     */
    private void autoFitTextSize() {

        // Starts from 30 scaled by EditUtil, or from the model's size if it has one, and drops one
        // unit at a time until the measured text is no wider than the view minus 8 pixels. In a
        // 100-pixel view, text measuring 120 at size 20 keeps shrinking until it is at most 92
        // wide. getTextBounds measures the whole string as one run, including any line break.
        if (textSize == 0 && textContent != null && textContent.length() != 0) {
            //默认字号
            textSize = EditUtil.absoluteValue(30);

            if (this.model.textSize != null && this.model.textSize.length() > 0) {
                textSize = EditUtil.absoluteValue(this.model.textSize);
            }

            Rect bounds = new Rect();
            int length = textContent.length();
            int width = this.getWidth() - 8;

            // Skips fitting when the view is narrower than 8 pixels, such as before it has been
            // laid out.
            if (width <= -1)
                return;

            while (true) {
                mTextPaint.setTextSize(textSize);
                mTextPaint.getTextBounds(textContent, 0, length, bounds);
                if (bounds.width() <= width) {
                    mTextBounds = bounds;
                    break;
                }
                textSize--;
            }
        }
    }

    private void drawCenterMultiText(Canvas canvas) {

        int w = this.getWidth();
        int h = this.getHeight();

        if (TextUtils.isEmpty(textContent))
            return;

        StaticLayout sl;

        // The layout is as wide as the view, so the later shift by half its width brings x back to
        // 0, and ALIGN_CENTER centers each line. The shift by half its height centers the block
        // vertically: 40 pixels of text in a 100-pixel view start at 30.
        canvas.translate(w / 2f, h / 2f);
        sl = new StaticLayout(textContent, mTextPaint,
                w, Layout.Alignment.ALIGN_CENTER, 1F, 0F, false);
        int textW = sl.getWidth();
        int textH = sl.getHeight();
        canvas.save();

        canvas.translate(-textW / 2f, -textH / 2f);
        sl.draw(canvas);

        canvas.restore();
    }

    @Override
    public void layoutView(int left, int top, int right, int bottom) {
        layout(left, top, right, bottom);
        // Fitting needs the new width, so it runs after layout.
        autoFitTextSize();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (mIconBitmap != null && getWidth() > 0) {
            if (bitmapRect == null)
                bitmapRect = new Rect();

            bitmapRect.left = 0;
            bitmapRect.top = 0;
            bitmapRect.right = getWidth();
            bitmapRect.bottom = getHeight();

            // A null source rect draws the whole bitmap, scaled to fill the view.
            canvas.drawBitmap(mIconBitmap, null, bitmapRect, null);
        }

        if (TextUtils.isEmpty(textContent)) {
            return;
        }

        this.drawCenterMultiText(canvas);
    }

    /**
     * Only a NormalButtonViewModel is applied; any other model is logged and ignored.
     * Color.parseColor throws IllegalArgumentException on a malformed color string.
     */
    public void updateWithModel(final BaseButtonModel model) {

        if (model instanceof NormalButtonViewModel) {

            this.model = (NormalButtonViewModel) model;
            if (!TextUtils.isEmpty(this.model.bgColor)) {
                int bgColor = Color.parseColor(this.model.bgColor);
                setBackgroundColor(bgColor);
            }

            if (!TextUtils.isEmpty(this.model.iconFileName)) {
                mIconBitmap = EditUtil.getBitmap(this, this.model.iconFileName);
            }

            if (!TextUtils.isEmpty(this.model.textColor)) {
                int textColor = Color.parseColor(this.model.textColor);
                mTextPaint.setColor(textColor);
            }

            //代表是携带keyboard_description需要增加description
            StringBuilder textBuilder = new StringBuilder();
            // With a description, the label is the description, a CRLF break, then the model text.
            // Without one, it is the model text, or the previous label if the model has no text.
            if (!TextUtils.isEmpty(description)){
                textBuilder.append(description).append("\r\n");
                if (this.model.textContent != null) textBuilder.append(this.model.textContent);
                textContent = textBuilder.toString();
            }else {
                if (!TextUtils.isEmpty(this.model.textContent)) {
                    textBuilder.append(this.model.textContent);
                }else {

                    if (!TextUtils.isEmpty(textContent)) {
                        textBuilder.append(textContent);
                    }
                }
            }

            textContent = textBuilder.toString();
            // Clearing the size makes the next layoutView refit the new label.
            textSize = 0;

        } else {
            Log.e(TAG, String.format(Locale.ENGLISH, "mode:%s is not handled.", model));
        }
    }
}
