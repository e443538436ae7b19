/*
 * A TextView that acts as one key. It holds an integer code, taken from the dl_keyboard_code
 * attribute, from the key's single-character text, or from setCode, and reports touches on that
 * code to a DLKeyboardListener. Keys whose code is in isFunctionKey's set bypass the listener and
 * get the TextView's default touch handling.
 */
package com.obnodex.tcrgui.textkeyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.IntegerRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.braberio.watermelon.keyboard.R;

import java.util.Arrays;

public class Keyboard extends AppCompatTextView {
    private static final String TAG = "DLKeyboardView";
    private int keyboardCode;
    private DLKeyboardListener mDLKeyboardListener;

    public Keyboard(@NonNull Context context) {
        this(context, null);
    }

    public Keyboard(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Keyboard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DLKeyboard, defStyleAttr, 0);
        keyboardCode = typedArray.getInt(R.styleable.DLKeyboard_dl_keyboard_code, 0);
        // When the attribute is absent or 0 and the text is exactly one character, the code
        // becomes the first byte of that text's encoding; for example, the text "A" gives 65.
        if (keyboardCode == 0) {
            if (getText().toString().length() == 1){
                keyboardCode = (int) getText().toString().getBytes()[0];
            }
        }
        // The TypedArray is recycled only after the code has been read from it, since a recycled
        // TypedArray must not be used.
        typedArray.recycle();
    }

    /**
     * Checks the current keyboardCode, so a later setCode can change whether this key uses the
     * listener or default handling.
     */
    private boolean isFunctionKey() {
        return Arrays.asList(getInteger(R.integer.key_capital),
                getInteger(R.integer.key_win), getInteger(R.integer.key_symbol),
                getInteger(R.integer.key_win_back), getInteger(R.integer.key_symbol_return),
                getInteger(R.integer.key_upturning), getInteger(R.integer.key_page_down),
                getInteger(R.integer.key_page_down)).contains(keyboardCode);
    }

    private  Integer getInteger(@IntegerRes int resId){
        return DLKeyboardUtil.getDefault().getInteger(resId);
    }

    public int getCode() {
        return keyboardCode;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (isFunctionKey()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                if (mDLKeyboardListener != null){
                    mDLKeyboardListener.onKeyDown(this, keyboardCode);
                }
                break;
            // A cancel is reported as onKeyUp, just like a normal release, so the listener
            // receives a release for every press.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (mDLKeyboardListener != null){
                    mDLKeyboardListener.onKeyUp(keyboardCode);
                }
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (mDLKeyboardListener != null){
                    mDLKeyboardListener.onKeyUp(keyboardCode);
                }
                break;
            default:
        }
        // Consuming every event, including ACTION_DOWN, is what makes the view receive the later
        // ACTION_UP or ACTION_CANCEL of the same gesture.
        return true;
    }

    public void setCode(int keyboardCode) {
        this.keyboardCode = keyboardCode;
    }

    /**
     * A null listener is allowed; touches then only change the pressed state.
     */
    public void setListener(DLKeyboardListener listener){
        mDLKeyboardListener = listener;
    }
}
