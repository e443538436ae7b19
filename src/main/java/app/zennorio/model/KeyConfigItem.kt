package app.zennorio.model

/**
 * All fields have defaults, so KeyConfigItem() works; only isInUse is mutable.
 */
data class KeyConfigItem(
    val name: String = "",
    val isOfficial: Boolean = false,
    val authorName: String = "",
    var isInUse: Boolean = false,
    val keyboardConfig: String = "",
    val isAddPlaceholder: Boolean = false,
    private val type: Int = 0,
    val isEditable: Boolean = false
)
