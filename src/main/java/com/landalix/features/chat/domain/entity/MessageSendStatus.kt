package com.landalix.features.chat.domain.entity

/**
 * 消息发送状态
 */
enum class MessageSendStatus {
    /** 发送中 */
    SENDING,
    /** 发送成功 */
    SUCCESS,
    /** 发送失败 */
    FAILED
}
