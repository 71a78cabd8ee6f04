/*
 * Maps each component size to a rounded-corner shape whose radius grows with size.
 */
@file:JvmName("ComponentConfigKt")

package com.landalix.core.ui.foundation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

fun ComponentSize.getShape(): Shape {
    // The when is exhaustive over the sealed sizes, so a new size will not compile until it gets a
    // radius here.
    return when (this) {
        ComponentSize.Small -> RoundedCornerShape(4.dp)
        ComponentSize.Medium -> RoundedCornerShape(6.dp)
        ComponentSize.Large -> RoundedCornerShape(8.dp)
    }
}
