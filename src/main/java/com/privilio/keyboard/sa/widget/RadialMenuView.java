/*
 * Draws a centre circle with a label and, once expanded, a ring of smaller circles, one per
 * KeyInfo in buttons, running clockwise from the top. ACTION_DOWN posts the expand runnable after
 * longPressDelay milliseconds. After that, each move maps the finger to a ring index through
 * buttonAt, and press turns index changes into release and press events. Lifting or cancelling
 * drops the pending expansion, releases any held button and collapses the ring. In Edit mode,
 * EditDrag takes the touches instead.
 */
package com.privilio.keyboard.sa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.callback.OnKeyEventListener;
import com.privilio.keyboard.sa.callback.OnPositionChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A centre button that, held for the long-press delay, opens a ring of buttons. The button under
 * the finger is pressed while it is there and released when the finger leaves it or lifts.
 */
public class RadialMenuView extends View {
    private final EditDrag editDrag = new EditDrag();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<KeyInfo> buttons = new ArrayList<>();
    private OnKeyEventListener keyEventListener;
    private String centerLabel = "";
    private float scale = 1f;
    private float expandRadius;
    private int longPressDelay;
    private boolean expanded;
    /**
     * Index into buttons of the button held down, or -1 for none.
     */
    private int pressed = -1;
    /**
     * Posted on touch down and removed on lift, so a tap shorter than the delay never opens the
     * ring.
     */
    private final Runnable expand = () -> {
        expanded = true;
        invalidate();
    };

    public RadialMenuView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOpacity(float opacity) {
        setAlpha(opacity);
    }

    public void setScale(float scale) {
        this.scale = scale;
        invalidate();
    }

    public void setCenterLabel(String centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    /** The ring's distance beyond the centre button, in multiples of the button's radius. */
    public void setExpandRadius(float expandRadius) {
        this.expandRadius = expandRadius;
    }

    public void setLongPressDelay(int longPressDelay) {
        this.longPressDelay = longPressDelay;
    }

    public void setButtons(List<KeyInfo> buttons) {
        this.buttons.clear();
        this.buttons.addAll(buttons);
        invalidate();
    }

    public void setKeyEventListener(OnKeyEventListener listener) {
        this.keyEventListener = listener;
    }

    public void setEditClickCallback(Runnable callback) {
        editDrag.editClickCallback = callback;
    }

    public void setPositionListener(OnPositionChangeListener listener) {
        editDrag.positionListener = listener;
    }

    /**
     * Leaves room for the ring around the centre; for example, a 200-pixel view with expandRadius
     * 1.8 gives 100 / 2.8 ≈ 35.7.
     */
    private float centreRadius() {
        return Math.min(getWidth(), getHeight()) / 2f / (1f + expandRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = centreRadius() * scale;
        paint.setColor(Color.argb(160, 40, 40, 40));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(r / 2);
        // A baseline r / 6 below the centre puts text of size r / 2 about mid-circle.
        canvas.drawText(centerLabel != null ? centerLabel : "", cx, cy + r / 6, paint);
        if (!expanded) {
            return;
        }
        // Ring buttons have radius r / 2, so at scale 1 their outer edge meets the view edge: 35.7
        // * 2.8 - 17.9 ≈ 82.1, and 82.1 + 17.9 = 100.
        float ring = r * (1f + expandRadius) - r / 2;
        for (int i = 0; i < buttons.size(); i++) {
            // Subtracting π/2 starts the ring at the top. Screen y points down, so the angle grows
            // clockwise and 4 buttons sit top, right, bottom, left.
            double a = 2 * Math.PI * i / buttons.size() - Math.PI / 2;
            float x = cx + (float) Math.cos(a) * ring, y = cy + (float) Math.sin(a) * ring;
            paint.setColor(i == pressed ? Color.YELLOW : Color.argb(200, 70, 70, 70));
            canvas.drawCircle(x, y, r / 2, paint);
            paint.setColor(i == pressed ? Color.BLACK : Color.WHITE);
            String text = buttons.get(i).getText();
            canvas.drawText(text != null ? text : "", x, y + r / 6, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (editDrag.onTouch(this, event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Moves before the ring opens press nothing, and ACTION_DOWN itself presses no
                // button.
                postDelayed(expand, longPressDelay);
                break;
            case MotionEvent.ACTION_MOVE:
                if (expanded) {
                    press(buttonAt(event.getX(), event.getY()));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(expand);
                // The held button is released before the ring collapses, so every press gets its
                // release.
                press(-1);
                expanded = false;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    private void press(int index) {
        // Skipping an unchanged index stops every move from re-sending the same press.
        if (index == pressed) {
            return;
        }
        if (pressed >= 0 && keyEventListener != null) {
            keyEventListener.onButtonPress(buttons.get(pressed), false);
        }
        pressed = index;
        if (pressed >= 0 && keyEventListener != null) {
            keyEventListener.onButtonPress(buttons.get(pressed), true);
        }
        invalidate();
    }

    /** The ring button nearest the point, or -1 inside the centre button. */
    private int buttonAt(float x, float y) {
        float dx = x - getWidth() / 2f, dy = y - getHeight() / 2f;
        // A point inside the centre circle counts as no button, so sliding back to the centre
        // releases the held one.
        if (buttons.isEmpty() || Math.hypot(dx, dy) < centreRadius() * scale) {
            return -1;
        }
        // Adding π/2 makes the top 0, as in onDraw, and adding 4π keeps the value positive before
        // the modulo.
        double a = (Math.atan2(dy, dx) + Math.PI / 2 + 4 * Math.PI) % (2 * Math.PI);
        double step = 2 * Math.PI / buttons.size();
        // Shifting by half a step gives each button the sector centred on it. With 4 buttons, a
        // point straight right gives π/2, then (π/2 + π/4) / (π/2) = 1.5, so index 1, the
        // right-hand button.
        return (int) (((a + step / 2) % (2 * Math.PI)) / step);
    }
}
