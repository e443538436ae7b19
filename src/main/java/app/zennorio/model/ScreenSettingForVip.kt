/*
 * Immutable title, type and level triple; data class equality compares all three fields.
 */
package app.zennorio.model

data class ScreenSettingForVip(
    val title: String,
    val type: Int,
    val level: Int,
)
