/*
 * Draws one rounded rectangle in a single color over the whole view. Color and corner radius come
 * from XML attributes at construction, or from defaults. The two setters can change them later,
 * and each setter triggers a redraw. onDraw takes the color only from paint, so paint must always
 * match barColor.
 */
package com.braberio.watermelon.core.base.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.resource.StyleableAttrs

class ColorBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var barColor: Int = Color.BLUE // 默认颜色为蓝色
    /**
     * The default is 20dp converted to pixels, for example 40px at density 2.0. This initializer
     * runs after the View constructor, so resources is already available.
     */
    private var cornerRadius: Float = dpToPx(20.0f) // 默认圆角20dp

    init {
        attrs?.let {
            // This only runs when the view is inflated with attributes. A view built in code keeps
            // the blue and 20dp defaults.
            val typedArray = context.obtainStyledAttributes(it, StyleableAttrs.ColorBarView)
            barColor = typedArray.getColor(
                StyleableAttrs.ColorBarView_barColor, Color.BLUE
            )
            // getDimension already returns pixels, so an XML value such as 8dp needs no dpToPx
            // conversion here.
            cornerRadius =
                typedArray.getDimension(StyleableAttrs.ColorBarView_cornerRadius, dpToPx(20f))
            // The TypedArray must be recycled only after both values have been read.
            typedArray.recycle()
        }
        // This is set after the attributes are read, so an XML barColor replaces the blue default.
        paint.color = barColor
    }

    private fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint) // 绘制圆角矩形
    }

    // 公开方法，用于设置颜色和圆角半径
    fun setBarColor(color: Int) {
        barColor = color
        // onDraw reads only paint, so updating barColor alone would not change the drawn color.
        paint.color = color
        invalidate() // 重新绘制视图
    }

    /**
     * The radius is used as pixels directly, with no dp conversion, unlike the default.
     */
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate() // 重新绘制视图
    }
}
