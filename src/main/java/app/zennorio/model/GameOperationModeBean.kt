package app.zennorio.model

/**
 * No defaults: all three fields are required; equality compares every field.
 */
data class GameOperationModeBean(
    val imageId: Int,
    val title: String,
    val isShowSetting: Boolean,
)
