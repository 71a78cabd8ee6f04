package com.landalix.features.chat.ui.detail.components

/**
 * Defines the semantic type of a dialog.
 */
enum class SiyaDialogType {
    /** Neutral informational dialog */
    Info,
    /** Warning dialog indicating potential issues */
    Warning,
    /** Error dialog indicating something went wrong */
    Error,
    /** Success dialog indicating a completed action */
    Success
}
