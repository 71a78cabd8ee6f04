package com.landalix.core.ui.components.dialog

import com.landalix.core.ui.foundation.ComponentStyle

/**
 * Button configuration for dialogs
 */
data class DialogButton(
    val text: String,
    val onClick: () -> Unit,
    val enabled: Boolean = true,
    val style: ComponentStyle = ComponentStyle.Text,
)
