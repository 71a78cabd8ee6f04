/*
 * Serializable profile model for an agent, with its settings, persona text, star-sign numbers and
 * visibility flags. The birthday is encoded as an ISO-8601 date string. Its one computed property
 * picks the avatar address, preferring the first entry parsed from an attachment reference over
 * the plain avatar URL.
 */
package com.landalix.features.shared.domain.models

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import com.landalix.core.storage.api.AttachmentReferenceParser
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from input; displayAvatarUrl has no backing field, so it is
 * not serialized.
 */
@Serializable
data class Agent(
    val id: String,
    val name: String, // 名稱
    val gender: Gender, // 性别
    val customGender: String? = null, // 自定义性别
    val agentCode: String, // 角色編號
    val avatarUrl: String?, // 头像URL
    val avatarRef: String? = null,
    val customRole: String?, // 角色定位
    val coreSetting: String?, // 核心設定
    val personality: String?, // 性格特征
    val mcpServers: List<String>, // MCP服务器
    val tools: List<String>, // 工具类
    val creatorId: String, // 创作者ID
    val tags: List<String>, // 标签
    val isDiamondStar: Boolean, // 是否钻石星
    val popularity: Long, // 热度
    val description: String?, // 描述
    @Serializable(with = LocalDateIso8601Serializer::class)
    val birthday: LocalDate?, // 角色生日
    val occupation: String?, // 职业
    val mbti: String?, // MBTI
    val sunConstellation: Int, // 太阳星座
    val moonConstellation: Int, // 月亮星座
    val risingConstellation: Int, // 上升星座
    val scenario: String?, // 场景
    val greeting: String?, // 问候语
    val dialogueExample: String?, // 对话示例
    /** 多轮对话示例 */
    val conversationExamples: List<ConversationExample> = emptyList(),
    val visibility: Visibility, // 可见性
    val creatorVisibility: CreatorVisibility, // 创作者可见性
    val agentCategoryItem: AgentCategoryItem?, // 代理类别
    val modelSettings: ModelSettings, // 模型设置
) {
    // 有附件引用时取其第一个地址，否则使用 avatarUrl
    val displayAvatarUrl: String?
        get() {
            val currentAvatarRef = avatarRef
            // A null, empty or whitespace-only reference skips parsing, so "  " falls back to
            // avatarUrl.
            if (!currentAvatarRef.isNullOrBlank()) {
                // If parsing yields no entries, this returns null rather than falling back to
                // avatarUrl.
                return AttachmentReferenceParser.parse(currentAvatarRef).firstOrNull()?.url
            }
            // This can still be null when neither source is set.
            return avatarUrl
        }
}
