/*
 * Stateless Compose building blocks for form screens: labeled text inputs, a tappable selector
 * row, a single-line input and two divider styles. None of these composables holds state of its
 * own; each shows the value it is given and passes user edits or taps to the caller's callback, so
 * the caller owns the form state and must feed new values back in for them to appear. Styling
 * comes from SiyaTheme, and every text field is drawn by SiyaTextField configured through
 * SiyaTextFieldConfig.
 */
package com.landalix.features.agent.ui.create.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R
import com.landalix.core.ui.components.textfield.SiyaTextField
import com.landalix.core.ui.components.textfield.SiyaTextFieldConfig
import com.landalix.core.ui.components.textfield.TextFieldStyle
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

/**
 * Hairline divider using onSurface at 8% alpha, so it stays faint on whatever surface lies beneath
 * it.
 */
@Composable
fun BlackDivider() {
    HorizontalDivider(
        thickness = 0.5.dp,
        color = SiyaTheme.colors.onSurface.copy(alpha = 0.08f)
    )
}

/**
 * Title above a multi-line field; maxLines of Int.MAX_VALUE lets the field keep growing with its
 * text, while minHeight (plain Int turned into dp, so the default gives 100.dp) only sets its
 * starting height.
 */
@Composable
fun ColumnTitleInputItem(
    title: String,
    placeholder: String,
    value: String,
    onValueChanged: (String) -> Unit,
    minHeight: Int = 100,
    readOnly: Boolean = false,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 8.dp),
            color = SiyaTheme.colors.onSurface,
            style = SiyaTheme.typography.bodyLarge,
        )
        SiyaTextField(
            value = value,
            onValueChange = onValueChanged,
            modifier = Modifier.fillMaxWidth(),
            config = SiyaTextFieldConfig(
                style = TextFieldStyle.Default,
                singleLine = false,
                maxLines = Int.MAX_VALUE,
                minHeight = minHeight.dp,
                placeholder = placeholder,
                readOnly = readOnly,
                textStyle = SiyaTheme.typography.bodyLarge.copy(color = SiyaTheme.colors.onSurface),
            )
        )
    }
}

@Composable
fun ItemWithInput(
    itemName: String,
    placeholder: String,
    value: String,
    onValueChanged: (String) -> Unit,
    isRequired: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    errorMessage: String? = null,
    helperText: String? = null,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Required fields get a trailing marker, so "Name" becomes "Name *"; the selector row
        // below applies the same rule.
        val labelText = if (isRequired) "$itemName *" else itemName
        Text(
            text = labelText,
            modifier = Modifier.padding(bottom = 8.dp),
            color = SiyaTheme.colors.onSurface,
            style = SiyaTheme.typography.bodyMedium
        )
        SiyaTextField(
            value = value,
            onValueChange = onValueChanged,
            modifier = Modifier.fillMaxWidth(),
            config = SiyaTextFieldConfig(
                enabled = enabled,
                readOnly = readOnly,
                placeholder = placeholder,
                helperText = errorMessage ?: helperText,
                isError = errorMessage != null
            )
        )
    }
}

@Composable
fun ItemWithSelector(
    itemName: String,
    value: String?,
    onClick: () -> Unit,
    isRequired: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding in the chain, so the tap target and its ripple cover the full
    // 56dp row, including the 16dp side insets.
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp).clickable(onClick = onClick).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = if (isRequired) "$itemName *" else itemName,
            modifier = Modifier.weight(1f),
            color = SiyaTheme.colors.onSurface,
            style = SiyaTheme.typography.bodyLarge,
        )
        // Only null shows the localized please-select hint in the muted color; an empty string is
        // not null, so it shows blank text in the normal color.
        Text(
            text = value ?: stringIntl(R.string.please_select),
            color = if (value != null) SiyaTheme.colors.onSurface else SiyaTheme.colors.onSurfaceVariant,
            style = SiyaTheme.typography.bodyMedium,
        )
        Icon(
            imageVector = Icons.Default.ArrowDropDown,
            contentDescription = null,
            tint = SiyaTheme.colors.onSurfaceVariant,
        )
    }
}

@Composable
fun SingleLineInputItem(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    modifier: Modifier = Modifier,
) {
    // Padding comes after fillMaxWidth, so the field spans the width minus 16dp on each side.
    SiyaTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        config = SiyaTextFieldConfig(
            singleLine = true,
            placeholder = placeholder
        )
    )
}

@Composable
fun SingleLineInputSeparator() {
    // Inset by 16dp on each side to line up with SingleLineInputItem, and colored outlineVariant
    // rather than the translucent onSurface used by BlackDivider.
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 16.dp),
        thickness = 0.5.dp,
        color = SiyaTheme.colors.outlineVariant
    )
}
