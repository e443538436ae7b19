/*
 * Draws a wheel key and turns a touch on it into a tap of one of its child keys. Each touch goes
 * to EditDrag first. If EditDrag does not consume it, down and move mark the view pressed and pick
 * the sector under the finger through sectorAt. onDraw then spreads the children's labels evenly
 * on a circle and highlights the selected one. On lift the selected child goes to the key listener
 * as a press and then a release, and both lift and cancel clear the selection. Children are read
 * from the KeyInfo's containerArr on every draw and touch, so a new setKeyInfo applies at once.
 */
package com.privilio.keyboard.sa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.media.atkit.R;
import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.callback.OnKeyEventListener;
import com.privilio.keyboard.sa.callback.OnPositionChangeListener;

import java.util.List;

/**
 * A wheel key: while held, the child keys (containerArr) are shown around it, and releasing over
 * one of them presses and releases that key.
 */
public class RouletteKeyView extends View {
    private final EditDrag editDrag = new EditDrag();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private KeyInfo keyInfo;
    private OnKeyEventListener keyEventListener;
    private boolean showRoulette;
    /**
     * -1 means no child is selected; otherwise it is an index into the children list, set on the
     * last down or move.
     */
    private int selected = -1;

    public RouletteKeyView(Context context) {
        super(context);
        setBackground(ContextCompat.getDrawable(context, R.drawable.img_roulette_key));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setKeyInfo(KeyInfo keyInfo) {
        this.keyInfo = keyInfo;
        invalidate();
    }

    public void setOnKeyEventListener(OnKeyEventListener listener) {
        this.keyEventListener = listener;
    }

    public void setPositionListener(OnPositionChangeListener listener) {
        editDrag.positionListener = listener;
    }

    /** Shows the wheel's sectors even when not held (used while the pad is edited). */
    public void setShowRoulette(boolean show) {
        this.showRoulette = show;
    }

    /**
     * Null when no KeyInfo is set; a null or empty list is treated as having no children by both
     * onDraw and sectorAt.
     */
    private List<KeyInfo> children() {
        return keyInfo != null ? keyInfo.getContainerArr() : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the shorter side: for a 200×100 view the centre is (100, 50), r is 50 and
        // labels use text size 50/3 ≈ 16.7.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        paint.setTextSize(r / 3);
        List<KeyInfo> children = children();
        if ((showRoulette || isPressed()) && children != null && !children.isEmpty()) {
            for (int i = 0; i < children.size(); i++) {
                // Child i's angle starts at -π/2, which is straight up on screen because y grows
                // downward, and steps clockwise: with 4 children the labels sit top, right,
                // bottom, left.
                double a = 2 * Math.PI * i / children.size() - Math.PI / 2;
                float x = cx + (float) Math.cos(a) * r * 0.7f, y = cy + (float) Math.sin(a) * r * 0.7f;
                paint.setColor(i == selected ? Color.YELLOW : Color.WHITE);
                String text = children.get(i).getText();
                canvas.drawText(text != null ? text : "", x, y, paint);
            }
        } else if (keyInfo != null && keyInfo.getText() != null) {
            paint.setColor(Color.WHITE);
            canvas.drawText(keyInfo.getText(), cx, cy + r / 9, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While edit dragging consumes the event, no selection changes and no key is sent.
        if (editDrag.onTouch(this, event)) {
            return true;
        }
        List<KeyInfo> children = children();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setPressed(true);
                // Each move re-picks the sector, so lifting sends whichever child the finger was
                // over last.
                selected = sectorAt(event.getX(), event.getY(), children);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Press and release are sent back to back, so the child key acts as a single tap.
                if (selected >= 0 && keyEventListener != null) {
                    keyEventListener.onButtonPress(children.get(selected), true);
                    keyEventListener.onButtonPress(children.get(selected), false);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Lift and cancel both end here; only lift, in the case above, sends a key.
                setPressed(false);
                selected = -1;
                invalidate();
                break;
            default:
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    /** The child whose sector holds the point, or -1 near the centre or without children. */
    private int sectorAt(float x, float y, List<KeyInfo> children) {
        if (children == null || children.isEmpty()) {
            return -1;
        }
        float dx = x - getWidth() / 2f, dy = y - getHeight() / 2f;
        // Dead zone of a sixth of the shorter side: in a 200×100 view a touch within about 16.7 px
        // of the centre selects nothing, so lifting there sends no key.
        if (Math.hypot(dx, dy) < Math.min(getWidth(), getHeight()) / 6f) {
            return -1;
        }
        // atan2 measures from +x; adding π/2 makes 0 point up, and adding 4π keeps the value
        // positive before the modulo, so a runs 0 to 2π clockwise from the top.
        double a = (Math.atan2(dy, dx) + Math.PI / 2 + 4 * Math.PI) % (2 * Math.PI);
        double step = 2 * Math.PI / children.size();
        // Shifting by half a step centres each sector on its label. With 4 children step ≈ 1.571,
        // so a = 0.7 gives (0.7+0.785)/1.571 ≈ 0.95, which is child 0. a = 0.8 gives ≈ 1.01, which
        // is child 1. a = 6.0 wraps to 0.502/1.571, which is child 0.
        return (int) (((a + step / 2) % (2 * Math.PI)) / step);
    }
}
