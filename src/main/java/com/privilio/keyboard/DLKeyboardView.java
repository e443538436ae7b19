/*
 * Builds the keyboard entirely in code. Each ROWS entry becomes a horizontal row of TextView keys,
 * and a bottom row holds the opacity slider, the custom button and the hide key. Key names become
 * op numbers through JsonConvert.convertKeyCodeToInputOp. Every key touch, slider drag and button
 * click is forwarded to the single DLKeyboardViewListener set with setDLKeyboardListener. Until a
 * listener is set, touches only change the pressed look and nothing is sent.
 */
package com.privilio.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.media.atkit.R;
import com.privilio.keyboard.sa.utils.JsonConvert;
import com.privilio.keyboard.textkeyboard.DLKeyboardViewListener;

/**
 * The on-screen full keyboard: rows of keys, a custom button, a hide key and an opacity slider.
 */
public class DLKeyboardView extends LinearLayout {
    /** Code of the key that hides the keyboard. */
    private static final int KEY_HIDE = -11111;

    /**
     * Each name is used twice: it is the source of the key's label and the string handed to
     * convertKeyCodeToInputOp, so a new key needs a name that the conversion understands.
     */
    private static final String[][] ROWS = {
            {"Escape", "Digit1", "Digit2", "Digit3", "Digit4", "Digit5", "Digit6", "Digit7", "Digit8", "Digit9", "Digit0", "Backspace"},
            {"Tab", "KeyQ", "KeyW", "KeyE", "KeyR", "KeyT", "KeyY", "KeyU", "KeyI", "KeyO", "KeyP"},
            {"CapsLock", "KeyA", "KeyS", "KeyD", "KeyF", "KeyG", "KeyH", "KeyJ", "KeyK", "KeyL", "Return"},
            {"Shift", "KeyZ", "KeyX", "KeyC", "KeyV", "KeyB", "KeyN", "KeyM", "Up"},
            {"Control", "Alt", "WinLeft", "Space", "Left", "Down", "Right"},
    };

    /**
     * Null until setDLKeyboardListener is called; every callback checks it before use.
     */
    private DLKeyboardViewListener listener;
    private final TextView customButton;
    /**
     * Range 0..100, read as opacity in hundredths.
     */
    private final SeekBar alphaBar;

    public DLKeyboardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        for (String[] row : ROWS) {
            LinearLayout rowView = new LinearLayout(context);
            for (String name : row) {
                // The label drops a "Key" or "Digit" prefix, so "KeyQ" shows Q and "Digit1" shows
                // 1; other names, such as "Backspace", are shown whole.
                TextView key = keyView(name.startsWith("Key") || name.startsWith("Digit") ? name.substring(name.startsWith("Key") ? 3 : 5) : name);
                bindKey(key, JsonConvert.convertKeyCodeToInputOp(name));
                // Every key has weight 1 except Space, which has 4. In the last row of seven keys
                // the weights add up to 10, so Space gets 4/10 of the width.
                rowView.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, "Space".equals(name) ? 4 : 1));
            }
            addView(rowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        LinearLayout bottom = new LinearLayout(context);
        alphaBar = new SeekBar(context);
        alphaBar.setMax(100);
        // Starts fully opaque; only setAlphaProgress moves the bar from code later.
        alphaBar.setProgress(100);
        alphaBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are reported, so a setAlphaProgress call does not echo back to
                // the listener.
                if (fromUser && listener != null) {
                    // Progress 0..100 is sent as 0..1; for example, 75 becomes 0.75.
                    listener.onAlphaChanged(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The bottom row weights are 4:2:1, giving the slider 4/7 of the width, the custom button
        // 2/7 and hide 1/7.
        bottom.addView(alphaBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 4));
        // Starts with an empty label. Unlike the keys it uses a click listener, so it fires once,
        // on release, and never sends key down or key up.
        customButton = keyView("");
        customButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCustomButtonClick();
            }
        });
        bottom.addView(customButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        TextView hide = keyView("Hide");
        // Hide is bound like a key, so the listener gets onKeyDown(KEY_HIDE) when it is pressed.
        bindKey(hide, KEY_HIDE);
        bottom.addView(hide, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView keyView(String label) {
        TextView key = new TextView(getContext());
        key.setText(label);
        key.setGravity(Gravity.CENTER);
        key.setTextColor(Color.WHITE);
        key.setBackgroundResource(R.drawable.dl_key_bg);
        key.setPadding(0, 24, 0, 24);
        return key;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindKey(TextView key, int code) {
        // Raw touch handling is used instead of clicks so that key down and key up are sent
        // separately, which lets a key be held.
        key.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // The pressed state is set by hand because this listener consumes the event before
                // the view's own press handling runs.
                v.setPressed(true);
                if (listener != null) {
                    listener.onKeyDown(code);
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.setPressed(false);
                // KEY_HIDE never gets a key-up; its press alone is the signal to hide.
                if (listener != null && code != KEY_HIDE) {
                    listener.onKeyUp(code);
                }
            }
            // Returning true for DOWN is what makes the key receive the rest of the gesture,
            // including the UP that sends key-up.
            return true;
        });
    }

    public void setDLKeyboardListener(DLKeyboardViewListener listener) {
        this.listener = listener;
    }

    /** Puts the opacity slider at alpha, but not below progress (both 0..1). */
    public void setAlphaProgress(float progress, float alpha) {
        // Example: progress 0.2 with alpha 0.5 sets 50; alpha 0.1 is raised to the 0.2 floor and
        // sets 20; alpha 1.5 is capped at 1 and sets 100. The seek listener ignores this change
        // because it is not from the user.
        alphaBar.setProgress(Math.round(Math.max(progress, Math.min(1f, alpha)) * 100));
    }

    /** Text size of every key, in sp. */
    public void setKeyTextSize(float size) {
        // Walks the whole tree, so the custom button and hide labels change as well. The SeekBar
        // is neither a TextView nor a ViewGroup, so it is skipped.
        for (int i = 0; i < getChildCount(); i++) {
            setTextSize(getChildAt(i), size);
        }
    }

    /**
     * Recursive: a TextView gets the size, a ViewGroup passes it on to each child, and any other
     * view is left alone.
     */
    private static void setTextSize(View view, float size) {
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(size);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTextSize(group.getChildAt(i), size);
            }
        }
    }

    public void setCustomButtonText(String text) {
        // Only the label changes; a click still calls onCustomButtonClick.
        customButton.setText(text);
    }
}
