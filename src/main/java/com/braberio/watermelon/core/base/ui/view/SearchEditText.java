/*
 * Debounces typing in an edit text and reports the settled text to one listener. Each text change
 * cancels the pending callback and schedules it again a second later, so only the last edit of a
 * burst reaches the callback. The callback notifies the listener only when the text differs from
 * the last reported query. Detaching from the window drops any pending callback.
 */
package com.braberio.watermelon.core.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.StringUtils;

public class SearchEditText extends AppCompatEditText {
    /**
     * Holds the last reported text; starting empty means text that settles back to empty is not
     * reported.
     */
    private String query = "";
    private OnTextChangedListener listener;
    // Notifies the listener once the text has stayed unchanged for the debounce delay
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // With no listener set, the query is not updated, so the next run after a listener is
            // set still sees the change.
            if (listener != null && !StringUtils.equals(query, getText().toString())) {
                query = getText().toString();
                listener.onQueryChanged(query);
            }

        }
    };

    public SearchEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SearchEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a pending callback from reaching the listener after the view has left the window.
        removeCallbacks(searchRunnable);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Cancelling first keeps at most one pending callback, restarting the 1000 ms wait on each
        // keystroke.
        removeCallbacks(searchRunnable);
        postDelayed(searchRunnable, 1000L);
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.listener = onTextChangedListener;
    }

    public interface OnTextChangedListener {
        void onQueryChanged(String query);
    }
}
