package com.landalix.features.agent.data.cache

import com.landalix.core.common.api.session.UserSessionManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Agent 模块缓存键集中管理类
 * 
 * 职责：
 * 1. 统一管理所有Agent相关缓存key的生成逻辑
 * 2. 确保缓存key的一致性和可维护性
 * 3. 自动包含用户标识，实现用户隔离
 */
@Singleton
class AgentCacheKeys @Inject constructor(
    private val userSessionManager: UserSessionManager
) {
    
    /**
     * 生成用户隔离的缓存key
     * @param suffix key后缀
     * @return 完整的缓存key（用户隔离）
     */
    private fun getUserCacheKey(suffix: String): String {
        // The user part is resolved on every call, so a key taken before a user switch still names
        // the old user's entry.
        return userSessionManager.getUserCacheKey("agent", suffix)
    }
    
    // ==================== Agent 发现缓存 ====================
    
    /**
     * 获取发现列表缓存key
     * @return 缓存key（用户隔离）
     */
    fun getDiscoveryAgents(): String {
        // This key does not depend on the request, so every discovery query shares this one entry.
        return getUserCacheKey("discovery_list")
    }
    
    /**
     * 获取发现标签缓存key
     * @return 缓存key（用户隔离）
     */
    fun getDiscoveryTags(): String {
        return getUserCacheKey("discovery_tags")
    }
    
    // ==================== Agent 详情缓存 ====================
    
    /**
     * 获取 Agent 详情缓存key
     * @param agentId Agent ID
     * @return 缓存key（用户隔离）
     */
    fun getAgentDetail(agentId: String): String {
        // Each agentId gets its own entry, e.g. agentId "42" gives the suffix "detail_42".
        return getUserCacheKey("detail_${agentId}")
    }
    
    /**
     * 获取 Agent 评论缓存key
     * @param agentId Agent ID
     * @return 缓存key（用户隔离）
     */
    fun getAgentReview(agentId: String): String {
        return getUserCacheKey("review_${agentId}")
    }
    
    /**
     * 获取 Agent 亲密值缓存key
     * @param agentId Agent ID
     * @return 缓存key（用户隔离）
     */
    fun getAgentIntimacy(agentId: String): String {
        return getUserCacheKey("intimacy_${agentId}")
    }
    
    /**
     * 获取 Agent 人设书缓存key
     * @param agentId Agent ID
     * @return 缓存key（用户隔离）
     */
    fun getAgentCharacterBook(agentId: String): String {
        return getUserCacheKey("character_book_${agentId}")
    }
    
    // ==================== 轮播图缓存 ====================
    
    /**
     * 获取轮播图列表缓存key
     * @return 缓存key（用户隔离）
     */
    fun getBanners(): String {
        return getUserCacheKey("banners")
    }
    
    // ==================== 拉黑列表缓存 ====================
    
    /**
     * 获取拉黑列表缓存key
     * @return 缓存key（用户隔离）
     */
    fun getBlockedAgents(): String {
        return getUserCacheKey("blocked_list")
    }
    
    // ==================== 推荐标签缓存 ====================
    
    /**
     * 获取推荐标签列表缓存key
     * @return 缓存key（用户隔离）
     */
    fun getRecommendTags(): String {
        return getUserCacheKey("recommend_tags")
    }
    
    // ==================== 缓存清理辅助方法 ====================
    
    /**
     * 获取当前用户所有Agent缓存的清理模式
     * 
     * @return 清理模式（用户专用前缀）
     */
    fun getClearPattern(): String {
        val username = userSessionManager.getCurrentUsernameSync()
        // This prefix must stay the same as the one getUserCacheKey("agent", …) builds, or
        // clearing misses this user's keys. A null username falls back to "anonymous".
        return "agent_${username ?: "anonymous"}_"
    }
}
