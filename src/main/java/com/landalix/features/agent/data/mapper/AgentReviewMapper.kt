/*
 * Turns one agent review payload into domain models, and mapToAgentDetail is the entry point: it
 * builds the shared Agent, the character book entries, the intimacy state and the chat context,
 * then bundles them into an AgentDetail. Private helpers decode integer codes and pick tag text.
 * The chat context goes to the injected ChatContextMapper. Missing optional values get fixed
 * defaults instead of being rejected, and no method keeps state, so calls can come in any order.
 */
package com.landalix.features.agent.data.mapper

import com.landalix.features.agent.data.dto.AgentReviewDataDto
import com.landalix.features.agent.data.dto.CharacterBookDto
import com.landalix.features.agent.data.dto.ReviewIntimacyDto
import com.landalix.features.agent.data.dto.ReviewTagDto
import com.landalix.features.agent.data.dto.StatisticsDto
import com.landalix.features.agent.domain.entity.AgentDetail
import com.landalix.features.agent.domain.entity.CharacterBookEntry
import com.landalix.features.agent.domain.entity.EntryVisibility
import com.landalix.features.shared.domain.models.Agent
import com.landalix.features.shared.domain.models.CreatorVisibility
import com.landalix.features.shared.domain.models.Gender
import com.landalix.features.shared.domain.models.ModelSettings
import com.landalix.features.shared.domain.models.Visibility
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Agent审核数据映射器
 * 负责将AgentReviewDataDto和CharacterBookDto转换为AgentDetail和CharacterBookEntry实体
 * 协调其他Mapper处理复杂嵌套结构，实现聚合映射
 */
