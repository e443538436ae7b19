/*
 * Converts dp to integer pixels by delegating to AutoSizeUtils.dp2px. The Int overload widens to
 * Float first, and floatDpToPx returns the same as the Float dpToPx.
 */
package app.bar

import android.content.Context
import me.jessyan.autosize.utils.AutoSizeUtils

object DpUtils {
    /**
     * 将 dp 转换为像素（px）
     */
    fun dpToPx(context: Context, dp: Float): Int {
        return AutoSizeUtils.dp2px(context,dp)
    }

    /**
     * 将 dp 转换为像素（px），适用于整数 dp 值
     */
    fun dpToPx(context: Context, dp: Int): Int {
        return AutoSizeUtils.dp2px(context,dp.toFloat())
    }

    /**
     * 将浮点 dp 转换为整数像素（px），供只接受 Int 的设置方法使用
     */
    fun floatDpToPx(context: Context, dp: Float): Int {
        return AutoSizeUtils.dp2px(context,dp)
    }
}
