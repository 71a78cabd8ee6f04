/*
 * Renders the model settings card of the agent creation form, with a row that opens model
 * selection, a creativity (temperature) row with an expandable slider, and a thinking-type row
 * with an expandable radio list. The selected model, temperature and thinking type come from the
 * caller, and every change goes back through the callbacks. Only whether the two panels are
 * expanded is kept locally. The thinking type and the model's provider decide whether the
 * temperature is locked at 1.0 and which thinking options are offered.
 */
package com.landalix.features.agent.ui.create.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.landalix.core.common.api.extensions.orEmpty
import com.landalix.core.res.AppResources
import com.landalix.core.ui.components.form.SiyaInlineSelectorItem
import com.landalix.core.ui.components.slider.SiyaGoldenSlider
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.shared.domain.models.AIModel
import com.landalix.features.shared.domain.models.ThinkingType

/**
 * Model configuration section with model selection, creativity slider and thinking type selection
 */
@Composable
fun ModelConfigurationContent(
    selectedAIModel: AIModel?,
    onModelClick: () -> Unit,
    displayTemperature: Float,
    onCreativityChanged: (Float) -> Unit,
    thinkingType: ThinkingType = ThinkingType.OFF,
    onThinkingTypeChanged: (ThinkingType) -> Unit = {},
    modifier: Modifier = Modifier
) {

    // Both panels start collapsed. rememberSaveable keeps their open state across recomposition
    // and configuration changes.
    var isCreativityExpanded by rememberSaveable { mutableStateOf(false) }
    var isThinkingTypeExpanded by rememberSaveable { mutableStateOf(false) }


    // Check if the model's provider is one of the special provider IDs
    val isSpecialProvider =
        selectedAIModel?.aiProviderId.orEmpty() in listOf("1935698766321418240", "1935698765830684672")

    // Every ThinkingType other than OFF counts as on, so DYNAMIC and MINIMAL lock the temperature
    // just as HIGH does.
    val isTypeOn = thinkingType != ThinkingType.OFF  // Consider ON if not OFF

    // Lock only when special provider and type != OFF
    val isTemperatureLocked = isSpecialProvider && isTypeOn

    // Models in this ID list never offer the OFF thinking option below. A null model gives an
    // empty ID, which matches neither entry.
    val isSpecialModel = selectedAIModel?.id.orEmpty() in listOf("1972824355465330688", "1977564564950089728")


    // Force temperature to 1.0 if locked
    val effectiveTemperature = if (isTemperatureLocked) {
        // When locked, the shown value is 1.0 whatever the caller passes. For example,
        // displayTemperature 0.8 with DYNAMIC on a listed provider displays "1.0". This only
        // changes the display; the stored value is changed by the thinking-type handlers below.
        1.0f
    } else {
        displayTemperature
    }


    // Card layout, top to bottom: title, model row, creativity row and optional slider, then
    // thinking row and optional list, with 1 dp dividers between the sections.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = SiyaTheme.colors.surface
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(0.dp)) {
            Box(
                modifier = Modifier
                    .height(44.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = stringIntl(AppResources.string.model_config_title),
                    style = SiyaTheme.typography.bodyMedium,
                    color = SiyaTheme.colors.onSurface
                )
            }
            // The background colour drawn on a 1 dp strip serves as a divider against the card's
            // surface colour.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(SiyaTheme.colors.background)
            )

            // Shows the model name, or an empty value when no model is selected. Choosing a model
            // is left entirely to onModelClick.
            SiyaInlineSelectorItem(
                itemName = stringIntl(AppResources.string.model_label),
                value = selectedAIModel?.modelName.orEmpty(),
                onClick = onModelClick
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(SiyaTheme.colors.background)
            )

            // Creativity slider
            SiyaInlineSelectorItem(
                itemName = stringIntl(AppResources.string.creativity_text),
                value = String.format("%.1f", effectiveTemperature),
                onClick = { if (!isTemperatureLocked) isCreativityExpanded = !isCreativityExpanded },
            )

            // Both flags are checked. If the lock turns on while the slider is open, the slider
            // hides but isCreativityExpanded stays true, so it reappears as soon as the lock is
            // lifted.
            if (isCreativityExpanded && !isTemperatureLocked) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                        .padding(bottom = 12.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Arguments are passed by position. The slider takes its value from
                    // effectiveTemperature and reports changes straight to onCreativityChanged,
                    // with the range set to 0.6 to 1.2.
                    SiyaGoldenSlider(
                        effectiveTemperature,
                        onCreativityChanged,
                        Modifier.fillMaxWidth(),
                        0.6f..1.2f,
                        6,
                        !isTemperatureLocked,
                        true
                    )
                }
            }

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(SiyaTheme.colors.background)
            )

            // Unlike the creativity row, this row can always be toggled, even while the
            // temperature is locked.
            SiyaInlineSelectorItem(
                itemName = stringIntl(AppResources.string.thinking_type_label),
                value = getThinkingTypeDisplayName(thinkingType),
                onClick = { isThinkingTypeExpanded = !isThinkingTypeExpanded},
            )
            if (isThinkingTypeExpanded) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                        .padding(bottom = 12.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    // Options are listed in enum declaration order. For models in the
                    // special-model list, OFF is filtered out, so only the non-OFF entries can be
                    // chosen there.
                    ThinkingType.entries.forEach { option ->
                        if (!isSpecialModel || option != ThinkingType.OFF) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // The row's click handler and the radio button's handler
                                        // do the same three things in the same order. Either can
                                        // be the tap target, so a change to one must be made in
                                        // both.
                                        onThinkingTypeChanged(option)
                                        // Picking an option closes the list, so the user sees the
                                        // new value in the collapsed row.
                                        isThinkingTypeExpanded = false
                                        if (isSpecialProvider && option != ThinkingType.OFF) {
                                            // This pushes 1.0 to the caller so its stored
                                            // temperature matches the locked display. Choosing OFF
                                            // later does not restore the earlier value; the
                                            // temperature stays at whatever the caller last
                                            // received.
                                            onCreativityChanged(1.0f)
                                        }
                                    }
                                    .padding(vertical = 8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // Selection is derived from the caller's thinkingType rather than
                                // local state, so the radio updates only after
                                // onThinkingTypeChanged leads to recomposition with the new value.
                                RadioButton(
                                    selected = thinkingType == option,
                                    onClick = {
                                        onThinkingTypeChanged(option)
                                        isThinkingTypeExpanded = false
                                        if (isSpecialProvider && option != ThinkingType.OFF) {
                                            // Same temperature push as the row handler above, so
                                            // tapping the radio itself also keeps the caller's
                                            // value in step with the lock.
                                            onCreativityChanged(1.0f)
                                        }
                                    },
                                    colors = RadioButtonDefaults.colors(
                                        selectedColor = SiyaTheme.colors.primary,
                                        unselectedColor = SiyaTheme.colors.onSurfaceVariant
                                    )
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Column(verticalArrangement = Arrangement.Top) {
                                    Text(
                                        text = getThinkingTypeDisplayName(option),
                                        style = SiyaTheme.typography.bodyMedium,
                                        color = SiyaTheme.colors.onSurface
                                    )
                                    Text(
                                        text = getThinkingTypeDescription(option),
                                        style = SiyaTheme.typography.bodySmall,
                                        color = SiyaTheme.colors.onSurfaceVariant
                                    )
                                }
                            }
                        }
                    }
                }
            }

        }
    }
}

