/*
 * Closed set of dialog kinds, each a singleton, so a when over DialogType can be exhaustive.
 */
package com.landalix.core.ui.components.dialog

/**
 * Types of dialogs available
 */
sealed class DialogType {
    object Basic : DialogType()
    object Alert : DialogType()
    object Confirmation : DialogType()
    object Input : DialogType()
    object Custom : DialogType()
}
