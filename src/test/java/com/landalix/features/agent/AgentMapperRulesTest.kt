/*
 * Calls AgentDiscoveryMapper directly on hand-built DTOs and checks the rules it applies to banner
 * ids, jump types, content and links, and to an agent's tags, popularity and diamond star flag.
 */
package com.landalix.features.agent

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.features.agent.data.dto.AgentDiscoveryItemDto
import com.landalix.features.agent.data.dto.AgentTagDto
import com.landalix.features.agent.data.dto.BannerDto
import com.landalix.features.agent.data.mapper.AgentDiscoveryMapper
import com.landalix.features.agent.domain.entity.JumpType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The mapping rules the discover list and its banners rest on. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AgentMapperRulesTest {

    @Test
    fun bannersGetPositionalIdsAndUnknownJumpTypesBecomeNone() {
        val banners = AgentDiscoveryMapper().mapToBannerList(
            listOf(BannerDto("Sale", null, "a.png", 3, "42"), BannerDto("Sale", "text", "b.png", 9, null))
        )
        // Both banners have the same first field, so each id is that text plus its index in the
        // list: Sale_0 and Sale_1.
        assertEquals(listOf("Sale_0", "Sale_1"), banners.map { it.id })
        // The banner with 3 must map to AGENT; the one with 9 must fall back to NONE.
        assertEquals(listOf(JumpType.AGENT, JumpType.NONE), banners.map { it.jumpType })
        // Null content becomes an empty string.
        assertEquals(listOf("", "text"), banners.map { it.content })
        // isLink follows the last field: "42" gives true, null gives false.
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
        // The first tag shows Shown over v; the second keeps raw since its display text is blank;
        // the third, with empty and null text, is dropped.
        assertEquals(listOf("Shown", "raw"), agent.tags)
        // A null popularity becomes 0L.
        assertEquals(0L, agent.popularity)
        assertEquals(true, agent.isDiamondStar)
    }
}