@Composable
private fun getThinkingTypeDisplayName(type: ThinkingType): String = when (type) {
    ThinkingType.OFF -> stringIntl(AppResources.string.thinking_type_off)
    ThinkingType.DYNAMIC -> stringIntl(AppResources.string.thinking_type_dynamic)
    ThinkingType.MINIMAL -> stringIntl(AppResources.string.thinking_type_minimal)
    ThinkingType.LOW -> stringIntl(AppResources.string.thinking_type_low)
    ThinkingType.MEDIUM -> stringIntl(AppResources.string.thinking_type_medium)
    ThinkingType.HIGH -> stringIntl(AppResources.string.thinking_type_high)
}

/**
 * Localized one-line description for each ThinkingType, shown under its label in the radio list.
 * Like the label mapping above, it is exhaustive and needs a branch for any new entry.
 */
@Composable
private fun getThinkingTypeDescription(type: ThinkingType): String = when (type) {
    ThinkingType.OFF -> stringIntl(AppResources.string.thinking_type_off_desc)
    ThinkingType.DYNAMIC -> stringIntl(AppResources.string.thinking_type_dynamic_desc)
    ThinkingType.MINIMAL -> stringIntl(AppResources.string.thinking_type_minimal_desc)
    ThinkingType.LOW -> stringIntl(AppResources.string.thinking_type_low_desc)
    ThinkingType.MEDIUM -> stringIntl(AppResources.string.thinking_type_medium_desc)
    ThinkingType.HIGH -> stringIntl(AppResources.string.thinking_type_high_desc)
}
