package com.landalix.features.agent

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.features.agent.data.dto.AgentCreateDataDto
import com.landalix.features.agent.data.dto.AgentDiscoveryItemDto
import com.landalix.features.agent.data.dto.AgentTagDto
import com.landalix.features.agent.data.dto.BannerDto
import com.landalix.features.agent.data.dto.CharacterResponseDto
import com.landalix.features.agent.data.dto.ModelSettingsResponseDto
import com.landalix.features.agent.data.mapper.AgentCreateMapper
import com.landalix.features.agent.data.mapper.AgentDiscoveryMapper
import com.landalix.features.agent.domain.entity.JumpType
import com.landalix.features.shared.domain.models.CreatorVisibility
import com.landalix.features.shared.domain.models.Visibility
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The mapping rules the discover list, the banners and the edit form rest on. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AgentMapperRulesTest {

    @Test
    fun bannersGetPositionalIdsAndUnknownJumpTypesBecomeNone() {
        val banners = AgentDiscoveryMapper().mapToBannerList(
            listOf(BannerDto("Sale", null, "a.png", 3, "42"), BannerDto("Sale", "text", "b.png", 9, null))
        )
        assertEquals(listOf("Sale_0", "Sale_1"), banners.map { it.id })
        assertEquals(listOf(JumpType.AGENT, JumpType.NONE), banners.map { it.jumpType })
        assertEquals(listOf("", "text"), banners.map { it.content })
        assertEquals(listOf(true, false), banners.map { it.isLink })
    }

    @Test
    fun discoveryAgentPrefersDisplayTextAndDropsBlankTags() {
        val agent = AgentDiscoveryMapper().mapToAgent(
            AgentDiscoveryItemDto(
                "7", "code7", "Luna", null,
                listOf(AgentTagDto(7, "v", "Shown"), AgentTagDto(null, "raw", " "), AgentTagDto(null, "", null)),
                isDiamondStar = true, popularity = null,
            )
        )
        assertEquals(listOf("Shown", "raw"), agent.tags)
        assertEquals(0L, agent.popularity)
        assertEquals(true, agent.isDiamondStar)
    }

    @Test
    fun editFormFallsBackToPublicAndReadsCreatorFlag() {
        val dto = AgentCreateDataDto(
            id = "9", agentCode = "c9", name = "Orion", avatar = null,
            character = CharacterResponseDto(1, null, "calm", null, null, null, null, null, null),
            category = null, customRole = null, introduction = "intro", scene = null, greeting = null,
            conversationExamples = null, systemPrompt = null, coreSetting = null,
            modelSettings = ModelSettingsResponseDto("m1", null, "0.8", "1", "0", null, 0),
            promptSettings = null, tags = null, visibility = 5, isShowCreator = false,
        )
        val agent = AgentCreateMapper().mapFromCreateResponse(dto)
        assertEquals(Visibility.PUBLIC, agent.visibility)
        assertEquals(CreatorVisibility.HIDE, agent.creatorVisibility)
        assertEquals("intro", agent.description)
        assertEquals("calm", agent.personality)
    }
}
