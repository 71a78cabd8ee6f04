/*
 * Converts between the domain Agent model and the agent create and update API payloads, and turns
 * the create response back into an Agent. Both request builders share the same private helpers for
 * character, conversation examples, model settings, prompt settings and tags, so a change to one
 * helper affects create and update alike. Gender, visibility and creator visibility travel as
 * ints, values and booleans on the wire and are mapped back with fallbacks for unknown values.
 * Birthdays are sent and read as text in the "y-M-d H:m:s" pattern, so the writer and the reader
 * must keep the same pattern.
 */
package com.landalix.features.agent.data.mapper

import com.landalix.core.common.api.extensions.orDefault
import com.landalix.core.common.api.utils.ConstellationUtils
import com.landalix.features.agent.data.dto.AgentCreateDataDto
import com.landalix.features.agent.data.dto.AgentCreateRequestDto
import com.landalix.features.agent.data.dto.AgentUpdateRequestDto
import com.landalix.features.agent.data.dto.CharacterRequestDto
import com.landalix.features.agent.data.dto.ConversationExampleDto
import com.landalix.features.agent.data.dto.ModelSettingsRequestDto
import com.landalix.features.agent.data.dto.ModelSettingsResponseDto
import com.landalix.features.agent.data.dto.PromptSettingsDto
import com.landalix.features.agent.data.dto.TagRequestDto
import com.landalix.features.agent.data.dto.TagResponseDto
import com.landalix.features.agent.domain.models.TagWithType
import com.landalix.features.shared.domain.models.Agent
import com.landalix.features.shared.domain.models.ConversationExample
import com.landalix.features.shared.domain.models.CreatorVisibility
import com.landalix.features.shared.domain.models.Gender
import com.landalix.features.shared.domain.models.ModelSettings
import com.landalix.features.shared.domain.models.ThinkingType
import com.landalix.features.shared.domain.models.Visibility
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no state; every method builds new objects from its arguments, so one shared instance can
 * serve all callers.
 */
@Singleton
class AgentCreateMapper @Inject constructor() {

    // ========== Agent → API 请求 DTO ==========

    /**
     * 将 Agent 转换为创建请求 DTO
     */
    fun mapToCreateRequest(agent: Agent, tagsWithType: List<TagWithType>): AgentCreateRequestDto {
        // Tags come from the separate tagsWithType argument rather than from agent.tags, because
        // the request needs each tag's type. Prompt settings are fixed defaults that do not depend
        // on the agent.
        return AgentCreateRequestDto(
            agentCode = agent.agentCode,
            name = agent.name,
            avatar = agent.avatarUrl,
            character = mapToCharacterRequest(agent),
            agentCategoryId = agent.agentCategoryItem?.id,
            customRole = agent.customRole,
            introduction = agent.description,
            scene = agent.scenario,
            greeting = agent.greeting,
            conversationExamples = mapToConversationExamples(agent.conversationExamples),
            coreSetting = agent.coreSetting,
            modelSettings = mapToModelSettingsRequest(agent.modelSettings),
            promptSettings = mapToPromptSettings(),
            tags = mapToTagsRequest(tagsWithType),
            visibility = agent.visibility.value,
            isShowCreator = agent.creatorVisibility == CreatorVisibility.SHOW
        )
    }

    /**
     * 将 Agent 转换为编辑请求 DTO
     */
    fun mapToUpdateRequest(agent: Agent, tagsWithType: List<TagWithType>): AgentUpdateRequestDto {
        // Uses the same field mapping as the create request except that agentCode is not sent, so
        // both builders must be updated together when a field is added.
        return AgentUpdateRequestDto(
            name = agent.name,
            avatar = agent.avatarUrl,
            character = mapToCharacterRequest(agent),
            agentCategoryId = agent.agentCategoryItem?.id,
            customRole = agent.customRole,
            introduction = agent.description,
            scene = agent.scenario,
            greeting = agent.greeting,
            conversationExamples = mapToConversationExamples(agent.conversationExamples),
            coreSetting = agent.coreSetting,
            modelSettings = mapToModelSettingsRequest(agent.modelSettings),
            promptSettings = mapToPromptSettings(),
            tags = mapToTagsRequest(tagsWithType),
            visibility = agent.visibility.value,
            isShowCreator = agent.creatorVisibility == CreatorVisibility.SHOW
        )
    }

    // ========== API 响应 DTO → Agent ==========

