/*
 * Extends the base video view with full-keyboard control, touch feedback, a keyboard editor and a
 * virtual stick. The keyboard methods must be implemented. The rest have default bodies that do
 * nothing, so a view that doesn't override them ignores those calls.
 */
package com.media.atkit;

import com.media.atkit.listeners.OnFullKeyboardListener;
import com.media.atkit.widgets.IBasePriviLioVideoView;
import com.privilio.keyboard.sa.edit.OnKeyboardEditListener;

/**
 * The video view's contract: the base view API plus the full keyboard and the pad editor.
 */
public interface IPriviLioVideoView extends IBasePriviLioVideoView {
    void hideKeyboard();

    void setFullKeyboardState(boolean show);

    int getFullKeyboardState();

    void setFullKeyboardListener(OnFullKeyboardListener listener);

    void setFullKeyboardAlphaProgress(float alpha, float progress);

    void setFullKeyboardCustomButtonText(String text);

    default void setFullKeyboardKeyTextSize(float size) {
    }

    default void enableTouchFeedback(boolean enable) {
    }

    /**
     * Reports false unless overridden, which matches the empty enableTouchFeedback default.
     */
    default boolean isTouchFeedbackEnabled() {
        return false;
    }

    default void openKeyboardEditor(String jsonConfig, int type, OnKeyboardEditListener listener) {
    }

    default void showVirtualStick(boolean isShow, String jsonConfig) {
    }
}
