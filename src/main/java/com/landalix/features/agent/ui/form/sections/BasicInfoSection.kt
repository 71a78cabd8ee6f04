/*
 * Renders the basic-info block of the agent form: name, agent code, gender, custom role and
 * category rows, separated by 1dp spacers, then a publish tip. Each value is read from
 * AgentFormState, and each edit is sent to the view model as an AgentFormEvent through onEvent, so
 * this composable never changes form data itself. Two local flags, kept across recompositions,
 * decide whether the gender or category dialog is drawn. The dialogs sit after the surface, and
 * their selection callbacks clear the flag before sending the event.
 */
package com.landalix.features.agent.ui.form.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.core.common.api.logging.GlobalLogger
import com.landalix.core.res.R
import com.landalix.core.ui.components.form.SiyaInlineInputItem
import com.landalix.core.ui.components.form.SiyaInlineSelectorItem
import com.landalix.core.ui.components.surface.SiyaSurface
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.agent.ui.form.AgentFormEvent
import com.landalix.features.agent.ui.form.AgentFormState
import com.landalix.features.agent.ui.form.AgentFormViewModel
import com.landalix.features.agent.ui.form.dialogs.CategorySelectorDialog
import com.landalix.features.agent.ui.form.dialogs.GenderSelectDialog
import com.landalix.features.shared.domain.models.Gender

/**
 * The name and custom role rows are disabled while a save is running. The agent code row is
 * editable when creating (originalAgent is null), or when the typed code differs from the
 * original. For example, with an original code of "abc", the row is disabled while the value is
 * "abc" and enabled once it reads "abcd". The gender row is a clickable selector only when there
 * is no original agent or its gender is null. An agentCode error is shown when validationErrors
 * holds the "agentCode" key.
 */
