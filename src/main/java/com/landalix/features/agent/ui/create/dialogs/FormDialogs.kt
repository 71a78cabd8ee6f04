/*
 * Provides three composable dialog pieces for the agent-creation form: a cancel button for bottom
 * sheets, a category picker, and a gender picker. The category picker turns each AgentCategoryItem
 * into a SelectorOption for a selector bottom sheet and opens that sheet as soon as it appears.
 * The gender picker only passes its arguments on to the shared gender selector dialog. Dismissal
 * and selection reach the caller only through the callbacks.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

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
 * Full-width outlined button with the localized cancel label and 16dp horizontal padding; the
 * click is passed through unchanged.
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

/**
 * Each option's click reports the category it was built from. A non-null selectedCategory becomes
 * a new SelectorOption with the same label and description, not one of the list's instances.
 */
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
        // Keyed on Unit, so show() runs once when the dialog enters composition and not on later
        // recompositions.
        sheetState.show()
    }
    
    // The options are rebuilt on every recomposition; an empty availableCategories gives an empty
    // options list.
    SiyaSelectorBottomSheet(
        state = sheetState,
        onDismiss = onDismissRequest,
        options = availableCategories.map { cat ->
            SelectorOption(
                label = cat.name,
                description = cat.description,
                onClick = { onCategorySelected(cat) }
            )
        },
        selectedOption = selectedCategory?.let { selected ->
            SelectorOption(
                label = selected.name,
                description = selected.description,
                onClick = { onCategorySelected(selected) }
            )
        },
        cancelText = stringIntl(R.string.cancel)
    )
}

/**
 * Renames selectedGender to gender and dialogTitle to title; the custom-gender text and its
 * callback are passed through as given, null by default.
 */
@Composable
fun GenderSelectDialog(
    onDismissRequest: () -> Unit,
    selectedGender: Gender?,
    dialogTitle: String? = null,
    onGenderSelected: (Gender) -> Unit,
    customGenderText: String? = null,
    onCustomGenderChange: ((String) -> Unit)? = null
) {
    SiyaGenderSelectorDialog(
        onDismissRequest = onDismissRequest,
        gender = selectedGender,
        onGenderSelected = onGenderSelected,
        customGenderText = customGenderText,
        onCustomGenderChange = onCustomGenderChange,
        title = dialogTitle
    )
}
