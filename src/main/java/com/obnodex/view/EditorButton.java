/*
 * Wraps one normal, dpad or stick button view in a draggable container for layout editing. The
 * constructor clones the model and picks the child view by model type. layoutView positions the
 * container from the model's relative values and stores the parent size. onTouchEvent later uses
 * that size to clamp drags and to write the new left and top back into the clone. performClick
 * suppresses the click after a real drag, so tapping and moving the same button stay distinct.
 */
package com.obnodex.view;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obnodex.keyboard.model.BaseButtonModel;
import com.obnodex.keyboard.model.DpadButtonModel;
import com.obnodex.keyboard.model.NormalButtonModel;
import com.obnodex.keyboard.model.StickButtonModel;
import com.obnodex.keyboard.utils.EditUtil;
import com.obnodex.keyboard.view.DpadButtonView;
import com.obnodex.keyboard.view.IBaseButtonView;
import com.obnodex.keyboard.view.NormalButtonView;
import com.obnodex.keyboard.view.StickButtonView;

import java.util.Locale;

public class EditorButton extends ViewGroup {
    private final static String TAG = "EditorButton";
    public BaseButtonModel model;
    /**
     * When this is false, moves are ignored but taps still reach performClick.
     */
    public boolean canMove = true;
    private IBaseButtonView buttonView;
    /**
     * This holds the last raw screen pointer position. Raw coordinates are used because the view
     * moves under the finger, which would shift view-relative coordinates.
     */
    private int mLastCenterX = 0;
    private int mLastCenterY = 0;
    /**
     * These defaults apply until layoutView supplies the real parent size; they bound drags and
     * scale the stored fractions.
     */
    private int parentWidth = 1920;
    private int parentHeight = 1080;

    private boolean isMoveAction = false;
    /**
     * Pointer travel below this threshold still moves the view but does not count as a drag.
     */
    private int minMoveActionPixel = 2;

    public EditorButton(Context context, BaseButtonModel model) {
        super(context);
        // Drags write into this clone, while the child view is built from the caller's model
        // argument.
        this.model = model.clone();

        if (model instanceof NormalButtonModel) {
            buttonView = new NormalButtonView(context, ((NormalButtonModel) model).normalViewModel, model.description);
        } else if(model instanceof DpadButtonModel) {
            buttonView = new DpadButtonView(context, (DpadButtonModel) model);
        } else if(model instanceof StickButtonModel) {
            buttonView = new StickButtonView(context, (StickButtonModel) model);
        }else {
            // An unhandled model type leaves buttonView null, so no child is added and onLayout
            // does nothing.
            Log.e(TAG, String.format(Locale.ENGLISH, "mode:%s is not handled.", model));
        }
        setClipChildren(false);
        if (buttonView != null) {
            addView((View) buttonView, new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void layoutView(int parentWidth, int parentHeight) {
        if (model == null) {
            return;
        }

        minMoveActionPixel = EditUtil.absoluteValue(2);
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;

        // Model values go through absoluteFloatValue against the parent size; right and bottom add
        // the scaled width and height to the origin.
        int left = (int) EditUtil.absoluteFloatValue(model.left, parentWidth);
        int top = (int) EditUtil.absoluteFloatValue(model.top, parentHeight);
        int right = left + (int) EditUtil.absoluteFloatValue(model.width, parentWidth);
        int bottom = top + (int) EditUtil.absoluteFloatValue(model.height, parentWidth);

        this.layout(left, top, right, bottom);
    }

    @Override
    protected void onLayout(boolean change, int l, int t, int r, int b) {
        if (buttonView != null) {
            buttonView.layoutView(0, 0, getWidth(), getHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.mLastCenterX = (int) event.getRawX();
                this.mLastCenterY = (int) event.getRawY();
                this.isMoveAction = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (canMove) {
                    int newCenterX = (int) event.getRawX();
                    int newCenterY = (int) event.getRawY();
                    int offsetX = newCenterX - mLastCenterX;
                    int offsetY = newCenterY - mLastCenterY;
                    int newLeft = getLeft() + offsetX;
                    int newTop = getTop() + offsetY;
                    // The clamp keeps the view inside the parent: with parentWidth 1920 and width
                    // 200, a newLeft of 1800 becomes 1720, and a negative value becomes 0.
                    newLeft = Math.min(newLeft, parentWidth - this.getWidth());
                    newLeft = Math.max(newLeft, 0);
                    newTop = Math.min(newTop, parentHeight - this.getHeight());
                    newTop = Math.max(newTop, 0);
                    // When clamping leaves the position unchanged, the anchor is not advanced, so
                    // the offset keeps accumulating from the last accepted point.
                    if (newLeft != getLeft() || newTop != getTop()) {
                        if (Math.abs(newCenterX - mLastCenterX) >= minMoveActionPixel || Math.abs(newCenterY - mLastCenterY) >= minMoveActionPixel) {
                            this.isMoveAction = true;
                        }
                        this.layout(newLeft, newTop, newLeft + this.getWidth(), newTop + this.getHeight());
                        this.mLastCenterX = newCenterX;
                        this.mLastCenterY = newCenterY;
                        // The position is stored as a fraction of the parent; for example, newLeft
                        // 480 over parentWidth 1920 passes 0.25 to pixelPercentString.
                        this.model.left = EditUtil.pixelPercentString((float) newLeft / (float) parentWidth);
                        this.model.top = EditUtil.pixelPercentString((float) newTop / (float) parentHeight);
                    }
                }
                break;
        }

        // Passing the event on to View's handling lets ACTION_UP trigger performClick.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // Once this gesture has moved at least minMoveActionPixel, this returns false without
        // firing the click listener.
        return !isMoveAction && super.performClick();
    }
}
