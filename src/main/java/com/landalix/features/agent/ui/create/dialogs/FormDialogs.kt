package com.landalix.features.agent.ui.create.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.landalix.core.res.R
import com.landalix.core.ui.components.bottomsheet.SelectorOption
import com.landalix.core.ui.components.bottomsheet.SiyaSelectorBottomSheet
import com.landalix.core.ui.components.bottomsheet.rememberSiyaBottomSheetState
import com.landalix.core.ui.components.button.SiyaOutlinedButton
import com.landalix.core.ui.components.gender.SiyaGenderSelectorDialog
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.features.shared.domain.models.Gender
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem

/**
 * Fills the width with a 16dp horizontal inset on each side and uses the shared cancel label.
 */
@Composable
fun BottomSheetCancelBtn(
    onClick: () -> Unit,
) {
    SiyaOutlinedButton(
        text = stringIntl(R.string.cancel),
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    )
}

@Composable
fun CategorySelectorDialog(
    onDismissRequest: () -> Unit,
    availableCategories: List<AgentCategoryItem>,
    selectedCategory: AgentCategoryItem? = null,
    onCategorySelected: (AgentCategoryItem) -> Unit
) {
    val sheetState = rememberSiyaBottomSheetState()

    // Expand the sheet as soon as the dialog enters composition
    LaunchedEffect(Unit) {
        sheetState.show()
    }
    
    // The selected entry is a new SelectorOption rebuilt from the selected category's title,
    // subtitle and callback, not taken from the options list; a null selectedCategory passes null.
    SiyaSelectorBottomSheet(
        state = sheetState,
        onDismissRequest = onDismissRequest,
        options = availableCategories.map { cat ->
            SelectorOption(
                title = cat.name,
                subtitle = cat.description,
                onSelect = { onCategorySelected(cat) }
            )
        },
        selectedOption = selectedCategory?.let { selected ->
            SelectorOption(
                title = selected.name,
                subtitle = selected.description,
                onSelect = { onCategorySelected(selected) }
            )
        },
        cancelLabel = stringIntl(R.string.cancel)
    )
}

/**
 * Passes every argument straight to SiyaGenderSelectorDialog; onGenderCleared stays null unless
 * the caller supplies one.
 */
@Composable
fun GenderSelectDialog(
    onDismissRequest: () -> Unit,
    selectedGender: Gender?,
    dialogTitle: String? = null,
    onGenderSelected: (Gender) -> Unit,
    onGenderCleared: ((Gender) -> Unit)? = null
) {
    SiyaGenderSelectorDialog(
        onDismissRequest = onDismissRequest,
        selectedGender = selectedGender,
        onGenderSelected = onGenderSelected,
        dialogTitle = dialogTitle,
        onGenderCleared = onGenderCleared
    )
}
