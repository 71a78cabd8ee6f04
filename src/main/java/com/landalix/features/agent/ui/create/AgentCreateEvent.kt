/*
 * Defines every user action the agent-creation screen can emit, as one closed set of UiEvent
 * subtypes. Actions without input are data objects, which are single instances with a readable
 * toString. Actions that carry input are data classes holding the new value, compared by value.
 * Because the hierarchy is sealed, a `when` over AgentCreateEvent can be exhaustive, so adding a
 * subtype breaks compilation of any exhaustive `when` that has no else branch until it handles the
 * new case.
 */
package com.landalix.features.agent.ui.create

import com.landalix.core.common.api.mvi.UiEvent
import com.landalix.features.agent.domain.models.TagWithType
import com.landalix.features.shared.domain.models.CreatorVisibility
import com.landalix.features.shared.domain.models.Gender
import com.landalix.features.shared.domain.models.ThinkingType
import com.landalix.features.shared.domain.models.Visibility
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem
import kotlinx.datetime.LocalDate
import java.io.File

sealed class AgentCreateEvent : UiEvent {
    data object LoadInitialData : AgentCreateEvent()
    data object ClearError : AgentCreateEvent()

    // Navigation events
    data class SelectCategory(val category: AgentCategoryItem) : AgentCreateEvent()
    data object Cancel : AgentCreateEvent()
    data object ConfirmExit : AgentCreateEvent()

    // Form field events
    data class UpdateName(val name: String) : AgentCreateEvent()
    data class UpdateDescription(val description: String) : AgentCreateEvent()
    data class UpdateGender(val gender: Gender) : AgentCreateEvent()
    data class UpdateCustomGender(val customGender: String) : AgentCreateEvent()
    data class UpdateCustomRole(val customRole: String) : AgentCreateEvent()
    data class UpdateOccupation(val occupation: String) : AgentCreateEvent()
    data class UpdatePersonality(val personality: String) : AgentCreateEvent()
    data class UpdateCoreSetting(val setting: String) : AgentCreateEvent()
    data class UpdateGreeting(val greeting: String) : AgentCreateEvent()
    data class UpdateScenario(val scenario: String) : AgentCreateEvent()
    data class UpdateSelectedTags(val tags: List<TagWithType>) : AgentCreateEvent()
    /**
     * The Float is passed as given, with no range enforced here, so any bounds must be checked by
     * whoever handles the event.
     */
    data class UpdateTemperature(val temperature: Float) : AgentCreateEvent()
    data class UpdateVisibility(val visibility: Visibility) : AgentCreateEvent()
    data class UpdateCreatorVisibility(val visibility: CreatorVisibility) : AgentCreateEvent()
    data object SaveAgent : AgentCreateEvent()

    // MBTI events
    data object ShowMbtiDialog : AgentCreateEvent()
    data object HideMbtiDialog : AgentCreateEvent()
    /**
     * The question index travels with the answer, so the answer is not tied to the position
     * reached through NextMbtiQuestion or PreviousMbtiQuestion.
     */
    data class AnswerMbtiQuestion(
        val questionIndex: Int,
        val answer: String,
    ) : AgentCreateEvent()
    data object NextMbtiQuestion : AgentCreateEvent()
    data object PreviousMbtiQuestion : AgentCreateEvent()
    data object CompleteMbtiTest : AgentCreateEvent()
    data class UpdateMbti(val mbti: String) : AgentCreateEvent()

    // Constellation events
    data class ShowConstellationDialog(val type: ConstellationType) : AgentCreateEvent()
    data object HideConstellationDialog : AgentCreateEvent()
    data class UpdateSunConstellation(
        val constellation: ConstellationState,
    ) : AgentCreateEvent()

    data class UpdateMoonConstellation(
        val constellation: ConstellationState,
    ) : AgentCreateEvent()

    data class UpdateRisingConstellation(
        val constellation: ConstellationState,
    ) : AgentCreateEvent()

    // Exit confirmation dialog
    data object ShowExitConfirmDialog : AgentCreateEvent()
    data object HideExitConfirmDialog : AgentCreateEvent()

    // Avatar events
    data class SelectAvatarFile(val file: File) : AgentCreateEvent()
    data object RemoveAvatar : AgentCreateEvent()

    // DatePicker events
    data object ShowDatePicker : AgentCreateEvent()
    data object HideDatePicker : AgentCreateEvent()
    /**
     * The value is nullable, so the same event can also clear the birthday, with null meaning no
     * date.
     */
    data class UpdateBirthday(val birthday: LocalDate?) : AgentCreateEvent()

    // Conversation examples events
    data class AddConversationExample(
        val example: ConversationExample,
    ) : AgentCreateEvent()
    /**
     * The index points into the current example list, and it is not bounds-checked here.
     */
    data class UpdateConversationExample(
        val index: Int,
        val example: ConversationExample,
    ) : AgentCreateEvent()
    /**
     * Removal is by position, so after an earlier removal a held index may point at a shifted
     * element.
     */
    data class RemoveConversationExample(val index: Int) : AgentCreateEvent()

    // Tools dialog events
    data object ShowToolsDialog : AgentCreateEvent()
    data object HideToolsDialog : AgentCreateEvent()
    /**
     * Only the tool name is sent, so whether it gets added or removed depends on the selection
     * state kept by the receiver.
     */
    data class ToggleTool(val tool: String) : AgentCreateEvent()

    // MCP dialog events
    data object ShowMcpDialog : AgentCreateEvent()
    data object HideMcpDialog : AgentCreateEvent()
    /**
     * Like ToggleTool, this carries just the server name, and the on/off outcome depends on the
     * receiver's current selection.
     */
    data class ToggleMcpServer(val server: String) : AgentCreateEvent()

    // Agent code
    data class UpdateAgentCode(val code: String) : AgentCreateEvent()

    // Thinking / reasoning control
    data class UpdateThinkingType(val thinkingType: ThinkingType) : AgentCreateEvent()
}
