package com.landalix.core.ui.components.textfield

/**
 * Visual style for text fields.
 */
enum class TextFieldStyle {
    /**
     * Default is declared first, so its ordinal is zero.
     */
    Default,

    Outlined,

    Minimal,

    Transparent
}
