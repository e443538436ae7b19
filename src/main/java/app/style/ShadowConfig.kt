/*
 * Holds shadow drawing settings: sizes in pixels converted from dp, colors as ARGB ints, offsets
 * and an optional explicit radius.
 */
package app.style

import android.graphics.Color
import util.DensityUtils

class ShadowConfig {
    var enabled: Boolean = false
        private set

    var mode: Int = 0

    /**
     * Each dp default is converted to pixels when an instance is constructed.
     */
    var elevation: Float = DensityUtils.dp2px(8f)
    var blur: Float = DensityUtils.dp2px(8f)
    var spread: Float = 0f
    var cornerRadius: Float = DensityUtils.dp2px(8f)

    var offsetX: Int = 0
    var offsetY: Int = 0

    var shadowColor: Int = Color.parseColor("#8C18171C")
    var ambientColor: Int = 0
    var fillColor: Int = Color.parseColor("#8C6C6D72")
    var strokeColor: Int = 0

    /**
     * getRadius uses this only when it is above zero. Otherwise an 8dp elevation gives a 4dp
     * radius.
     */
    var explicitRadius: Float = 0f

    fun setFillColorValue(value: Int) { fillColor = value }
    fun setColors(shadow: Int, fill: Int) { shadowColor = shadow; fillColor = fill }
    fun setSizes(elevationValue: Float, blurValue: Float) { elevation = elevationValue; blur = blurValue }

    // Falls back to half the elevation when no positive radius was set.
    fun getRadius(): Float = if (explicitRadius > 0) explicitRadius else elevation / 2
}
