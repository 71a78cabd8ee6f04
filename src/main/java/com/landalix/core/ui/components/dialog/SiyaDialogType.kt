/*
 * Lists six dialog kinds, from Info through Custom.
 */
package com.landalix.core.ui.components.dialog

enum class SiyaDialogType {
    Info,
    Confirmation,
    Warning,
    Error,
    Success,
    Custom
}
