package com.landalix.core.ui.components.textfield

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Settings of SiyaTextField: look, label/placeholder/helper texts, input limits, keyboard and
 * optional debounce of value changes.
 */
data class SiyaTextFieldConfig(
    val style: TextFieldStyle = TextFieldStyle.Default,
    val enabled: Boolean = true,
    val readOnly: Boolean = false,
    val label: String? = null,
    val placeholder: String? = null,
    val helperText: String? = null,
    val errorMessage: String? = null,
    val isError: Boolean = false,
    val leadingIcon: ImageVector? = null,
    val trailingIcon: ImageVector? = null,
    val onTrailingIconClick: (() -> Unit)? = null,
    val singleLine: Boolean = false,
    val maxLines: Int = Int.MAX_VALUE,
    val maxLength: Int? = null,
    val showCharacterCount: Boolean = false,
    val minHeight: Dp = 48.dp,
    val shape: Shape = RoundedCornerShape(12.dp),
    val textStyle: TextStyle? = null,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val keyboardActions: KeyboardActions = KeyboardActions.Default,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val enableDebounce: Boolean = false,
    val debounceDelay: Long = 300L
)