    /**
     * 将 API 响应 DTO 转换为 Agent
     */
    fun mapFromCreateResponse(responseDto: AgentCreateDataDto): Agent {
        println("AgentCreateMapper - Mapping response, id='${responseDto.id}', name='${responseDto.name}'")
        // Fields the response does not carry (MCP servers, tools, creator id, diamond flag,
        // popularity) are filled with empty, false or zero values. A visibility value with no
        // matching Visibility entry falls back to PUBLIC. A missing conversation example list
        // gives an empty list and a null dialogue text, and a missing category gives a null
        // category item.
        return Agent(
            id = responseDto.id,
            name = responseDto.name,
            gender = mapGenderFromInt(responseDto.character.gender),
            customGender = responseDto.character.customizeGender,
            agentCode = responseDto.agentCode,
            avatarUrl = responseDto.avatar,
            customRole = responseDto.customRole,
            coreSetting = responseDto.coreSetting,
            personality = responseDto.character.personality,
            mcpServers = emptyList(),
            tools = emptyList(),
            creatorId = "",
            isDiamondStar = false,
            popularity = 0L,
            description = responseDto.introduction,
            birthday = mapBirthdayFromString(responseDto.character.birthday),
            occupation = responseDto.character.profession,
            mbti = responseDto.character.mbti,
            sunConstellation = (responseDto.character.sunSign).orDefault(),
            moonConstellation = (responseDto.character.moonSign).orDefault(),
            risingConstellation = (responseDto.character.ascendant).orDefault(),
            scenario = responseDto.scene,
            greeting = responseDto.greeting,
            dialogueExample = mapDialogueFromConversationExamples(
                responseDto.conversationExamples ?: emptyList()
            ),
            conversationExamples = responseDto.conversationExamples?.map { dto ->
                ConversationExample(dto.input, dto.reply)
            } ?: emptyList(),
            visibility = Visibility.values().find { it.value == responseDto.visibility }
                ?: Visibility.PUBLIC,
            creatorVisibility = if (responseDto.isShowCreator)
                CreatorVisibility.SHOW else CreatorVisibility.HIDE,
            agentCategoryItem = responseDto.category?.let { categoryDto ->
                AgentCategoryItem(
                    id = categoryDto.id,
                    name = categoryDto.name,
                    iconUrl = categoryDto.iconUrl,
                    type = categoryDto.type,
                    description = categoryDto.description
                )
            },
            modelSettings = mapModelSettingsFromResponse(responseDto.modelSettings),
            tags = responseDto.tags?.let { mapTagsFromResponse(it) } ?: emptyList()
        )
    }

    // ========== 私有映射方法 ==========

    private fun mapToCharacterRequest(agent: Agent): CharacterRequestDto {
        // Gender becomes 0, 1 or 2 through mapGenderToInt, and the three constellation fields are
        // passed through unchanged.
        return CharacterRequestDto(
            gender = mapGenderToInt(agent.gender),
            customizeGender = agent.customGender,
            personality = agent.personality,
            mbti = agent.mbti,
            sunSign = agent.sunConstellation,
            moonSign = agent.moonConstellation,
            ascendant = agent.risingConstellation,
            profession = agent.occupation,
            birthday = agent.birthday?.let {
                // The birthday's string form is parsed as an ISO date, set to midnight and
                // formatted without zero padding, so 2000-03-07 becomes "2000-3-7 0:0:0", which
                // mapBirthdayFromString reads back with the same pattern.
                val dateString = it.toString()
                val yearMonthDay = LocalDate.parse(dateString)
                val dateTime = yearMonthDay.atStartOfDay()
                dateTime.format(DateTimeFormatter.ofPattern("y-M-d H:m:s"))
            }
        )
    }

    private fun mapToConversationExamples(examples: List<ConversationExample>): List<ConversationExampleDto> {
        return examples.map { example ->
            ConversationExampleDto(
                input = example.userInput,
                reply = example.agentReply
            )
        }
    }

    private fun mapToModelSettingsRequest(modelSettings: ModelSettings): ModelSettingsRequestDto {
        // A null id is sent as "0", and temperature is sent as text, so 0.6f becomes "0.6". topP
        // and frequencyPenalty are always sent as "1.0" and "0.0", whatever the agent holds.
        return ModelSettingsRequestDto(
            id = modelSettings.id ?: "0",
            temperature = modelSettings.temperature.toString(),
            topP = "1.0",
            frequencyPenalty = "0.0",
            thinkingType = modelSettings.thinkingType.value
        )
    }

