/*
 * Copies an AgentInfo into an AgentRecord and upserts it through agentDao. Failures are logged and
 * swallowed, so callers get no signal.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.storage.api.AgentInfo
import com.landalix.features.chat.data.local.entity.AgentRecord

/**
 * 保存 AI 角色到本地
 *
 * @param agentInfo 角色信息
 */
internal suspend fun ChatLocalRepository.saveAgentToLocal(agentInfo: AgentInfo) {
    try {
        // The scenario is stored as visualPrompt and the greeting as voiceConfig, and
        // backgroundPrompt is cleared. The agent is marked active, and each save stamps the
        // created, updated and synced times with the current clock.
        val entity = AgentRecord(
            id = agentInfo.id,
            name = agentInfo.name,
            avatarUrl = agentInfo.avatarUrl,
            category = agentInfo.category,
            customRole = agentInfo.customRole,
            backgroundUrl = agentInfo.backgroundImageUrl,
            backgroundPrompt = null,
            visualPrompt = agentInfo.scenario,
            voiceConfig = agentInfo.greeting,
            isActive = true,
            createdAt = System.currentTimeMillis(),
            updatedAt = System.currentTimeMillis(),
            syncedAt = System.currentTimeMillis()
        )
        agentDao.insertOrUpdate(entity)
    } catch (e: Exception) {
        logger.e(e, "Failed to save agent to local: ${agentInfo.id}")
    }
}
