/*
 * Shows a bottom sheet where the user picks one constellation for the given sun, moon or rising
 * type and confirms the choice. The picker starts at the index of the incoming state and keeps the
 * current choice in remembered state. On confirm, a new ConstellationState is built from the name
 * and description arrays at that same index. Cancel and dismissing the sheet both call onDismiss;
 * the confirm button calls only onConstellationSelected and not onDismiss.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.landalix.features.agent.ui.create.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.landalix.core.common.api.extensions.orZero
import com.landalix.core.res.R
import com.landalix.core.ui.components.bottomsheet.SiyaBottomSheet
import com.landalix.core.ui.components.bottomsheet.rememberSiyaBottomSheetState
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.core.ui.widget.SinglePicker
import com.landalix.features.agent.ui.create.ConstellationState
import com.landalix.features.agent.ui.create.ConstellationType

@Composable
fun ConstellationPickerDialog(
    type: ConstellationType,
    constellation: ConstellationState?,
    onDismiss: () -> Unit,
    onConstellationSelected: (ConstellationState) -> Unit
) {
    val context = LocalContext.current
    // The confirm handler reads this array and the description array below with the same index, so
    // the two resources must list their entries in the same order. For example, index 3 pairs name
    // 3 with description 3.
    val constellations = stringArrayResource(id = R.array.constellation_arr)
    val constellationsDesc = stringArrayResource(id = R.array.constellation_desc_arr)
    // Negative indices fall back to the first entry
    val constellationIndex = remember {
        // remember has no keys, so the starting index is read only once. If the constellation
        // argument changes while this dialog stays in composition, the picker is not reset.
        val index = (constellation?.index).orZero()
        mutableStateOf(if (index < 0) 0 else index)
    }
    SiyaBottomSheet(
        state = rememberSiyaBottomSheetState(),
        onDismiss = onDismiss
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 36.dp,
                    top = 60.dp,
                    end = 36.dp,
                    bottom = 16.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title and summary come from the type extensions at the end of this file, so the
            // sheet's heading follows the type and not the selected constellation.
            SiyaText(
                text = type.getDisplayName(),
                config = SiyaTextConfig(
                    color = SiyaTheme.colors.primary,
                    style = SiyaTheme.typography.titleLarge,
                    fontWeight = FontWeight.Medium
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
            SiyaText(
                text = type.getSummary(),
                config = SiyaTextConfig(
                    color = SiyaTheme.colors.onSurface.copy(alpha = 0.87f),
                    style = SiyaTheme.typography.bodySmall
                )
            )
            Spacer(modifier = Modifier.height(5.dp))
            // The items come from the same name array used when confirming, so each picker
            // position lines up with the index used for the lookup. Every change is written back
            // to the remembered index, which confirm reads later.
            SinglePicker(
                items = stringArrayResource(id = R.array.constellation_arr).toList(),
                initialSelectedIndex = constellationIndex.value,
                onSelectedChange = {
                    constellationIndex.value = it
                },
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(40.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Cancel uses the same callback as dismissing the sheet, so the caller cannot tell
                // the two apart.
                SiyaButton(
                    text = stringIntl(R.string.button_cancel),
                    onClick = onDismiss,
                    modifier = Modifier
                        .height(40.dp)
                        .weight(1f),
                    config = SiyaButtonConfig(size = ComponentSize.Medium,
                        style = ComponentStyle.Outlined
                    )
                )
                // The index is read when the button is clicked, not when it is composed, so
                // confirm always uses the picker's latest position. The index is stored in the new
                // state so the dialog can reopen at that entry.
                SiyaButton(
                    text = stringIntl(R.string.button_confirm),
                    onClick = {
                        onConstellationSelected(ConstellationState(constellations[constellationIndex.value], constellationsDesc[constellationIndex.value], constellationIndex.value))
                    },
                    modifier = Modifier.weight(1f),
                    config = SiyaButtonConfig(size = ComponentSize.Large,
                        style = ComponentStyle.Default
                    )
                )
            }
        }
    }
}

@Composable
fun ConstellationType.getDisplayName(): String {
    // This when has no else branch, so it must cover every ConstellationType; adding a new type
    // will not compile until a branch is added here.
    return when (this) {
        ConstellationType.SUN -> stringIntl(R.string.sun_constellation)
        ConstellationType.MOON -> stringIntl(R.string.moon_constellation)
        ConstellationType.RISING -> stringIntl(R.string.rising_constellation)
    }
}

@Composable
fun ConstellationType.getSummary(): String {
    // This mirrors getDisplayName branch for branch; a new type needs a summary string here as
    // well.
    return when (this) {
        ConstellationType.SUN -> stringIntl(R.string.sun_constellation_desc)
        ConstellationType.MOON -> stringIntl(R.string.moon_constellation_desc)
        ConstellationType.RISING -> stringIntl(R.string.rising_constellation_desc)
    }
}
