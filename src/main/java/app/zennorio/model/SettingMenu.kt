/*
 * Menu entry whose type is private, yet it still counts in equals, hashCode and toString.
 */
package app.zennorio.model

data class SettingMenu(
    val title: String,
    private val type: Int,
)
