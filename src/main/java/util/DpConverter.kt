/*
 * Offers several names for one conversion. Five forms call DpUtils.dpToPx with an Int or Float dp,
 * and floatDpToPx calls DpUtils.floatDpToPx, so any rounding difference lies in DpUtils.
 */
package util

import android.content.Context
import app.bar.DpUtils

/**
 * dp → px conversions used by the home and mine lists; every form goes through [DpUtils].
 */
object DpConverter {

    fun dpToPx(context: Context, dp: Float): Int = DpUtils.dpToPx(context, dp)

    fun dpToPx(context: Context, dp: Int): Int = DpUtils.dpToPx(context, dp)

    fun dp2px(context: Context, dp: Float): Int = DpUtils.dpToPx(context, dp)

    fun dp2px(context: Context, dp: Int): Int = DpUtils.dpToPx(context, dp)

    fun intDpToPx(context: Context, dp: Int): Int = DpUtils.dpToPx(context, dp)

    fun floatDpToPx(context: Context, dp: Float): Int = DpUtils.floatDpToPx(context, dp)
}
