/*
 * Two overloads, for Float and Int dp values, both passing straight to DpUtils.dpToPx.
 */
package utils

import android.content.Context
import app.bar.DpUtils

/**
 * dp → px conversions used by the game detail banners; goes through [DpUtils].
 */
object DpConverter {

    fun dpToPx(context: Context, dp: Float): Int = DpUtils.dpToPx(context, dp)

    fun dpToPx(context: Context, dp: Int): Int = DpUtils.dpToPx(context, dp)
}
