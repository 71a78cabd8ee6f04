/*
 * Turns discovery, banner and search response DTOs into domain Banner and Agent objects. Discovery
 * items and search results carry only summary fields, so the Agent builders fill every detail
 * field with fixed placeholder values. Banner mapping appears twice, once for a bare list and once
 * for a response wrapper whose data may be null, and both use the same id and jump type rules.
 */
package com.landalix.features.agent.data.mapper

import com.landalix.features.agent.data.dto.AgentDiscoveryItemDto
import com.landalix.features.agent.data.dto.AgentSearchResultDto
import com.landalix.features.agent.data.dto.AgentTagDto
import com.landalix.features.agent.data.dto.BannerDto
import com.landalix.features.agent.data.dto.BannerListResponseDto
import com.landalix.features.agent.data.dto.DiscoverTagDto
import com.landalix.features.agent.domain.entity.Banner
import com.landalix.features.agent.domain.entity.JumpType
import com.landalix.features.shared.domain.models.Agent
import com.landalix.features.shared.domain.models.CreatorVisibility
import com.landalix.features.shared.domain.models.Gender
import com.landalix.features.shared.domain.models.ModelSettings
import com.landalix.features.shared.domain.models.Visibility
import javax.inject.Inject

class AgentDiscoveryMapper @Inject constructor() {

    /**
     * Banner ids are built from title and list position, so a banner titled "Summer" at index 2
     * gets "Summer_2". Ids stay distinct within one list even for repeated titles, but they change
     * if the order changes. An unknown jumpType falls back to NONE, and missing content or link
     * becomes an empty string.
     */
    fun mapToBannerList(bannerDtos: List<BannerDto>): List<Banner> {
        return bannerDtos.mapIndexed { index, dto ->
            Banner(
                id = "${dto.title}_$index",
                title = dto.title,
                content = dto.content ?: "",
                coverImg = dto.coverImg,
                jumpType = JumpType.values().find { it.value == dto.jumpType } ?: JumpType.NONE,
                jumpLink = dto.jumpLink ?: ""
            )
        }
    }

    /**
     * Detail fields are placeholders: gender CUSTOMIZE, all three constellations -1, visibility
     * PUBLIC, creator shown, and model settings with an empty id and temperature 0.6f. A missing
     * popularity becomes 0.
     */
    fun mapToAgent(dto: AgentDiscoveryItemDto): Agent {
        return Agent(
            id = dto.id,
            agentCode = dto.agentCode,
            avatarUrl = dto.avatar,
            name = dto.name,
            gender = Gender.CUSTOMIZE,
            description = null,
            tags = mapAgentTags(dto.tags),
            mcpServers = emptyList(),
            tools = emptyList(),
            creatorId = "",
            isDiamondStar = dto.isDiamondStar,
            popularity = dto.popularity ?: 0L,
            customRole = null,
            greeting = null,
            scenario = null,
            coreSetting = null,
            mbti = null,
            sunConstellation = -1,
            moonConstellation = -1,
            risingConstellation = -1,
            occupation = null,
            personality = null,
            dialogueExample = null,
            visibility = Visibility.PUBLIC,
            creatorVisibility = CreatorVisibility.SHOW,
            agentCategoryItem = null,
            modelSettings = ModelSettings(
                id = "",
                temperature = 0.6f
            ), // 默认模型设置
            birthday = null
        )
    }

    fun mapToAgentList(dtoList: List<AgentDiscoveryItemDto>): List<Agent> {
        return dtoList.map { mapToAgent(it) }
    }

    /**
     * Produces (id, name) pairs in input order.
     */
    fun mapTagsToPairList(tagDtoList: List<DiscoverTagDto>): List<Pair<String, String>> {
        return tagDtoList.map { tagDto ->
            Pair(
                tagDto.id,
                tagDto.name
            )
        }
    }

    /**
     * Uses displayText when it is non-blank, otherwise value when it is non-blank. Tags where both
     * are blank are dropped.
     */
    private fun mapAgentTags(tagDtos: List<AgentTagDto>): List<String> {
        return tagDtos.mapNotNull { tagDto ->
            tagDto.displayText?.takeIf { it.isNotBlank() } ?: tagDto.value.takeIf { it.isNotBlank() }
        }
    }

    /**
     * 从 BannerListResponseDto 中提取 Banner 列表
     * @param response BannerListResponseDto 响应对象
     * @return List<Banner> 域实体列表
     */
    fun extractBannerList(response: BannerListResponseDto): List<Banner> {
        // Uses the same mapping as mapToBannerList, and a null data field gives an empty list. The
        // index restarts at 0 for each response, so ids depend only on position within that
        // response.
        return response.data?.mapIndexed { index, dto ->
            Banner(
                id = "${dto.title}_$index",
                title = dto.title,
                content = dto.content ?: "",
                coverImg = dto.coverImg,
                jumpType = JumpType.values().find { it.value == dto.jumpType } ?: JumpType.NONE,
                jumpLink = dto.jumpLink ?: ""
            )
        } ?: emptyList()
    }

    /**
     * 将搜索结果 DTO 列表映射为 Agent 实体列表
     * @param searchResults 搜索结果 DTO 列表
     * @return List<Agent> Agent 实体列表
     */
    fun mapSearchResultsToAgents(searchResults: List<AgentSearchResultDto>): List<Agent> {
        // Builds the same placeholder Agent as mapToAgent, except that search results carry no
        // diamond flag or popularity, so these are always false and 0.
        return searchResults.map { resultDto ->
            Agent(
                id = resultDto.id,
                agentCode = resultDto.agentCode,
                avatarUrl = resultDto.avatar,
                name = resultDto.name,
                gender = Gender.CUSTOMIZE,
                description = null,
                tags = mapAgentTags(resultDto.tags),
                mcpServers = emptyList(),
                tools = emptyList(),
                creatorId = "",
                isDiamondStar = false,
                popularity = 0L,
                customRole = null,
                greeting = null,
                scenario = null,
                coreSetting = null,
                mbti = null,
                sunConstellation = -1,
                moonConstellation = -1,
                risingConstellation = -1,
                occupation = null,
                personality = null,
                dialogueExample = null,
                visibility = Visibility.PUBLIC,
                creatorVisibility = CreatorVisibility.SHOW,
                agentCategoryItem = null,
                modelSettings = ModelSettings(
                    id = "",
                    temperature = 0.6f
                ), // 默认模型设置
                birthday = null
            )
        }
    }
}
