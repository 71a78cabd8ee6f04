/*
 * Four style variants as data-free singleton objects, so each variant has exactly one instance.
 */
package com.landalix.core.ui.foundation

/**
 * Component style variants.
 */
sealed class ComponentStyle {
    object Default : ComponentStyle()
    object Outlined : ComponentStyle()
    object Text : ComponentStyle()
    object Elevated : ComponentStyle()
}
