/*
 * Immutable value holding an image id, a title and a flag for showing settings.
 */
package app.zennorio.model

data class GameOperationMode(
    val imageId: Int,
    val title: String,
    val isShowSetting: Boolean,
)
