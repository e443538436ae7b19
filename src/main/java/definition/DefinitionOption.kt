package definition

/**
 * A picture-quality choice: its label, its bitrate and the applyForAllUsers flag.
 */
data class DefinitionOption(
    val name: String,
    val bitrate: Int,
    val applyForAllUsers: Int,
)
