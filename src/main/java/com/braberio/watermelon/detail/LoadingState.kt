/*
 * Carries whether the loading dialog is shown and which message it displays.
 */
package com.braberio.watermelon.detail

data class LoadingState(
    val loadingDialogShow: Boolean,
    val message: String,
)
