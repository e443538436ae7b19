/*
 * Lays out a toggle image and a strip of child keys side by side, rebuilding both from a KeyInfo.
 * The expand direction must be set before setKeyInfo, because setKeyInfo reads it once to decide
 * which side the strip goes on. In Normal mode, touches reach the child keys and the toggle, and
 * each child's press is forwarded with that child's KeyInfo. In Edit mode, EditDrag takes every
 * touch, so the container is moved or selected as one.
 */
package com.privilio.keyboard.sa.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.media.atkit.R;
import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.callback.OnKeyEventListener;
import com.privilio.keyboard.sa.callback.OnPositionChangeListener;
import com.privilio.keyboard.sa.utils.SizeUtils;

/**
 * A toggle button that opens a row of child keys (containerArr) beside it. A container on the
 * left half of the screen opens to the right, one on the right half opens to the left.
 */
public class CollapsibleContainerView extends LinearLayout {
    /**
     * Integer division gives 333.
     */
    private static final int REFERENCE_CENTRE = 667 / 2;

    private final EditDrag editDrag = new EditDrag();
    private final ImageView toggle;
    private final LinearLayout keys;
    private OnKeyEventListener keyEventListener;
    private boolean expandToLeft;
    private boolean expanded;

    public CollapsibleContainerView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        toggle = new ImageView(context);
        toggle.setBackgroundResource(R.drawable.bg_collapsible_toggle);
        toggle.setImageResource(R.drawable.ic_expand_arrow);
        toggle.setOnClickListener(v -> setExpanded(!expanded));
        keys = new LinearLayout(context);
        keys.setOrientation(HORIZONTAL);
        keys.setBackgroundResource(R.drawable.bg_container_key);
        keys.setVisibility(GONE);
    }

    public void setOnKeyEventListener(OnKeyEventListener listener) {
        this.keyEventListener = listener;
    }

    public void setEditClickCallback(Runnable callback) {
        editDrag.editClickCallback = callback;
    }

    public void setPositionListener(OnPositionChangeListener listener) {
        editDrag.positionListener = listener;
    }

    /** left is the container's stored left position (reference units). */
    public void setExpandDirection(int left) {
        // The test is strict: left 333 opens to the right and 334 opens to the left.
        expandToLeft = left > REFERENCE_CENTRE;
    }

    public void setKeyInfo(KeyInfo keyInfo) {
        removeAllViews();
        keys.removeAllViews();
        // Every child and the toggle share the container's height in dp; children keep their own
        // widths, and the toggle is square.
        int size = SizeUtils.dp2px(keyInfo.getHeight());
        if (keyInfo.getContainerArr() != null) {
            for (KeyInfo child : keyInfo.getContainerArr()) {
                KeyViewAt key = new KeyViewAt(getContext());
                key.setKeyInfo(child);
                // Each lambda captures its own child, so the listener learns which key was
                // pressed.
                key.setOnKeyTouchListener(isDown -> {
                    if (keyEventListener != null) {
                        keyEventListener.onButtonPress(child, isDown);
                    }
                });
                keys.addView(key, new LayoutParams(SizeUtils.dp2px(child.getWidth()), size));
            }
        }
        // The order of adding decides the direction: with expandToLeft the strip is added first,
        // so it shows on the toggle's left.
        if (expandToLeft) {
            addView(keys);
            addView(toggle, new LayoutParams(size, size));
        } else {
            addView(toggle, new LayoutParams(size, size));
            addView(keys);
        }
    }

    /**
     * setKeyInfo doesn't reset expanded and reuses keys, so an open strip stays open after a
     * rebuild.
     */
    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        keys.setVisibility(expanded ? VISIBLE : GONE);
        toggle.setImageResource(expanded ? R.drawable.ic_collapse_arrow : R.drawable.ic_expand_arrow);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // In Edit mode the whole container is dragged and selected, not its keys.
        return editDrag.onTouch(this, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false in Normal mode, so touches on the container's background aren't consumed.
        return editDrag.onTouch(this, event);
    }
}
