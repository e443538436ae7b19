/*
 * The Context form delegates to DpUtils. The other form multiplies by the system density, so 10 dp
 * on a 2.0-density display gives 20.0 px, unrounded.
 */
package util

import android.content.Context
import android.content.res.Resources
import app.bar.DpUtils

/**
 * dp → px conversions. The form without a Context uses the system display density, for values
 * set up before any Context is at hand (e.g. ShadowConfig's defaults).
 */
object DensityUtils {

    fun dpToPx(context: Context, dp: Int): Int = DpUtils.dpToPx(context, dp)

    fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
