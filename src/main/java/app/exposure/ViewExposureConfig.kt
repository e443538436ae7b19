/*
 * Holds optional view-exposure settings: an area ratio and a visual-diagnosis flag.
 */
package app.exposure

data class ViewExposureConfig(
    val areaRatio: Float? = null,
    val visualDiagnosis: Boolean? = false,
)
