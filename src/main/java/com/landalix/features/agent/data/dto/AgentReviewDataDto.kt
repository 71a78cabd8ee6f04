package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings every key, nullable ones included, must
 * be present in the input or decoding fails.
 */
@Serializable
data class AgentReviewDataDto(
    val id: String, // 角色ID
    val agentCode: String, // 角色代码
    val name: String, // 角色名称
    val avatar: String?, // 头像URL
    val character: CharacterDto, // 角色详细信息
    val customRole: String?, // 自定义角色描述
    val introduction: String?, // 简介
    val tags: List<ReviewTagDto>?, // 标签列表
    val statistics: StatisticsDto?, // 统计数据
    val creator: String?, // 创建者
    val characterBooks: List<CharacterBookDto>?, // 角色书籍列表
    val maxCharacterBookCreationCount: Int?, // 最大角色书创建数量
    val remainingCharacterBookCreationCount: Int?, // 剩余角色书创建次数
    val isDiamondStar: Boolean?, // 是否为钻石明星
    val intimacy: ReviewIntimacyDto?, // 亲密度信息
    val ownerId: String?, // 所有者ID
    val isOwner: Boolean, // 是否为所有者
    val context: LastContext?
)