@Composable
fun BasicInfoSection(
    state: AgentFormState,
    viewModel: AgentFormViewModel,
    modifier: Modifier = Modifier
) {
    // The logger is fetched again on every recomposition, and all lambdas below capture it.
    val logger = GlobalLogger.get()
    
    // A plain remember keeps this flag across recompositions. It resets to false if the section
    // leaves composition, and it is not restored after a configuration change.
    val showGenderSelector = remember { mutableStateOf(false) }
    // This flag is set by the category row and cleared by the category dialog's dismiss or select
    // callback.
    val showCategorySelector = remember { mutableStateOf(false) }
    
    // 리컴포지션 카운터
    val recompositionCount = remember { mutableStateOf(0) }
    
    // basicInfo 가 바뀔 때마다 카운트 증가 후 로그 출력 (디버깅용)
    LaunchedEffect(state.basicInfo) {
        // The effect is keyed on state.basicInfo, so it runs on first composition and again each
        // time basicInfo becomes unequal to its previous value. The counter therefore counts
        // basicInfo changes, not every recomposition. The name and custom role are cut to 20
        // characters in the log.
        recompositionCount.value++
        logger.d("[BasicInfoSection] Recomposition #${recompositionCount.value} - name: ${state.basicInfo.name.take(20)}, agentCode: ${state.basicInfo.agentCode}, gender: ${state.basicInfo.gender}, customRole: ${state.basicInfo.customRole?.take(20)}")
    }
    
    // The rows are laid out in a fixed order: name, code, gender, custom role, category, tip.
    SiyaSurface(modifier = modifier) {
        // 이름 입력
        SiyaInlineInputItem(
            label = stringIntl(R.string.nickname_text),
            value = state.basicInfo.name,
            onValueChange = { name ->
                logger.d("[BasicInfoSection] Name changed, length: ${name.length}")
                viewModel.onEvent(AgentFormEvent.UpdateName(name))
            },
            placeholder = stringIntl(R.string.agent_create_nickname_placeholder),
            isRequired = true,
            isEnabled = !state.operationState.isSaving,
        )
        
        // 구분선
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(SiyaTheme.colors.background)
        )
        
        // Agent 코드 입력
        SiyaInlineInputItem(
            label = stringIntl(R.string.id_text),
            value = state.basicInfo.agentCode,
            onValueChange = { agentCode ->
                logger.d("[BasicInfoSection] AgentCode changed: $agentCode")
                viewModel.onEvent(AgentFormEvent.UpdateAgentCode(agentCode))
            },
            isRequired = true,
            // 생성 모드이거나 코드가 원래 값과 다를 때만 편집 가능
            isEnabled = state.originalAgent == null || state.originalAgent.agentCode != state.basicInfo.agentCode,
            placeholder = stringIntl(R.string.agent_create_id_placeholder),
            error = state.operationState.validationErrors["agentCode"]
        )

        // 구분선
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(SiyaTheme.colors.background)
        )

        // 원래 에이전트에 성별 값이 있으면 읽기 전용 텍스트, 없으면 선택기
        if (state.originalAgent?.gender == null) {
            // 성별 선택
            SiyaInlineSelectorItem(
                label = stringIntl(R.string.gender_text),
                value = getGenderDisplay(state.basicInfo.gender, state.basicInfo.customGender),
                onClick = {
                    logger.d("[BasicInfoSection] Gender selector clicked")
                    showGenderSelector.value = true
                },
                isEnabled = true
            )
        } else {
            // 읽기 전용: 회색 비활성과 동일한 표기 (입력비활성 스타일)
            SiyaInlineInputItem(
                label = stringIntl(R.string.gender_text),
                value = getGenderDisplay(state.basicInfo.gender, state.basicInfo.customGender),
                onValueChange = {},
                isRequired = true,
                isEnabled = false,
                placeholder = ""
            )
        }

        // 구분선
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(SiyaTheme.colors.background)
        )

        // 역할/커스터마이즈 입력
        SiyaInlineInputItem(
            label = stringIntl(R.string.customize_agent_text),
            value = state.basicInfo.customRole,
            onValueChange = { customRole ->
                logger.d("[BasicInfoSection] CustomRole changed, length: ${customRole.length}")
                viewModel.onEvent(AgentFormEvent.UpdateCustomRole(customRole))
            },
            isEnabled = !state.operationState.isSaving,
            placeholder = stringIntl(R.string.agent_create_customize_placeholder)
        )
        
        // 구분선
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(SiyaTheme.colors.background)
        )
        
        // 카테고리 선택
        SiyaInlineSelectorItem(
            label = stringIntl(R.string.agent_create_default_text),
            value = state.categoryInfo.selectedCategory?.name ?: stringIntl(R.string.button_select),
            onClick = {
                logger.d("[BasicInfoSection] Category selector clicked")
                showCategorySelector.value = true
            },
            isEnabled = true
        )
        
        // 구분선
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(SiyaTheme.colors.background)
        )
        
        // 에이전트 발행 안내
        Box(
            modifier = Modifier.height(34.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // This uses the same SiyaTheme as the import, written with its full package path.
            Text(
                text = stringIntl(R.string.agent_publish_tip),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                style = com.landalix.core.ui.theme.SiyaTheme.typography.bodySmall,
                color = com.landalix.core.ui.theme.SiyaTheme.colors.onSurfaceVariant
            )
        }
    }

    // 성별 선택 다이얼로그
    if (showGenderSelector.value) {
        // This runs on every recomposition while the flag is true, so it can log more than once
        // for a single opening.
        logger.d("[BasicInfoSection] Showing gender selector dialog")
        // Picking a gender closes the dialog and sends UpdateGender. onOptionSelected only sends
        // UpdateCustomGender and leaves the dialog open. Dismissing only clears the flag and sends
        // nothing.
        GenderSelectDialog(
            onDismissRequest = { showGenderSelector.value = false },
            gender = state.basicInfo.gender,
            onGenderSelectedString = state.basicInfo.customGender,
            onGenderSelected = { gender ->
                showGenderSelector.value = false
                viewModel.onEvent(AgentFormEvent.UpdateGender(gender))
            },
            onOptionSelected = { customGender ->
                viewModel.onEvent(AgentFormEvent.UpdateCustomGender(customGender))
            }
        )
    }

    // 카테고리 선택 다이얼로그
    if (showCategorySelector.value) {
        // Like the gender log, this repeats on each recomposition while the dialog is shown.
        logger.d("[BasicInfoSection] Showing category selector dialog")
        // The choices come from state.categoryInfo, so this dialog shows whatever list the view
        // model has loaded. A selection closes the dialog before SelectCategory is sent.
        CategorySelectorDialog(
            onDismissRequest = { showCategorySelector.value = false },
            selectedCategory = state.categoryInfo.selectedCategory,
            availableCategories = state.categoryInfo.availableCategories,
            onCategorySelected = { category ->
                showCategorySelector.value = false
                viewModel.onEvent(AgentFormEvent.SelectCategory(category))
            }
        )
    }
}

/**
 * 성별 표시 텍스트 반환
 */
@Composable
private fun getGenderDisplay(gender: Gender, customGender: String): String {
    // The when is used as an expression over an enum, so it must cover every Gender value; adding
    // a new value without a branch here would fail to compile.
    return when (gender) {
        Gender.MALE -> stringIntl(R.string.gender_male)
        Gender.FEMALE -> stringIntl(R.string.gender_female)
        // For CUSTOMIZE, the user's own text wins when present. For example, customGender "X"
        // displays "X", while an empty customGender falls back to the generic customize label.
        Gender.CUSTOMIZE -> if (customGender.isNotEmpty()) customGender else stringIntl(R.string.gender_customize)
    }
}
