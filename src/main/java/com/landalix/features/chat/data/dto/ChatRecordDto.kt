package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

/**
 * 消息记录
 */
@Serializable
data class ChatRecordDto(
    // 对应 JSON "id"
    val id: String,
    // 对应 JSON "msgId"
    val msgId: String,
    // 对应 JSON "contextId"
    val contextId: String,
    // 对应 JSON "sessionId"
    val sessionId: String,
    // 对应 JSON "agentId"
    val agentId: String,
    // 对应 JSON "roleType": 角色
    val roleType: Int,
    // 对应 JSON "sourceType": 来源
    val sourceType: Int? = null,
    // 对应 JSON "content"
    val content: String? = null,
    // 对应 JSON "contentType": 消息类型
    val contentType: Int,
    // 对应 JSON "imageUrls": 图片URL数组,可为null
    val imageUrls: List<String>? = null,
    // 对应 JSON "voiceUrl": 语音url
    val voiceUrl: String? = null,
    // 对应 JSON "senderName": 发送者昵称
    val senderName: String? = null,
    // 对应 JSON "pointsDeducted": 消耗积分
    val pointsDeducted: Double? = null,
    // 对应 JSON "createTime"
    val createTime: String? = null
)
