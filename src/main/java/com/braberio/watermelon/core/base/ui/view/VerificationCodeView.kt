/*
 * Builds a row of single-character boxes from styled attributes and turns them into one code
 * field. Each box has its own text watcher and key listener, and these reach neighbouring boxes by
 * index in the shared editTexts list. Filling a box moves the focus on, Delete in an empty box
 * steps back, and every change rebuilds the code and passes it to the single listener.
 */
package com.braberio.watermelon.core.base.ui.view

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.resource.StyleableAttrs

/**
 * 验证码输入框：一行 vcv_et_number 个单字符输入框，输入后自动跳到下一格，
 * 在空格里删除时回到上一格；全部填满时回调 onComplete。
 */
class VerificationCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 两组回调名称都会收到同样的通知，实现方只需重写自己用到的方法。
     */
    interface OnCodeFinishListener {
        fun onTextChange(v: View?, tv: String?) {}
        fun onComplete(v: View?, tv: String?) {}
        fun onCodeChanged(view: View?, content: String?) {}
        fun onCodeFinish(view: View, content: String?) {}
    }

    /**
     * Holds only the last listener set. It stays null until one is set, and changes made before
     * that are not reported.
     */
    private var listener: OnCodeFinishListener? = null
    /**
     * Holds the boxes in screen order. A box's position here is the index i that its callbacks use
     * to reach its neighbours.
     */
    private val editTexts = ArrayList<EditText>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Each attribute falls back to the default shown when absent, for example 4 boxes 40dp
        // wide and 8dp apart with black 18sp digits. A resource id of 0 for the background or the
        // cursor keeps the platform default.
        val a = context.obtainStyledAttributes(attrs, StyleableAttrs.VerificationCodeView, defStyleAttr, 0)
        val number = a.getInt(StyleableAttrs.VerificationCodeView_vcv_et_number, 4)
        val boxWidth = a.getDimensionPixelSize(StyleableAttrs.VerificationCodeView_vcv_et_width, dpToPx(40f))
        val spacing = a.getDimensionPixelSize(StyleableAttrs.VerificationCodeView_vcv_et_spacing, dpToPx(8f))
        val textColor = a.getColor(StyleableAttrs.VerificationCodeView_vcv_et_text_color, Color.BLACK)
        val textSize = a.getDimension(StyleableAttrs.VerificationCodeView_vcv_et_text_size, spToPx(18f))
        val inputType = a.getInt(StyleableAttrs.VerificationCodeView_vcv_et_inputType, InputType.TYPE_CLASS_NUMBER)
        val background = a.getResourceId(StyleableAttrs.VerificationCodeView_vcv_et_bg, 0)
        val cursor = a.getResourceId(StyleableAttrs.VerificationCodeView_vcv_et_cursor, 0)
        val cursorVisible = a.getBoolean(StyleableAttrs.VerificationCodeView_vcv_et_cursor_visible, false)
        // All values are read before recycle, because the TypedArray must not be used afterwards.
        a.recycle()

        // A number of 0 or less adds no boxes, so no callback can ever fire.
        for (i in 0 until number) {
            val editText = EditText(context)
            // The boxes are square: boxWidth sets both sides.
            val params = LayoutParams(boxWidth, boxWidth)
            // Spacing is a left margin on every box except the first, so 4 boxes 40dp wide with
            // 8dp spacing take 4*40+3*8 = 184dp.
            if (i > 0) params.leftMargin = spacing
            editText.layoutParams = params
            editText.gravity = Gravity.CENTER
            editText.setTextColor(textColor)
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            editText.inputType = inputType
            // Each box holds at most one character, so the joined code has exactly one character
            // per filled box.
            editText.filters = arrayOf(InputFilter.LengthFilter(1))
            editText.isCursorVisible = cursorVisible
            if (background != 0) editText.setBackgroundResource(background)
            // setTextCursorDrawable(int) exists only from API 29 on, so older devices keep the
            // default cursor.
            if (cursor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) editText.setTextCursorDrawable(cursor)
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Runs for every change, including a clear made by the next box's Delete handler.
                override fun afterTextChanged(s: Editable?) {
                    // A filled box hands the focus on to the next one.
                    if (!s.isNullOrEmpty() && i < editTexts.size - 1) editTexts[i + 1].requestFocus()
                    // Emptying a box also notifies, so listeners see the shorter code.
                    notifyChanged()
                }
            })
            editText.setOnKeyListener { _, keyCode, event ->
                // Delete in an empty box clears the previous box and moves back to it.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN
                    && editText.text.isEmpty() && i > 0
                ) {
                    // Clearing fires that box's own watcher, which reports the shorter code.
                    // Because that box is now empty, the watcher does not move the focus.
                    editTexts[i - 1].text.clear()
                    editTexts[i - 1].requestFocus()
                    // Returning true consumes the Delete so it goes no further. Returning false
                    // lets every other key through.
                    true
                } else {
                    false
                }
            }
            editTexts.add(editText)
            addView(editText)
        }
    }

    fun setOnCodeFinishListener(l: OnCodeFinishListener) {
        listener = l
    }

    /**
     * Example with 4 boxes holding 1, 2, empty and 4: the code is "124", both change callbacks
     * receive it, and because 3 is not 4 the finish callbacks stay silent. Since each box holds at
     * most one character, the length equals the size only when every box is filled.
     */
    private fun notifyChanged() {
        val code = editTexts.joinToString("") { it.text.toString() }
        listener?.onTextChange(this, code)
        listener?.onCodeChanged(this, code)
        if (code.length == editTexts.size) {
            listener?.onComplete(this, code)
            listener?.onCodeFinish(this, code)
        }
    }

    /**
     * Truncates toward zero, so 8dp at density 1.75 gives 14px and 10dp at 1.33 gives 13px.
     */
    private fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

    /**
     * Kept as a Float, because setTextSize takes the pixel size unrounded.
     */
    private fun spToPx(sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
}
