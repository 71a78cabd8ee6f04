/*
 * Bundles the label, click callback and presentation choices for one empty-state button; style,
 * size and haptic type default to Default, Medium and Click.
 */
package com.landalix.core.ui.components.empty

import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.foundation.SiyaHapticType

data class EmptyStateAction(
   val text: String,
   val onClick: () -> Unit,
   val style: ComponentStyle = ComponentStyle.Default,
   val size: ComponentSize = ComponentSize.Medium,
   val hapticType: SiyaHapticType = SiyaHapticType.Click,
)
