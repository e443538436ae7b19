/*
 * Immutable pairing of an Int icon id with title text; equality compares both fields.
 */
package app.zennorio.model

data class EquipmentOperationMode(
    val iconId: Int,
    val titleInfo: String,
)