    /**
     * Returns the same counts (10 knowledge, 5 mid/long-term memory, 3 short-term memory) for
     * every agent; both request builders use it.
     */
    private fun mapToPromptSettings(): PromptSettingsDto {
        return PromptSettingsDto(
            knowledgeCount = 10,
            midLongTermMemoryCount = 5,
            shortTermMemoryCount = 3
        )
    }

    /**
     * Keeps list order and duplicates, and sends each tag as its type's value plus its text.
     */
    private fun mapToTagsRequest(tags: List<TagWithType>): List<TagRequestDto> {
        return tags.map { tagWithType ->
            TagRequestDto(
                type = tagWithType.type.value,
                value = tagWithType.value
            )
        }
    }

    /**
     * Only 0 and 1 name fixed genders. 2 and any other number map to CUSTOMIZE, so an unexpected
     * code comes back as 2 on the next save.
     */
    private fun mapGenderFromInt(gender: Int): Gender {
        return when (gender) {
            0 -> Gender.MALE
            1 -> Gender.FEMALE
            else -> Gender.CUSTOMIZE
        }
    }

    /**
     * Inverse of mapGenderFromInt for the three enum entries. The when is exhaustive, so adding a
     * Gender entry forces a new case here.
     */
    private fun mapGenderToInt(gender: Gender): Int {
        return when (gender) {
            Gender.MALE -> 0
            Gender.FEMALE -> 1
            Gender.CUSTOMIZE -> 2
        }
    }

    private fun mapBirthdayFromString(birthdayString: String?): kotlinx.datetime.LocalDate? {
        return birthdayString?.let {
            try {
                // Parses the server's "y-M-d H:m:s" text and keeps only the date part, so
                // "2000-3-7 0:0:0" becomes 2000-03-07. Any parse failure, such as a date-only
                // string, yields null instead of throwing.
                val formatter = DateTimeFormatter.ofPattern("y-M-d H:m:s")
                val dateTime = LocalDateTime.parse(it, formatter)
                kotlinx.datetime.LocalDate(
                    dateTime.year,
                    dateTime.monthValue,
                    dateTime.dayOfMonth
                )
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun mapConstellationFromInt(constellationNumber: Int?): String? {
        return constellationNumber?.let {
            ConstellationUtils.getConstellationByIndex(it - 1)
        }
    }

    private fun mapModelSettingsFromResponse(modelSettingsResponse: ModelSettingsResponseDto): ModelSettings {
        // Temperature arrives as text. A value that does not parse as a float, such as an empty
        // string, becomes 0f, and a missing thinking type is read as 0.
        val temp = modelSettingsResponse.temperature.toFloatOrNull() ?: 0f
        return ModelSettings(
            id = modelSettingsResponse.id,
            temperature = temp,
            thinkingType = ThinkingType.fromValue(modelSettingsResponse.thinkingType ?: 0)
        )
    }

    /**
     * Prefers a non-blank displayText and otherwise uses value, then drops the tag if the chosen
     * text is still blank. A tag with displayText " " and value "x" yields "x", and one with both
     * blank yields nothing.
     */
    private fun mapTagsFromResponse(tagResponses: List<TagResponseDto>): List<String> {
        return tagResponses.mapNotNull { tagResponse ->
            (tagResponse.displayText?.takeIf { it.isNotBlank() } ?: tagResponse.value).takeIf { it.isNotBlank() }
        }
    }

    private fun mapDialogueFromConversationExamples(examples: List<ConversationExampleDto>): String? {
        if (examples.isEmpty()) return null

        // Each example becomes a user line followed by an agent line, joined by newlines, so two
        // examples give four lines with no trailing newline. An empty list gives null rather than
        // an empty string.
        return examples.joinToString("\n") { example ->
            "用户：${example.input}\nAgent：${example.reply}"
        }
    }

    private fun mapToConversationExamples(dialogueExample: String?): List<ConversationExampleDto> {
        if (dialogueExample.isNullOrBlank()) return emptyList()

        val lines = dialogueExample.split("\n")
        val examples = mutableListOf<ConversationExampleDto>()
        var currentInput = ""

        for (line in lines) {
            when {
                line.startsWith("用户：") || line.startsWith("User：") -> {
                    currentInput = line.substringAfter("：")
                }
                line.startsWith("Agent：") || line.startsWith("AI：") -> {
                    val reply = line.substringAfter("：")
                    if (currentInput.isNotBlank() && reply.isNotBlank()) {
                        examples.add(ConversationExampleDto(currentInput, reply))
                        currentInput = ""
                    }
                }
            }
        }

        return examples
    }
}
