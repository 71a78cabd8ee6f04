/*
 * Shows a bottom-sheet picker of AI models, each labelled by modelName, with the current model
 * marked as selected.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.landalix.features.agent.ui.create.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.landalix.core.res.R
import com.landalix.core.ui.components.bottomsheet.SelectorOption
import com.landalix.core.ui.components.bottomsheet.rememberSiyaBottomSheetState
import com.landalix.core.ui.components.bottomsheet.SiyaSelectorBottomSheet
import com.landalix.core.ui.utils.stringIntl
import com.landalix.features.shared.domain.models.AIModel

@Composable
fun AIModelSelectDialog(
    onDismissRequest: () -> Unit,
    aiModels: List<AIModel>,
    model: AIModel?,
    onModelClick: (AIModel) -> Unit,
) {
    val sheetState = rememberSiyaBottomSheetState()
    // Keyed on Unit, so the sheet is asked to open once on entering composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { sheetState.show() }

    // Each option's click passes back the model it was built from.
    val selectedOptions = aiModels.map { selectedModel ->
        SelectorOption(selectedModel.modelName) {
            onModelClick(selectedModel)
        }
    }

    // A null model gives no selected option; otherwise one is built from it the same way as the
    // list options.
    SiyaSelectorBottomSheet(
        state = sheetState,
        onDismiss = onDismissRequest,
        options = selectedOptions,
        selectedOption = model?.let { selectedModel ->
            SelectorOption(selectedModel.modelName) {
                onModelClick(selectedModel)
            }
        },
        cancelText = stringIntl(R.string.cancel)
    )
}
