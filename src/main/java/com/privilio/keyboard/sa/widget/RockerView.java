/*
 * Tracks one finger inside a circle whose radius is half the view's smaller side, and turns it
 * into a knob offset, a normalised position and an 8-way direction. onTouchEvent clamps the finger
 * to the circle, stores the offset in knobX and knobY for onDraw, and reports through
 * OnPositionListener and OnShakeListener; lifting or cancelling recentres everything.
 * OnShakeListener gets onStart on down, direction only when the sector changes, and onFinish on
 * release. In Edit mode, EditDrag takes all touches, so the stick neither moves nor reports.
 */
package com.privilio.keyboard.sa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.privilio.keyboard.sa.callback.OnPositionChangeListener;
import com.privilio.keyboard.sa.callback.OnShakeListener;
import com.privilio.keyboard.sa.model.Direction;
import com.privilio.keyboard.sa.model.DirectionMode;

/**
 * A stick: a background, a knob that follows the finger inside the view's circle, and an arrow
 * pointing where the knob is. Reports the knob offset (-1..1, y up) and/or an 8-way direction.
 */
public class RockerView extends View {

    /** Knob offset from the centre, each axis -1..1, y positive upwards. */
    public interface OnPositionListener {
        void onPosition(float x, float y);
    }

    private final EditDrag editDrag = new EditDrag();
    private Drawable arrowDrawable;
    private Drawable backgroundDrawable;
    private Drawable rockerDrawable;
    private OnPositionListener positionListener;
    private OnShakeListener shakeListener;
    /**
     * The last direction reported, which lets updateDirection skip repeats.
     */
    private Direction direction = Direction.DIRECTION_CENTER;
    /**
     * Knob offset from the view centre in pixels, with screen y pointing down; zero at rest.
     */
    private float knobX, knobY;
    /**
     * True from down until up or cancel; the arrow is drawn only during that time.
     */
    private boolean touching;

    public RockerView(Context context) {
        super(context);
    }

    public void setArrowBitmap(Drawable drawable) {
        arrowDrawable = drawable;
        invalidate();
    }

    public void setBackgroundBitmap(Drawable drawable) {
        backgroundDrawable = drawable;
        invalidate();
    }

    public void setRockerBitmap(Drawable drawable) {
        rockerDrawable = drawable;
        invalidate();
    }

    public void setOnPositionListener(OnPositionListener listener) {
        this.positionListener = listener;
    }

    public void setOnShakeListener(DirectionMode mode, OnShakeListener listener) {
        this.shakeListener = listener;
    }

    public void setPositionChangeListener(OnPositionChangeListener listener) {
        editDrag.positionListener = listener;
    }

    void setEditClickCallback(Runnable callback) {
        editDrag.editClickCallback = callback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (backgroundDrawable != null) {
            backgroundDrawable.setBounds(0, 0, w, h);
            backgroundDrawable.draw(canvas);
        }
        float cx = w / 2f + knobX, cy = h / 2f + knobY;
        // The knob image is a third of the smaller side, centred on the finger's clamped position.
        int knob = Math.min(w, h) / 3;
        if (touching && arrowDrawable != null && (knobX != 0 || knobY != 0)) {
            canvas.save();
            // The arrow image is drawn at the top of the view, which lies at -90 degrees, so
            // adding 90 turns it toward the knob. For example, a knob straight right gives atan2
            // of 0 and a rotation of 90, which puts the arrow on the right.
            canvas.rotate((float) Math.toDegrees(Math.atan2(knobY, knobX)) + 90, w / 2f, h / 2f);
            arrowDrawable.setBounds(w / 2 - knob / 2, 0, w / 2 + knob / 2, knob);
            arrowDrawable.draw(canvas);
            canvas.restore();
        }
        if (rockerDrawable != null) {
            rockerDrawable.setBounds((int) (cx - knob / 2f), (int) (cy - knob / 2f),
                    (int) (cx + knob / 2f), (int) (cy + knob / 2f));
            rockerDrawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (editDrag.onTouch(this, event)) {
            return true;
        }
        // A zero radius, as before layout, pins the knob to the centre and skips onPosition.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (shakeListener != null) {
                    shakeListener.onStart();
                }
                // fall through: the knob follows the first touch too
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - getWidth() / 2f;
                float dy = event.getY() - getHeight() / 2f;
                float distance = (float) Math.hypot(dx, dy);
                // Scales the offset back onto the rim: with radius 100, an offset of (120, 160) at
                // distance 200 becomes (60, 80).
                if (distance > radius && distance > 0) {
                    dx = dx * radius / distance;
                    dy = dy * radius / distance;
                    distance = radius;
                }
                knobX = dx;
                knobY = dy;
                if (positionListener != null && radius > 0) {
                    // Normalised, with y flipped so that up is positive; the clamped (60, 80)
                    // above reports (0.6, -0.8).
                    positionListener.onPosition(dx / radius, -dy / radius);
                }
                // Within 30% of the radius the direction is centre, so small wobbles near the
                // middle send no direction.
                updateDirection(distance > radius * 0.3f ? directionOf(dx, dy) : Direction.DIRECTION_CENTER);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                knobX = 0;
                knobY = 0;
                // Set directly, without a direction callback; onFinish is what tells the listener
                // about the release.
                direction = Direction.DIRECTION_CENTER;
                if (positionListener != null) {
                    positionListener.onPosition(0, 0);
                }
                if (shakeListener != null) {
                    shakeListener.onFinish();
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    private void updateDirection(Direction newDirection) {
        if (newDirection != direction) {
            direction = newDirection;
            if (shakeListener != null) {
                shakeListener.direction(newDirection);
            }
        }
    }

    /** One of eight 45-degree sectors, right = 0 degrees, counted against the screen's y. */
    private static Direction directionOf(float dx, float dy) {
        // Negating dy makes up positive, so 90 degrees is up.
        double angle = Math.toDegrees(Math.atan2(-dy, dx));
        // Adding 360 keeps the angle positive, and adding 22.5 centres each sector on its
        // direction. For example, dx 1 and dy -1 give 45, then (45 + 382.5) % 360 = 67.5, and 67.5
        // / 45 = 1.5, so sector 1, up-right.
        int sector = (int) Math.floor(((angle + 360 + 22.5) % 360) / 45);
        switch (sector) {
            case 0: return Direction.DIRECTION_RIGHT;
            case 1: return Direction.DIRECTION_UP_RIGHT;
            case 2: return Direction.DIRECTION_UP;
            case 3: return Direction.DIRECTION_UP_LEFT;
            case 4: return Direction.DIRECTION_LEFT;
            case 5: return Direction.DIRECTION_DOWN_LEFT;
            case 6: return Direction.DIRECTION_DOWN;
            // Sector 7 covers angles from 292.5 to 337.5 degrees.
            default: return Direction.DIRECTION_DOWN_RIGHT;
        }
    }
}
