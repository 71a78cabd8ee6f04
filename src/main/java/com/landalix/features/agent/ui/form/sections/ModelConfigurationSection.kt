/*
 * Renders a rounded card for choosing an AI model and tuning its temperature, with a title row and
 * two selector rows separated by thin dividers. The model row shows the model's name, or an empty
 * value when no model is set, and hands taps to onModelClick. The creativity row shows the
 * temperature to one decimal and toggles a slider that reports new values through
 * onCreativityChanged. The caller owns both the model and the temperature; only the slider's open
 * state is kept here.
 */
package com.landalix.features.agent.ui.form.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.landalix.core.res.R
import com.landalix.core.ui.components.form.SiyaInlineSelectorItem
import com.landalix.core.ui.components.slider.SiyaGoldenSlider
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.shared.domain.models.AIModel

/**
 * Section for selecting the model and adjusting its creativity.
 */

@Composable
fun ModelConfigurationContent(
    model: AIModel?,
    onModelClick: () -> Unit,
    temperature: Float,
    onCreativityChanged: (Float) -> Unit,
    modifier: Modifier = Modifier
) {
    // The slider starts collapsed, and rememberSaveable keeps its open state across recomposition
    // and recreation of the saved state.
    var creativityExpanded by rememberSaveable { mutableStateOf(false) }

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape    = RoundedCornerShape(12.dp),
        color    = SiyaTheme.colors.surface
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Header
            Box(modifier = Modifier.height(44.dp).fillMaxWidth().padding(horizontal = 12.dp), contentAlignment = Alignment.CenterStart) {
                Text(text = stringIntl(R.string.model_config_title), style = SiyaTheme.typography.bodyMedium, color = SiyaTheme.colors.onSurface)
            }
            // A 1dp spacer painted in the background colour acts as a divider between the header
            // and the model row.
            Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).background(SiyaTheme.colors.background))

            // Model selector
            SiyaInlineSelectorItem(stringIntl(R.string.model_label), model?.modelName.orEmpty(), onModelClick)
            Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).background(SiyaTheme.colors.background))

            // Creativity selector; tapping it shows or hides the slider
            SiyaInlineSelectorItem(stringIntl(R.string.creativity_text), "%.1f".format(temperature), { creativityExpanded = !creativityExpanded })

            // Collapsing the slider only removes it from the layout; the temperature stays with
            // the caller.
            if (creativityExpanded) {
                Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp).padding(bottom = 12.dp), contentAlignment = Alignment.TopStart) {
                    // Values go straight to onCreativityChanged, so the slider and the label move
                    // only when the caller passes the new temperature back in.
                    SiyaGoldenSlider(value = temperature, valueRange = 0.6f..1.2f, steps = 6, onValueChange = onCreativityChanged, modifier = Modifier.fillMaxWidth(), showTicks = true)
                }
            }
        }
    }
}
