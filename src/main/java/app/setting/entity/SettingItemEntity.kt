/*
 * Fixed data for one settings row: icon, display name and tag.
 */
package app.setting.entity

class SettingItemEntity(
    val icon: Int,
    val itemName: String,
    val tag: String,
) {
    companion object
}
