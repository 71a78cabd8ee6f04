/*
 * Renders the model part of chat settings as three controls: a model dropdown, a temperature
 * slider and a thinking-type dropdown. Each control reads its value from the model settings in
 * chatDetailInfo and from availableModels. Changes are reported only as ChatSettingsEvent values
 * through onEvent. Temperature and thinking type are linked: for two provider ids, a non-zero
 * thinking type pins the slider to "1.0" and disables it. Picking any thinking type other than off
 * for those providers also sends a temperature update.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.landalix.core.res.AppResources
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.features.chat.domain.entity.ChatDetailInfo
import com.landalix.features.shared.domain.models.AIModel

/**
 * Custom item builder for the "Model" section in Chat Settings.
 */
class ChatSettingsModelSection(
    private val chatDetailInfo: ChatDetailInfo,
    private val availableModels: List<AIModel>,
    private val onEvent: (ChatSettingsEvent) -> Unit
) {

    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") columnScope: ColumnScope) {
        val currentModelId = chatDetailInfo.settings.modelSettings?.id ?: ""
        
        // If no model has the stored id, the dropdown shows the raw id instead of a name. The
        // provider id then falls back to empty, so both provider checks below are false.
        val currentModel = availableModels.find { it.id == currentModelId }
        val displayModelName = currentModel?.modelName ?: currentModelId
        val currentProviderId = currentModel?.aiProviderId ?: ""
        val thinkingType = chatDetailInfo.settings.modelSettings?.thinkingType ?: 0
        val isThinkingProvider = currentProviderId == "1935698766321418240" || 
                                 currentProviderId == "1935698765830684672"
        // Temperature is locked only when both conditions hold. For example, a matching provider
        // with thinkingType 3 shows "1.0" on a disabled slider, while thinkingType 0 leaves the
        // slider editable.
        val isThinkingMandatory = isThinkingProvider && thinkingType != 0
        
        val isKimiModel = currentModelId == "1972824355465330688" || 
                          currentModelId == "1977564564950089728"

        // Model Name
        DropdownSettingItem(
            title = stringIntl(AppResources.string.chat_settings_model_name),
            description = stringIntl(AppResources.string.chat_settings_model_name_desc),
            selected = displayModelName,
            list = availableModels.map { it.modelName },
            onSelect = { selectedName ->
                onModelNameSelected(availableModels, onEvent, selectedName)
            }
        )
        
        // Temperature
        StringSliderSettingItem(
            title = stringIntl(AppResources.string.chat_settings_temperature),
            description = stringIntl(AppResources.string.chat_settings_temperature_desc),
            value = if (isThinkingMandatory) "1.0" else (chatDetailInfo.settings.modelSettings?.temperature ?: ""),
            onValueChange = {
                if (!isThinkingMandatory) {
                    // This guard repeats the enabled flag, so a change that still arrives while
                    // thinking is mandatory is dropped instead of overwriting the pinned value.
                    onEvent(ChatSettingsEvent.UpdateTemperature(it))
                }
            },
            valueRange = 0.6f..1.2f,
            enabled = !isThinkingMandatory
        )
        
        // Thinking Type with full localized names
        val thinkingOptions = listOf(
            stringIntl(AppResources.string.thinking_type_off),
            stringIntl(AppResources.string.thinking_type_dynamic),
            stringIntl(AppResources.string.thinking_type_minimal),
            stringIntl(AppResources.string.thinking_type_low),
            stringIntl(AppResources.string.thinking_type_medium),
            stringIntl(AppResources.string.thinking_type_high)
        )
        
        // Drop the "off" option for these models
        val displayThinkingOptions = if (isKimiModel) {
            // For the two ids in isKimiModel, option 0 ("off") is removed. Display positions are
            // then one lower than the stored thinkingType indices, which is why onSelect maps a
            // choice back through the full list.
            thinkingOptions.subList(1, thinkingOptions.size)
        } else {
            thinkingOptions
        }
        
        // Determine current value to display
        val currentThinkingValue = when {
            // A stored 0 for these models would name an option that is not listed, so the first
            // displayed option is shown instead. Values outside 0..5, such as -1 or 6, fall back
            // to "off".
            isKimiModel && thinkingType == 0 -> displayThinkingOptions[0]
            thinkingType < 0 || thinkingType >= thinkingOptions.size -> thinkingOptions[0]
            else -> thinkingOptions[thinkingType]
        }

        DropdownSettingItem(
            title = stringIntl(AppResources.string.thinking_type_label),
            description = stringIntl(AppResources.string.thinking_type_desc),
            selected = currentThinkingValue,
            list = displayThinkingOptions,
            onSelect = { selectedName ->
                val originalIndex = thinkingOptions.indexOf(selectedName)
                if (originalIndex >= 0) {
                    // The index comes from the full list, so picking the "low" option sends 3 even
                    // when the displayed list starts at "dynamic".
                    onEvent(ChatSettingsEvent.UpdateThinkingType(originalIndex))
                    // Any thinking type other than off resets the temperature to 1.0 for these providers
                    if (isThinkingProvider && originalIndex != 0) {
                        // This is sent after the thinking-type update, and only for the two
                        // providers with a non-off choice. Choosing off leaves the stored
                        // temperature unchanged.
                        onEvent(ChatSettingsEvent.UpdateTemperature("1.0"))
                    }
                }
            }
        )
    }
    
    private fun onModelNameSelected(
        availableModels: List<AIModel>,
        onEvent: (ChatSettingsEvent) -> Unit,
        selectedName: String
    ) {
        // The match is by display name, so the first model with that name wins. A name with no
        // match sends nothing, and a match sends the model's id, not its name.
        availableModels.find { it.modelName == selectedName }?.let { selectedModel ->
            onEvent(ChatSettingsEvent.UpdateModelName(selectedModel.id))
        }
    }
}
