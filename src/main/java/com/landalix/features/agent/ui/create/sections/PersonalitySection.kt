/*
 * Shows the agent's personality as a multi-line text input with a counter. The caller's string is
 * passed straight in as the value, and every edit is handed back through onValueChanged, so the
 * caller holds the text.
 */
package com.landalix.features.agent.ui.create.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.landalix.core.res.R
import com.landalix.core.ui.components.form.SiyaTextInputWithCountSurface
import com.landalix.core.ui.i18n.stringIntl

/**
 * Adds no local state, so what is shown always follows the personality argument and the modifier
 * is passed through unchanged.
 */
@Composable
fun PersonalitySection(
    personality: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // A multi-line input that starts one line high. Input caps at 2000.
    SiyaTextInputWithCountSurface(
        title = stringIntl(R.string.personality_text),
        value = personality,
        onValueChange = onValueChanged,
        maxLength = 2000,
        modifier = modifier,
        placeholder = stringIntl(R.string.agent_create_personality_placeholder),
        singleLine = false,
        minLines = 1
    )
}
