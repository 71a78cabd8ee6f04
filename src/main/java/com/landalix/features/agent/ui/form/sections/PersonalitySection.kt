package com.landalix.features.agent.ui.form.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.landalix.core.res.R
import com.landalix.core.ui.components.form.SiyaTextInputWithCountSurface
import com.landalix.core.ui.i18n.stringIntl

/**
 * Text input section for the agent's personality.
 */

@Composable
fun PersonalitySection(personality: String, onValueChanged: (String) -> Unit, modifier: Modifier = Modifier) = SiyaTextInputWithCountSurface(
    title = stringIntl(R.string.personality_text),
    value = personality,
    onValueChanged = onValueChanged,
    maxLength = 2_000,
    modifier = modifier,
    placeholder = stringIntl(R.string.agent_create_personality_placeholder),
    singleLine = false,
    minLines = 1
)
