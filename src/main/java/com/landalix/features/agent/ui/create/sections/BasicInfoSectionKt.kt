/*
 * Renders the basic-information block of the agent create form from the passed state: nickname,
 * agent code, gender, custom role and category rows, then a publishing tip. Each edit goes to the
 * view model as an AgentCreateEvent, and a field only changes when a new state comes back down.
 * Dialog visibility, a change counter and the temporary success icon live in remembered local
 * state rather than in the view model. Gender and category are picked in dialogs composed after
 * the surface, and picking one closes its dialog before the event is sent.
 */
package com.landalix.features.agent.ui.create.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.core.common.api.logging.GlobalLogger
import com.landalix.core.res.R
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.agent.ui.create.AgentCreateEvent
import com.landalix.features.agent.ui.create.AgentCreateViewModel
import com.landalix.features.agent.ui.create.dialogs.CategorySelectorDialog
import com.landalix.features.agent.ui.create.dialogs.GenderSelectDialog
import com.landalix.features.shared.domain.models.Gender
import kotlinx.coroutines.delay

@androidx.compose.runtime.Composable
public fun BasicInfoSection(state: com.landalix.features.agent.ui.create.AgentCreateState, viewModel: com.landalix.features.agent.ui.create.AgentCreateViewModel, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.Companion) {
    val logger = GlobalLogger.get()
    val showGenderSelector = remember { mutableStateOf(false) }
    val showCategorySelector = remember { mutableStateOf(false) }
    val recompositionCount = remember { mutableStateOf(0) }
    val showSuccessIcon = remember { mutableStateOf(false) }
    // The effect restarts only when basicInfo changes by equality, so the counter counts basicInfo
    // changes rather than every recomposition, while name and custom role are cut to 20 characters
    // in the log.
    LaunchedEffect(state.basicInfo) {
        recompositionCount.value++
        val currentRecompositionCount = recompositionCount.value
        logger.d("[BasicInfoSection] Recomposition #$currentRecompositionCount - name: ${state.basicInfo.name.take(20)}, agentCode: ${state.basicInfo.agentCode}, gender: ${state.basicInfo.gender}, customRole: ${state.basicInfo.customRole?.take(20)}")
    }
    // Briefly shows the check icon once the agent code has been validated without errors.
    LaunchedEffect(state.operationState.isAgentCodeValidated) {
        // Keyed on the validated flag alone, so the icon is shown when the flag turns true, and
        // the missing "agentCode" entry in validationErrors is what marks the check as passed.
        if (state.operationState.isAgentCodeValidated) {
            if (state.operationState.validationErrors["agentCode"] == null) {
                showSuccessIcon.value = true
                // The effect suspends for 3000 ms before hiding the icon, and a change of the key
                // during that time cancels the coroutine at this delay.
                delay(3000L)
                showSuccessIcon.value = false
            }
        }
    }
    com.landalix.core.ui.components.surface.SiyaSurface(modifier = modifier) {
        // The nickname is locked while a save is in progress, and every keystroke is sent as
        // UpdateName.
        com.landalix.core.ui.components.form.SiyaInlineInputItem(label = stringIntl(R.string.nickname_text), placeholder = stringIntl(R.string.agent_create_nickname_placeholder), value = state.basicInfo.name, onValueChange = {
            logger.d("[BasicInfoSection] Name changed, length: ${it.length}")
            viewModel.onEvent(AgentCreateEvent.UpdateName(it))
        }, singleLine = true, enabled = !state.operationState.isSaving)
        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.Companion.fillMaxWidth().height(1.dp).background(SiyaTheme.colors.background))
        androidx.compose.foundation.layout.Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Companion.TopStart) {
            // The code stays editable for a new agent (originalAgent null) or while it differs
            // from the original; for example, editing an agent whose code is "abc" with "abc"
            // still in the field disables it. The error text is read from the same "agentCode"
            // key.
            com.landalix.core.ui.components.form.SiyaInlineInputItem(label = stringIntl(R.string.id_text), placeholder = stringIntl(R.string.agent_create_id_placeholder), value = state.basicInfo.agentCode, onValueChange = {
                logger.d("[BasicInfoSection] AgentCode changed: " + it)
                viewModel.onEvent(AgentCreateEvent.UpdateAgentCode(it))
            }, singleLine = true, enabled = state.originalAgent == null || state.originalAgent.agentCode != state.basicInfo.agentCode, errorText = state.operationState.validationErrors["agentCode"])
            // A 24 dp slot pinned to the end of the field: the progress spinner takes priority
            // over the check icon, and nothing is drawn when neither applies.
            androidx.compose.foundation.layout.Box(modifier = Modifier.align(Alignment.Companion.CenterEnd).padding(end = 16.dp).size(24.dp), contentAlignment = Alignment.Companion.Center) {
                if (state.operationState.isCheckingAgentCode) {
                    androidx.compose.material3.CircularProgressIndicator(modifier = Modifier.size(20.dp), color = SiyaTheme.colors.primary, strokeWidth = 2.dp)
                } else if (showSuccessIcon.value) {
                    androidx.compose.material3.Icon(painter = androidx.compose.ui.res.painterResource(R.drawable.ic_check_circle_24), contentDescription = "Validated", modifier = Modifier.size(24.dp), tint = androidx.compose.ui.graphics.Color(4283215696L))
                }
            }
        }
        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.Companion.fillMaxWidth().height(1.dp).background(SiyaTheme.colors.background))
        // Gender is selectable only when the original agent has no gender, which includes new
        // agents; otherwise it is shown in a disabled input whose change handler does nothing.
        if (state.originalAgent?.gender == null) {
            com.landalix.core.ui.components.form.SiyaInlineSelectorItem(itemName = stringIntl(R.string.gender_text), value = getGenderDisplay(state.basicInfo.gender, state.basicInfo.customGender), onClick = {
                logger.d("[BasicInfoSection] Gender selector clicked")
                showGenderSelector.value = true
            }, Modifier, true)
        } else {
            com.landalix.core.ui.components.form.SiyaInlineInputItem(label = stringIntl(R.string.gender_text), placeholder = "", value = getGenderDisplay(state.basicInfo.gender, state.basicInfo.customGender), onValueChange = { }, singleLine = true, enabled = false)
        }
        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.Companion.fillMaxWidth().height(1.dp).background(SiyaTheme.colors.background))
        // The custom role has no singleLine argument, and like the nickname it is locked during
        // saving.
        com.landalix.core.ui.components.form.SiyaInlineInputItem(label = stringIntl(R.string.customize_agent_text), placeholder = stringIntl(R.string.agent_create_customize_placeholder), value = state.basicInfo.customRole, onValueChange = {
            logger.d("[BasicInfoSection] CustomRole changed, length: ${it.length}")
            viewModel.onEvent(AgentCreateEvent.UpdateCustomRole(it))
        }, enabled = !state.operationState.isSaving)
        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.Companion.fillMaxWidth().height(1.dp).background(SiyaTheme.colors.background))
        val categoryName = state.categoryInfo.selectedCategory?.name
        // Without a selected category the row shows the generic select label instead of a name.
        com.landalix.core.ui.components.form.SiyaInlineSelectorItem(itemName = stringIntl(R.string.agent_create_default_text), value = categoryName ?: stringIntl(R.string.button_select), onClick = {
            logger.d("[BasicInfoSection] Category selector clicked")
            showCategorySelector.value = true
        }, Modifier, true)
        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.Companion.fillMaxWidth().height(1.dp).background(SiyaTheme.colors.background))
        androidx.compose.foundation.layout.Box(modifier = Modifier.height(34.dp), contentAlignment = Alignment.Companion.CenterStart) {
            androidx.compose.material3.Text(text = stringIntl(R.string.agent_publish_tip), modifier = Modifier.padding(start = 16.dp, end = 16.dp), color = SiyaTheme.colors.onSurfaceVariant, style = SiyaTheme.typography.bodySmall)
        }
    }
    // Dismissing only hides the dialog, while a selection hides it and then sends UpdateGender;
    // custom gender text is forwarded on every change without closing it.
    if (showGenderSelector.value) {
        logger.d("[BasicInfoSection] Showing gender selector dialog")
        GenderSelectDialog(onDismissRequest = { showGenderSelector.value = false }, selectedGender = state.basicInfo.gender, customGenderText = state.basicInfo.customGender, onGenderSelected = {
            showGenderSelector.value = false
            viewModel.onEvent(AgentCreateEvent.UpdateGender(it))
        }, onCustomGenderChange = { onCustomGenderChanged(viewModel, it) })
    }
    if (showCategorySelector.value) {
        logger.d("[BasicInfoSection] Showing category selector dialog")
        // The dialog lists the categories held in state and marks the current one; choosing closes
        // it and sends SelectCategory.
        CategorySelectorDialog(onDismissRequest = { showCategorySelector.value = false }, availableCategories = state.categoryInfo.availableCategories, selectedCategory = state.categoryInfo.selectedCategory, onCategorySelected = {
            showCategorySelector.value = false
            viewModel.onEvent(AgentCreateEvent.SelectCategory(it))
        })
    }
}
/**
 * Composable because it resolves labels with stringIntl; the when covers MALE, FEMALE and
 * CUSTOMIZE, and for CUSTOMIZE the user's text is shown unless it is empty, in which case the
 * generic customize label is used.
 */
@Composable
private fun getGenderDisplay(gender: Gender, customizeInput: String): String {
    return when (gender) {
        Gender.MALE -> stringIntl(R.string.gender_male)
        Gender.FEMALE -> stringIntl(R.string.gender_female)
        Gender.CUSTOMIZE -> customizeInput.ifEmpty { stringIntl(R.string.gender_customize) }
    }
}
/**
 * Wraps the custom gender text in UpdateCustomGender and hands it to the view model; being inline,
 * its body is placed directly in the dialog callback.
 */
private inline fun onCustomGenderChanged(model: AgentCreateViewModel, customGender: String) {
    model.onEvent(AgentCreateEvent.UpdateCustomGender(customGender))
}
