package com.landalix.core.ui.theme

import androidx.compose.material3.Shapes
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Shape

/**
 * Design system shapes for Siya app.
 */
@Stable
data class SiyaShapes(
    // Material 3 shapes
    val materialShapes: Shapes,
    
    // Common shapes
    val extraSmall: Shape,
    val small: Shape,
    val medium: Shape,
    val large: Shape,
    val extraLarge: Shape,
    
    // Component-specific shapes
    val button: Shape,
    val card: Shape,
    val dialog: Shape,
    val textField: Shape,
    val bottomSheet: Shape,
    val circle: Shape
)
