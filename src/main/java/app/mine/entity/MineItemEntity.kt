/*
 * Data for one mine-list row; only the badge and subtitle can change after creation.
 */
package app.mine.entity

class MineItemEntity(
    val icon: Int,
    val itemName: String,
    val tag: String,
    var showRedBadge: Boolean = false,
    var subtitle: String? = null,
) {
    companion object
}
