/*
 * Draws a round background from a selector with a centred white label and turns touches into press
 * and release callbacks. Touches go to EditDrag first and reach the listener only in Normal mode.
 * The selector's look follows two states: pressed while a finger is down, and selected while
 * setLongClick holds the key.
 */
package com.privilio.keyboard.sa.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.media.atkit.R;
import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.callback.OnKeyTouchListener;
import com.privilio.keyboard.sa.callback.OnPositionChangeListener;

/**
 * A round pad key showing its text; reports presses through OnKeyTouchListener.
 */
public class KeyView extends FrameLayout {
    private final TextView textView;
    private final EditDrag editDrag = new EditDrag();
    private OnKeyTouchListener onKeyTouchListener;
    /**
     * Only setLongClick writes this flag; the touch handling never changes it.
     */
    private boolean longClick;

    public KeyView(Context context) {
        super(context);
        setBackgroundResource(R.drawable.selector_key_round_bg);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setKeyInfo(KeyInfo keyInfo) {
        textView.setText(keyInfo.getText());
    }

    public void setOnKeyTouchListener(OnKeyTouchListener listener) {
        this.onKeyTouchListener = listener;
    }

    public void setPositionListener(OnPositionChangeListener listener) {
        editDrag.positionListener = listener;
    }

    public boolean isLongClick() {
        return longClick;
    }

    /** A held key (click mode 1) stays shown as selected. */
    public void setLongClick(boolean longClick) {
        this.longClick = longClick;
        setSelected(longClick);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In Edit mode, EditDrag consumes the event; a tap then goes to performClick, since
        // KeyView never gives EditDrag an edit-click callback.
        if (editDrag.onTouch(this, event)) {
            return true;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            // CANCEL counts as a release, so an interrupted touch never leaves the key reported as
            // held. Moves are ignored.
            boolean down = action == MotionEvent.ACTION_DOWN;
            setPressed(down);
            if (onKeyTouchListener != null) {
                onKeyTouchListener.onKeyTouch(down);
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
