package com.landalix.features.chat.domain.entity

/**
 * 聊天消息流类型
 * 用于对话中，大模型后端向前端返回的消息类型
 * @property METADATA 元数据
 * @property DIALOGUE 对话内容
 * @property DESCRIPTION 描述内容
 * @property SVG SVG 内容
 * @property INTIMACY_CHANGE 亲密度变化
 * @property POINTS_DEDUCTED 点数扣除信息
 * @property DONE 结束标志
 * @property ERROR 错误消息
 */
enum class ChatStreamMessageType {
    /**
     * Tags each MessageChunk through its streamType; DONE and ERROR also exist as separate
     * ChatStreamResponse cases.
     */
    METADATA,           // 元数据
    DIALOGUE,           // 对话内容
    DESCRIPTION,        // 描述内容
    SVG,                // SVG 内容
    INTIMACY_CHANGE,    // 亲密度变化
    POINTS_DEDUCTED,   // 点数扣除信息
    DONE,               // 结束标志
    ERROR               // 错误消息
}
