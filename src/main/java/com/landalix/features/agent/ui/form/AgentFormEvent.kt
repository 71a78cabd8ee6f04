/*
 * Defines every user action the agent creation and editing form can send, as immutable event types
 * under one sealed base that implements UiEvent. Actions with no payload are data objects, and
 * edits that carry a new value are data classes. Because the base is sealed, a when over
 * AgentFormEvent can be checked for exhaustiveness, so adding an event makes such a when fail to
 * compile until the new case is handled.
 */
package com.landalix.features.agent.ui.form

import K4.s_2
import com.landalix.core.common.api.mvi.UiEvent
import com.landalix.features.shared.domain.models.CreatorVisibility
import com.landalix.features.shared.domain.models.Gender
import com.landalix.features.shared.domain.models.Visibility
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem
import java.io.File

/**
 * Data class subclasses compare by value, so UpdateName("Ava") equals another UpdateName("Ava"),
 * while data objects compare equal only to themselves.
 */
sealed class AgentFormEvent : UiEvent {
    // Basic Info Events

    data class UpdateName(val name: String) : AgentFormEvent()

    data class UpdateGender(val gender: Gender) : AgentFormEvent()

    /**
     * The parameter type is nullable, so this event can also be sent with no date at all.
     */
    data class UpdateBirthday(val birthday: s_2?) : AgentFormEvent()

    data class UpdateMbti(val mbti: String) : AgentFormEvent()

    data class UpdateTemperature(val temperature: Float) : AgentFormEvent()

    /**
     * The sun, moon and rising events all carry the same ConstellationState type, so only the
     * event's class tells which of the three slots is meant.
     */
    data class UpdateSunConstellation(val constellation: ConstellationState) : AgentFormEvent()

    data class UpdateMoonConstellation(val constellation: ConstellationState) : AgentFormEvent()

    data class UpdateRisingConstellation(val constellation: ConstellationState) : AgentFormEvent()

    data class UpdateSelectedTags(val tags: List<String>) : AgentFormEvent()

    /**
     * Opening the dialog needs a ConstellationType, but HideConstellationDialog carries nothing.
     */
    data class ShowConstellationDialog(val type: ConstellationType) : AgentFormEvent()

    data object HideConstellationDialog : AgentFormEvent()

    // Visual Identity Events
    data object RemoveAvatar : AgentFormEvent()

    /**
     * Carries a java.io.File reference, while RemoveAvatar carries no payload.
     */
    data class SelectAvatarFile(val file: File) : AgentFormEvent()

    // Settings Events
    data class UpdateVisibility(val visibility: Visibility) : AgentFormEvent()

    data class UpdateCreatorVisibility(val visibility: CreatorVisibility) : AgentFormEvent()

    // Character Definition Events
    data class UpdateCustomRole(val customRole: String) : AgentFormEvent()

    data class UpdatePersonality(val personality: String) : AgentFormEvent()

    data class UpdateCustomGender(val customGender: String) : AgentFormEvent()

    data class UpdateOccupation(val occupation: String) : AgentFormEvent()

    data class UpdateCoreSetting(val setting: String) : AgentFormEvent()



    data class UpdateGreeting(val greeting: String) : AgentFormEvent()

    data class UpdateScenario(val scenario: String) : AgentFormEvent()

    data class UpdateDescription(val description: String) : AgentFormEvent()

    data class UpdateAgentCode(val code: String) : AgentFormEvent()

    // Conversation Examples Events
    data class UpdateConversationExample(val index: Int, val example: ConversationExample) : AgentFormEvent()

    data class AddConversationExample(val example: ConversationExample) : AgentFormEvent()

    /**
     * Addresses an example only by its list position, while AddConversationExample carries a whole
     * ConversationExample.
     */
    data class RemoveConversationExample(val index: Int) : AgentFormEvent()

    // Form Actions
    data object SaveAgent : AgentFormEvent()

    data object Cancel : AgentFormEvent()

    data object LoadInitialData : AgentFormEvent()

    data object ClearError : AgentFormEvent()

    // Date Picker Events
    data object ShowDatePicker : AgentFormEvent()

    data object HideDatePicker : AgentFormEvent()

    // MBTI Dialog Events
    data object ShowMbtiDialog : AgentFormEvent()

    data object HideMbtiDialog : AgentFormEvent()

    /**
     * Carries an explicit question index with the answer, whereas NextMbtiQuestion and
     * PreviousMbtiQuestion carry no index.
     */
    data class AnswerMbtiQuestion(val questionIndex: Int, val answer: String) : AgentFormEvent()

    data object NextMbtiQuestion : AgentFormEvent()

    data object PreviousMbtiQuestion : AgentFormEvent()

    data object CompleteMbtiTest : AgentFormEvent()

    // Exit Confirmation Dialog Events
    data object ShowExitConfirmDialog : AgentFormEvent()

    data object HideExitConfirmDialog : AgentFormEvent()

    data object ConfirmExit : AgentFormEvent()

    // Tools Dialog Events
    data object ShowToolsDialog : AgentFormEvent()

    data object HideToolsDialog : AgentFormEvent()

    // Category Events
    data class SelectCategory(val category: AgentCategoryItem) : AgentFormEvent()

    /**
     * Names the tool by a plain String, and the same event type is used for every toggle of that
     * name.
     */
    data class ToggleTool(val tool: String) : AgentFormEvent()

    // MCP Dialog Events
    data object ShowMcpDialog : AgentFormEvent()

    data object HideMcpDialog : AgentFormEvent()

    /**
     * Like ToggleTool, names the server by a plain String.
     */
    data class ToggleMcpServer(val server: String) : AgentFormEvent()
}
