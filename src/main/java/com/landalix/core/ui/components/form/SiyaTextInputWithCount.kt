/*
 * Renders a titled text input with a (current/max) character counter above it, plus a variant
 * wrapped in a SiyaSurface. The caller owns the text: the field and the counter both read the
 * value parameter. Every edit goes back through onValueChange after a length rule is applied.
 * Edits that lengthen the text past maxLength are cut to maxLength before the caller sees them,
 * while other edits pass through unchanged.
 */
package com.landalix.core.ui.components.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.landalix.core.ui.components.surface.SiyaSurface
import com.landalix.core.ui.components.textfield.SiyaTextField
import com.landalix.core.ui.components.textfield.SiyaTextFieldConfig
import com.landalix.core.ui.components.textfield.TextFieldStyle
import com.landalix.core.ui.theme.SiyaTheme

@Composable
fun SiyaTextInputWithCount(
    title: String,
    value: String,
    onValueChange: (String) -> Unit,
    maxLength: Int,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    singleLine: Boolean = true,
    minLines: Int = 1
) {
    // Local copy of the last accepted edit. The field and the counter read value, so they always
    // match the caller's state. It is seeded from value only on first composition.
    var displayValue by remember { mutableStateOf(value) }

    // Restarts whenever the caller passes a new value and copies it into displayValue if the two
    // differ, so the local copy follows changes made outside the field.
    LaunchedEffect(value) {
        if (value != displayValue) {
            displayValue = value
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Header: title and character count
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The title sits on the left and the counter on the right, pushed apart by
            // SpaceBetween across the full width.
            Text(
                text = title,
                style = SiyaTheme.typography.bodyLarge,
                color = SiyaTheme.colors.onSurface
            )
            // The count reads value, so it can exceed the limit, for example (12/10).
            Text(
                text = "(${value.length}/$maxLength)",
                style = SiyaTheme.typography.bodySmall.copy(
                    fontSize = 14.sp,
                    lineHeight = 18.sp
                ),
                color = SiyaTheme.colors.onSurfaceVariant,
                fontWeight = FontWeight.Medium
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Text input
        SiyaTextField(
            value = value,
            onValueChange = { newValue ->
                val currentLength = value.length
                val newLength = newValue.length
                // Growing input beyond the limit is cut down to maxLength
                val acceptedValue = if (newLength > maxLength && newLength > currentLength) {
                    // With maxLength 10, a paste that turns 8 characters into 13 is cut to the
                    // first 10. If value already holds 12 and the user deletes one, the 11
                    // characters are kept because the text did not grow, so text that is already
                    // over the limit can still be shortened. take throws on a negative count, so
                    // maxLength must not be negative once the input grows.
                    newValue.take(maxLength)
                } else {
                    // Edits that shrink the text, keep its length, or stay within maxLength are
                    // passed on unchanged.
                    newValue
                }
                displayValue = acceptedValue
                onValueChange(acceptedValue)
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            config = SiyaTextFieldConfig(
                style = TextFieldStyle.Transparent,
                placeholder = placeholder,
                singleLine = singleLine,
                maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                maxLength = maxLength,
                showCharacterCount = false
            )
        )
    }
}

/**
 * Forwards every argument to SiyaTextInputWithCount inside a SiyaSurface. The caller's modifier
 * goes to the surface, and the inner input gets 12 dp horizontal and 16 dp vertical padding.
 */
@Composable
fun SiyaTextInputWithCountSurface(
    title: String,
    value: String,
    onValueChange: (String) -> Unit,
    maxLength: Int,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    singleLine: Boolean = true,
    minLines: Int = 1
) {
    SiyaSurface(modifier = modifier) {
        SiyaTextInputWithCount(
            title = title,
            value = value,
            onValueChange = onValueChange,
            maxLength = maxLength,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
            placeholder = placeholder,
            singleLine = singleLine,
            minLines = minLines
        )
    }
}
