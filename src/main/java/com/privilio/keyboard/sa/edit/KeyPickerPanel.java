/*
 * Shows a hidden vertical panel of tappable labels in horizontally scrolling rows and reports each
 * tap to one OnKeyPickedListener. The constructor builds a close item, a keyboard block (key row
 * and mouse row) and a gamepad block; setGamepadMode shows exactly one block. Each item's click
 * reads the listener at tap time, so the listener can be set after the panel is built. hide runs
 * the hide callback both when the close item calls it and when other code does.
 */
package com.privilio.keyboard.sa.edit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.media.atkit.R;

/**
 * The editor's panel for choosing a new key: rows of keyboard keys and mouse controls, or of
 * gamepad controls in gamepad mode.
 */
public class KeyPickerPanel extends LinearLayout {

    /**
     * Exactly one of these methods fires per tap, chosen by the row the tapped item belongs to.
     */
    public interface OnKeyPickedListener {
        /** keyCode is a JsonConvert key name, keyName its label. */
        void onKeyPicked(String keyCode, String keyName);

        /**
         * mouseCode is the full code from MOUSE, including the joystick codes, which share that
         * row.
         */
        void onMousePicked(String mouseCode);

        /**
         * gamepadKey is the full code with its "gamepad_" prefix, which is the form
         * KeyInfoFactory.createGamepadKey strips.
         */
        void onGamepadPicked(String gamepadKey);
    }

    /**
     * These names are passed unchanged to onKeyPicked; the labels are the same names with one
     * leading prefix removed.
     */
    private static final String[] KEYS = {
            "Escape", "Tab", "CapsLock", "Shift", "Control", "Alt", "Space", "Return", "Backspace",
            "ArrowUp", "ArrowDown", "ArrowLeft", "ArrowRight",
            "KeyQ", "KeyW", "KeyE", "KeyR", "KeyT", "KeyY", "KeyU", "KeyI", "KeyO", "KeyP",
            "KeyA", "KeyS", "KeyD", "KeyF", "KeyG", "KeyH", "KeyJ", "KeyK", "KeyL",
            "KeyZ", "KeyX", "KeyC", "KeyV", "KeyB", "KeyN", "KeyM",
            "Digit1", "Digit2", "Digit3", "Digit4", "Digit5", "Digit6", "Digit7", "Digit8", "Digit9", "Digit0",
            "F1", "F2", "F3", "F4", "F5", "F6", "F7", "F8", "F9", "F10", "F11", "F12",
    };
    /**
     * The joystick codes sit in the mouse row, so a joystick tap arrives through onMousePicked.
     */
    private static final String[] MOUSE = {
            "mouse_left", "mouse_right", "mouse_middle", "mouse_wheel_up", "mouse_wheel_down",
            "joystick_wasd", "joystick_arrow",
    };
    private static final String[] GAMEPAD = {
            "gamepad_a", "gamepad_b", "gamepad_x", "gamepad_y", "gamepad_lb", "gamepad_rb", "gamepad_lt",
            "gamepad_rt", "gamepad_ls", "gamepad_rs", "gamepad_start", "gamepad_dpad", "gamepad_ls_stick",
            "gamepad_rs_stick",
    };

    private OnKeyPickedListener listener;
    private Runnable onHideCallback;
    private final LinearLayout keyboardRows;
    private final LinearLayout gamepadRows;

    public KeyPickerPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.bg_key_picker_panel);
        setVisibility(GONE);
        // The close item is added first, so it stays at the top above whichever block is visible.
        TextView close = item("×");
        close.setOnClickListener(v -> hide());
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        keyboardRows = new LinearLayout(context);
        keyboardRows.setOrientation(VERTICAL);
        keyboardRows.addView(row(KEYS, 0));
        keyboardRows.addView(row(MOUSE, 1));
        addView(keyboardRows);
        gamepadRows = new LinearLayout(context);
        gamepadRows.addView(row(GAMEPAD, 2));
        // Keyboard mode is the starting state; setGamepadMode(true) swaps the blocks.
        gamepadRows.setVisibility(GONE);
        addView(gamepadRows);
    }

    /** kind 0 keyboard keys, 1 mouse controls, 2 gamepad controls. */
    private HorizontalScrollView row(String[] codes, int kind) {
        LinearLayout items = new LinearLayout(getContext());
        for (String code : codes) {
            // Removes only a prefix at the start: "KeyQ" shows "Q", "Digit1" shows "1", "ArrowUp"
            // shows "Up", "mouse_wheel_up" shows "wheel_up" and "gamepad_ls_stick" shows
            // "ls_stick". "Escape" and "joystick_wasd" keep their full names.
            String label = code.replaceFirst("^(Key|Digit|Arrow|mouse_|gamepad_)", "");
            TextView item = item(label);
            item.setOnClickListener(v -> {
                // A tap made before any listener is set is dropped.
                if (listener == null) {
                    return;
                }
                if (kind == 0) {
                    // Only keyboard keys pass the shortened label along, for use as the key's
                    // text.
                    listener.onKeyPicked(code, label);
                } else if (kind == 1) {
                    listener.onMousePicked(code);
                } else {
                    listener.onGamepadPicked(code);
                }
            });
            items.addView(item);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        scroll.addView(items);
        return scroll;
    }

    private TextView item(String label) {
        TextView item = new TextView(getContext());
        item.setText(label);
        item.setTextColor(Color.WHITE);
        item.setGravity(Gravity.CENTER);
        item.setBackgroundResource(R.drawable.bg_key_picker_key);
        // setPadding takes pixels, so the padding doesn't scale with screen density.
        item.setPadding(24, 16, 24, 16);
        return item;
    }

    public void setOnKeyPickedListener(OnKeyPickedListener listener) {
        this.listener = listener;
    }

    public void setOnHideCallback(Runnable callback) {
        this.onHideCallback = callback;
    }

    /** Gamepad mode offers gamepad controls instead of keys and mouse controls. */
    public void setGamepadMode(boolean gamepadMode) {
        keyboardRows.setVisibility(gamepadMode ? GONE : VISIBLE);
        gamepadRows.setVisibility(gamepadMode ? VISIBLE : GONE);
    }

    /**
     * Only VISIBLE counts as showing; INVISIBLE also counts as not showing.
     */
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
        // The callback runs on every call, even if the panel was already hidden.
        if (onHideCallback != null) {
            onHideCallback.run();
        }
    }
}
