package com.landalix.features.agent.ui.create.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.landalix.core.res.R
import com.landalix.core.ui.components.form.SiyaTextInputWithCountSurface
import com.landalix.core.ui.i18n.stringIntl

@Composable
fun PersonalitySection(
    personality: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The trailing false and 1 are unnamed, so they bind by position; keep the named arguments in
    // declaration order. Input caps at 2000.
    SiyaTextInputWithCountSurface(
        title = R.string.personality_text.stringIntl(),
        value = personality,
        onValueChanged = onValueChanged,
        maxLength = 2000,
        modifier = modifier,
        placeholder = R.string.agent_create_personality_placeholder.stringIntl(),
        false,
        1
    )
}
