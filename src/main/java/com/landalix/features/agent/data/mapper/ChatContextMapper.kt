package com.landalix.features.agent.data.mapper

import com.landalix.features.agent.data.dto.LastContext
import com.landalix.features.agent.domain.entity.ChatContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * ChatContext 数据映射器
 * 负责将对话上下文相关的数据传输对象（DTO）转换为领域实体。
 */
@Singleton
class ChatContextMapper @Inject constructor() {

    /**
     * 将 LastContext 映射为 ChatContext
     * @param dto LastContext DTO
     * @return ChatContext
     */
    fun toDomain(dto: LastContext): ChatContext {
        // Only contextId and agentCategoryId are carried over into ChatContext.
        return ChatContext(
            contextId = dto.contextId,
            agentCategoryId = dto.agentCategoryId
        )
    }
}
