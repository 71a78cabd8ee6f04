/*
 * Two dialog flags and an optional error message, all false or null by default.
 */
package com.landalix.features.chat.ui.detail

data class DialogState(
    val showPointsInsufficientDialog: Boolean = false,
    val errorDialogMessage: String? = null,
    val showNetworkErrorDialog: Boolean = false,
)