@Singleton
class AgentReviewMapper @Inject constructor(
    private val chatContextMapper: ChatContextMapper
) {

    /**
     * Code 0 is PUBLIC and 1 is HIDDEN. Any other code, such as 2 or -1, also falls back to
     * PUBLIC.
     */
    private fun mapEntryVisibility(visibility: Int): EntryVisibility =
        when (visibility) {
            0 -> EntryVisibility.PUBLIC
            1 -> EntryVisibility.HIDDEN
            else -> EntryVisibility.PUBLIC
        }

    /**
     * Codes 0, 1 and 2 decide the result outright, so code 2 gives CUSTOMIZE whatever the custom
     * text says. Only other codes read customizeGender: with code 5, a text containing 女 gives
     * FEMALE. A text containing 男 wins because it is checked first. Null or other text gives
     * CUSTOMIZE.
     */
    private fun mapGender(genderCode: Int, customizeGender: String?): Gender {
        return when (genderCode) {
            0 -> Gender.MALE
            1 -> Gender.FEMALE
            2 -> Gender.CUSTOMIZE
            else -> {
                if (customizeGender?.contains("男", ignoreCase = true) == true) Gender.MALE
                else if (customizeGender?.contains("女", ignoreCase = true) == true) Gender.FEMALE
                else Gender.CUSTOMIZE
            }
        }
    }

    /**
     * Each tag gives its displayText if that is not blank, otherwise its value if that is not
     * blank; a tag with both blank is dropped. A null list gives an empty list.
     */
    private fun mapTags(tagDtos: List<ReviewTagDto>?): List<String> {
        return tagDtos?.mapNotNull { dto ->
            when {
                !dto.displayText.isNullOrBlank() -> dto.displayText
                dto.value.isNotBlank() -> dto.value
                else -> null
            }
        } ?: emptyList()
    }

    /**
     * 创建统计摘要字符串
     * @param statistics 统计信息
     * @return 格式化的统计摘要
     */
    fun createStatisticsSummary(statistics: StatisticsDto?): String {
        // A null statistics object gives an empty string instead of a summary.
        if (statistics == null) return ""

        val parts = mutableListOf<String>()

        // Popularity is always shown, even at zero, while the counters below appear only when
        // positive: popularity 120, chatCount 5, likeCount 0 and followCount 3 give "热度: 120 | 对话:
        // 5次 | 关注: 3".
        parts.add("热度: ${statistics.popularity}")

        if (statistics.chatCount > 0) {
            parts.add("对话: ${statistics.chatCount}次")
        }

        if (statistics.likeCount > 0) {
            parts.add("赞: ${statistics.likeCount}")
        }

        if (statistics.followCount > 0) {
            parts.add("关注: ${statistics.followCount}")
        }

        return parts.joinToString(" | ")
    }

    /**
     * 将DTO中的isOwner转换为实体中的字段
     * @param dto AgentReviewDataDto
     * @return 是否为所有者
     */
    fun getIsOwner(dto: AgentReviewDataDto): Boolean {
        return dto.isOwner
    }

    /**
     * 将DTO中的ownerId转换为实体中的字段
     * @param dto AgentReviewDataDto
     * @return 所有者ID
     */
    fun getOwnerId(dto: AgentReviewDataDto): String {
        // A null ownerId becomes "0"; mapToAgentDetail repeats this default inline, so change both
        // together.
        return dto.ownerId ?: "0"
    }

    /**
     * A null DTO gives null, and a null currentIntimacy stays null; details, score and lock fields
     * pass through as they are.
     */
    fun mapAgentIntimacy(dto: ReviewIntimacyDto?): com.landalix.features.agent.domain.entity.AgentIntimacy? {
        return dto?.let {
            val intimacyDetails = it.intimacyDetails
            val currentIntimacy = it.currentIntimacy?.let { currentDto ->
                com.landalix.features.agent.domain.entity.CurrentIntimacy(
                    intimacyId = currentDto.intimacyId,
                    activatedImgUrl = currentDto.activatedImgUrl,
                    notActivatedImgUrl = currentDto.notActivatedImgUrl,
                    levelName = currentDto.levelName,
                    levelValue = currentDto.levelValue,
                    levelDesc = currentDto.levelDesc
                )
            }
            com.landalix.features.agent.domain.entity.AgentIntimacy(
                intimacyDetails = intimacyDetails,
                currentIntimacy = currentIntimacy,
                intimacyScore = it.intimacyScore,
                isLocked = it.isLocked,
                lockedIntimacyId = it.lockedIntimacyId
            )
        }
    }

    /**
     * Every entry gets the given agentId and its list position as order, so three books get orders
     * 0, 1 and 2. A null desc becomes empty content.
     */
    fun mapCharacterBooks(
        dtoList: List<CharacterBookDto>?,
        agentId: String
    ): List<CharacterBookEntry> {
        if (dtoList == null) return emptyList()
        return dtoList.mapIndexedNotNull { index, dto ->
            val desc = dto.desc ?: ""
            CharacterBookEntry(
                id = dto.id,
                agentId = agentId,
                title = dto.itemName,
                content = desc,
                visibility = mapEntryVisibility(dto.visibility),
                order = index
            )
        }
    }

    /**
     * 将 AgentReviewDataDto 映射为 domain 的 Agent
     */
    fun mapToAgent(dto: AgentReviewDataDto): Agent {
        // Arguments are positional, so they must follow the Agent constructor's parameter order
        // exactly. The nulls, empty lists, -1 values and fixed settings fill fields not read from
        // the payload. Missing statistics give popularity 0L, a null creator becomes an empty
        // string, and a null isDiamondStar becomes false.
        return Agent(
            dto.id,
            dto.name,
            mapGender(dto.character.gender, dto.character.customizeGender),
            null,
            dto.agentCode,
            dto.avatar,
            null,
            dto.customRole,
            null,
            null,
            emptyList(),
            emptyList(),
            dto.creator ?: "",
            mapTags(dto.tags),
            dto.isDiamondStar ?: false,
            dto.statistics?.popularity?.toLong() ?: 0L,
            dto.introduction,
            null,
            null,
            null,
            -1,
            -1,
            -1,
            null,
            null,
            null,
            emptyList(),
            Visibility.PUBLIC,
            CreatorVisibility.SHOW,
            null,
            ModelSettings("model-id", 0.6f)
        )
    }

    /**
     * 将 AgentReviewDataDto 映射为 domain 的 AgentDetail
     */
    fun mapToAgentDetail(dto: AgentReviewDataDto): AgentDetail {
        val agent = mapToAgent(dto)
        val characterBooks = mapCharacterBooks(dto.characterBooks, dto.id)
        val intimacy = mapAgentIntimacy(dto.intimacy)
        
        // 将 LastContext 映射为 ChatContext
        val chatContext = dto.context?.let { chatContextMapper.toDomain(it) }

        // The raw intimacy DTO is kept as userIntimacy next to its mapped form. Both creation
        // counts default to 10 when absent, and a missing context leaves lastContext null.
        return AgentDetail(
            agent = agent,
            characterBookEntries = characterBooks,
            isOwner = dto.isOwner,
            ownerId = dto.ownerId ?: "0",
            userIntimacy = dto.intimacy,
            lastContext = chatContext,
            maxCharacterBookCreationCount = dto.maxCharacterBookCreationCount ?: 10,
            remainingCharacterBookCreationCount = dto.remainingCharacterBookCreationCount ?: 10,
            intimacy = intimacy
        )
    }
}
