/*
 * Each pad view owns one instance and passes its touch events here first. The fields persist
 * across the events of one gesture and are reset on each ACTION_DOWN. The owning view sets
 * positionListener and editClickCallback through its own setters; if the callback is null, a tap
 * falls back to the view's performClick.
 */
package com.privilio.keyboard.sa.widget;

import android.view.MotionEvent;
import android.view.View;

import com.privilio.keyboard.sa.callback.OnPositionChangeListener;
import com.privilio.keyboard.sa.constants.ControllerStatus;
import com.privilio.keyboard.sa.constants.GameConstants;

/**
 * Edit-mode touch handling shared by the pad views: a move of more than 3 px drags the view inside
 * its parent and reports the new position; a touch without a drag is a click.
 */
final class EditDrag {
    OnPositionChangeListener positionListener;
    Runnable editClickCallback;
    private float downX, downY;
    private boolean dragged;

    /** Handles the event in Edit mode and returns true; returns false in Normal mode. */
    boolean onTouch(View view, MotionEvent event) {
        if (GameConstants.controllerStatus != ControllerStatus.Edit) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Event coordinates are local to the view, and the view moves with the finger, so
                // the offset from the down point is the movement since the last event. For
                // example, down at x 10 and a move 5 px right gives dx 5; the view moves 5, and
                // the finger is back at local x 10.
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > 3 || Math.abs(dy) > 3) {
                    // Once past the threshold, a gesture stays a drag until the next down.
                    dragged = true;
                }
                if (dragged && view.getParent() instanceof View) {
                    View parent = (View) view.getParent();
                    // Clamps the view to its parent's bounds; a view wider than its parent is
                    // pinned to 0.
                    float x = Math.max(0, Math.min(view.getX() + dx, parent.getWidth() - view.getWidth()));
                    float y = Math.max(0, Math.min(view.getY() + dy, parent.getHeight() - view.getHeight()));
                    view.setX(x);
                    view.setY(y);
                    if (positionListener != null) {
                        // Positions are in parent pixels, truncated to int.
                        positionListener.onPositionChange((int) x, (int) y);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    if (editClickCallback != null) {
                        editClickCallback.run();
                    } else {
                        view.performClick();
                    }
                }
                break;
            // ACTION_CANCEL lands here, so a cancelled touch is never a click.
            default:
                break;
        }
        return true;
    }
}
