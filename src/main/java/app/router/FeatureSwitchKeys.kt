/*
 * Holds the fixed, ordered list of feature switch key strings.
 */
package app.router

object FeatureSwitchKeys {

    val switchKeys = arrayOf(
        "auth_dialog_show",
        "SHOW_BOUNCE_PROMPT_GAME",
        "key_transparency",
        "mouse_sensitivity_new",
        "touch_feedback"
    )
}
