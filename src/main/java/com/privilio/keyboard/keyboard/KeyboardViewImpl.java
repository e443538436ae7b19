/*
 * Runs a custom on-screen keyboard view that switches between three layouts (lowercase English,
 * uppercase English and symbols), all built from XML by resetKeyboard. The view registers itself
 * as its own key-action listener. onKey swaps layouts for the caps, symbol and back-input codes,
 * and mIsCap records which English case to return to. onDraw lets the superclass draw first, then
 * draws multi-character labels and a state drawable for arrow, game and backspace keys. An
 * IKeyboardListener can be attached, and onPress checks it before reading the pressed key.
 */
package com.privilio.keyboard.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.media.atkit.R;

public class KeyboardViewImpl extends KeyboardViewInternal implements KeyboardViewInternal.OnKeyboardActionListener {
    public static final String TAG = "KeyboardView";
    /**
     * Custom key codes compared against the codes the XML layouts assign to keys; onKey handles
     * caps, symbol and back-input, while drawKeyBackground gives KEYCODE_GAME its own background.
     */
    public static final int KEYCODE_ENGLISH_CAPITAL = 20;
    public static final int KEYCODE_GAME = 9003;
    public static final int KEYCODE_SYMBOL = 9004;
    public static final int KEYCODE_BACK_INPUT = 9005;
    public static final int KEYCODE_INPUT_METHOD = 9006;
    public Keyboard mEnglishKeyboard;         // 英文键盘
    public Keyboard mEnglishCapKeyboard;      // 英文大写键盘
    public Keyboard mSymbolKeyboard;          // 符号键盘
    public boolean mIsCap = false;            // 大小写切换标志

    private Paint mPaint;                     // 画笔，用于绘制文本
    private IKeyboardListener mKeyboardListener;  // 键盘监听器

    public KeyboardViewImpl(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public KeyboardViewImpl(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }

    /**
     * resetKeyboard must run first because it creates the three Keyboard objects; the later
     * setKeyboard(mEnglishKeyboard) repeats the layout resetKeyboard already set.
     */
    private void init() {
        resetKeyboard();    // 重置键盘

        // 设置按键监听器
        setOnKeyboardActionListener(this);
        setEnabled(true);
        setPreviewEnabled(false);
        setKeyboard(mEnglishKeyboard);
    }

    @Override
    public void onKey(Keyboard.Key key, int keyCode, int[] keyCodes) {
        // Codes not listed here fall through with no effect, so ordinary keys change no layout
        // state.
        switch (keyCode) {
            case KEYCODE_ENGLISH_CAPITAL:
                // 处理大写切换按键，切换大小写键盘状态
                mIsCap = !mIsCap;
                setKeyboard(mIsCap ? mEnglishCapKeyboard : mEnglishKeyboard);
                break;

            case KEYCODE_SYMBOL:
                // 切换至符号键盘
                setKeyboard(mSymbolKeyboard);
                break;


            // Switching to symbols leaves mIsCap untouched, so returning picks the case that was
            // active before, e.g. caps on, then symbols, then back gives the uppercase layout.
            case KEYCODE_BACK_INPUT:
                // 返回英文或大写键盘
                setKeyboard(mIsCap ? mEnglishCapKeyboard : mEnglishKeyboard);
                break;

        }
    }

    @Override
    public void onPress(int keyCode) {
        // Presses on the symbol and back-input keys return before the listener check.
        if (KEYCODE_BACK_INPUT == keyCode || keyCode == KEYCODE_SYMBOL) {
            return;
        }

        if (mKeyboardListener != null) {
            // mCurrentKey is an index into the inherited mKeys array; -1 is tested first so it is
            // never used as an index.
            if (mCurrentKey != -1) {
                boolean shift = mKeys[mCurrentKey].modifier;
            }
        }
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void onRelease(Keyboard.Key key, int keyCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The Paint is made once on the first draw and reused; its 16sp size is converted with
        // sp2px using the current scaledDensity.
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(sp2px(getContext(), 16));
            mPaint.setColor(Color.WHITE);
        }

        for (Keyboard.Key key : getKeyboard().getKeys()) {
            CharSequence text = key.label;
            // Null or single-character labels are skipped. For a label like "Enter" on a key at
            // x=10, width=60, y=0, height=90, the text is centred at x=40 with its baseline at
            // y=60.
            if (text != null && text.length() > 1) {
                canvas.drawText(key.label.toString(), (float) (key.x + (key.width / 2.0)), (float) (key.y + (key.height * 2 / 3.0)), mPaint);
            }

            // The background drawable is drawn after the label, so for keys that get one it paints
            // over the text.
            drawKeyBackground(key, canvas);
        }
    }

    /**
     * 绘制按键的背景
     *
     * @param key    按键
     * @param canvas 画布
     */
    private void drawKeyBackground(Keyboard.Key key, Canvas canvas) {
        // Only the first code of the key selects the background; the -1 below means no drawable.
        int keyCode = key.codes[0];
        int drawableId = -1;
        if (keyCode == 37) {
            // 左箭头
            drawableId = R.drawable.tcg_kb_left_selector;
        } else if (keyCode == 39) {
            // 右箭头
            drawableId = R.drawable.tcg_kb_right_selector;
        } else if (keyCode == KEYCODE_GAME) {
            // 游戏键
            drawableId = R.drawable.tcg_kb_game_selector;
        } else if (keyCode == 8) {
            // 退格键：符号键盘与英文键盘使用不同背景
            if (this.mSymbolKeyboard == getKeyboard()) {
                drawableId = R.drawable.tcg_kb_symbol_backspace_selector;
            } else {
                drawableId = R.drawable.tcg_kb_en_backspace_selector;
            }
        }

        if (drawableId != -1) {
            // The drawable is looked up on every draw for each matching key and stretched to the
            // key's full rectangle.
            Drawable drawable = ContextCompat.getDrawable(this.getContext(), drawableId);
            if (drawable != null) {
                drawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                drawable.draw(canvas);
            }
        }
    }

    /**
     * Adds 0.5 before truncating to round, e.g. 16sp at scaledDensity 2.0 gives 32.5, which
     * becomes 32.
     */
    private static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 设置键盘监听器
     */
    public void setOnKeyboardListener(IKeyboardListener l) {
        mKeyboardListener = l;
    }

    /**
     * Discards any earlier keyboards, rebuilds all three from XML, clears the caps flag and shows
     * the English layout, so state from earlier switching is lost.
     */
    public void resetKeyboard() {
        mEnglishKeyboard = new Keyboard(this.getContext(), R.xml.keyboard_en);
        mEnglishCapKeyboard = new Keyboard(this.getContext(), R.xml.keyboard_en_cap);
        mSymbolKeyboard = new Keyboard(this.getContext(), R.xml.keyboard_symbol);
        mIsCap = false;
        setKeyboard(mEnglishKeyboard);
    }
}
