package com.landalix.core.ui.components.dialog

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties
import com.landalix.core.ui.foundation.ComponentConfig
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle

/**
 * properties is built from the two dismiss flags each time an instance is made, copy() included,
 * so changing a flag that way changes the dialog too.
 */
data class SiyaDialogConfig(
    override val enabled: Boolean = true,
    override val size: ComponentSize = ComponentSize.Medium,
    override val style: ComponentStyle = ComponentStyle.Default,
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val shape: Shape? = null,
    val colors: SiyaDialogColors? = null
) : ComponentConfig {
    val properties: DialogProperties = DialogProperties(
        dismissOnBackPress = dismissOnBackPress,
        dismissOnClickOutside = dismissOnClickOutside
    )
}
