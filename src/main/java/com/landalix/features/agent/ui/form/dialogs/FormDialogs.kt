package com.landalix.features.agent.ui.form.dialogs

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
 * Bottom sheet cancel button for agent form dialogs
 * 
 * @param onClick Callback when cancel button is clicked
 */
@Composable
fun BottomSheetCancelBtn(onClick: () -> Unit) {
    // The padding comes after fillMaxWidth, so it is applied inside the full width. The button
    // spans the available width minus 16dp on each side.
    SiyaOutlinedButton(
        text = stringIntl(R.string.cancel),
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
    )
}

/**
 * Category selector dialog for agent categories
 * 
 * @param onDismissRequest Callback when dialog is dismissed
 * @param availableCategories List of available categories
 * @param selectedCategory Currently selected category
 * @param onCategorySelected Callback when category is selected
 */
@Composable
fun CategorySelectorDialog(
    onDismissRequest: () -> Unit,
    availableCategories: List<AgentCategoryItem>,
    selectedCategory: AgentCategoryItem? = null,
    onCategorySelected: (AgentCategoryItem) -> Unit
) {
    // Create and remember the bottom sheet state
    val state = rememberSiyaBottomSheetState()
    // Show the sheet when dialog is presented
    LaunchedEffect(Unit) { state.show() }

    // Create options for the bottom sheet
    val options = availableCategories.map { category ->
        SelectorOption(
            title = category.name,
            subtitle = category.description,
            onClick = { onCategorySelected(category) }
        )
    }

    // Create the selected option if there is one
    val selectedOption = selectedCategory?.let {
        // This is a new option built from selectedCategory, not an element of options. It has the
        // same title and subtitle, and clicking it reports the selected category again. A null
        // selectedCategory gives no selected option at all.
        SelectorOption(
            title = it.name,
            subtitle = it.description,
            onClick = { onCategorySelected(it) }
        )
    }

    // Show the bottom sheet selector
    SiyaSelectorBottomSheet(
        state = state,
        onDismissRequest = onDismissRequest,
        options = options,
        selectedOption = selectedOption,
        dismissButtonText = stringIntl(R.string.cancel)
    )
}

/**
 * Gender selector dialog for agent gender selection
 * 
 * @param onDismissRequest Callback when dialog is dismissed
 * @param gender Currently selected gender
 * @param onGenderSelected Callback when gender is selected
 * @param onOptionSelected Callback for other gender option
 */
@Composable
fun GenderSelectDialog(
    onDismissRequest: () -> Unit,
    gender: Gender?,
    onGenderSelectedString: String? = null,
    onGenderSelected: (Gender) -> Unit,
    onOptionSelected: ((String) -> Unit)? = null
) {
    // Despite its name, onGenderSelectedString is only text. It is forwarded as otherOptionText,
    // and null passes through unchanged. onOptionSelected is likewise optional and passed on as
    // given.
    SiyaGenderSelectorDialog(
        onDismissRequest = onDismissRequest,
        gender = gender,
        onGenderSelected = onGenderSelected,
        onOptionSelected = onOptionSelected,
        otherOptionText = onGenderSelectedString
    )
}
