/*
 * Maps stored integer codes 0 to 5 to message delivery statuses.
 */
package com.landalix.features.chat.domain.entity

/**
 * 消息状态枚举
 */
enum class MessageStatus(val value: Int) {
    /** 待发送 */
    PENDING(0),
    /** 发送中 */
    SENDING(1),
    /** 已发送 */
    SENT(2),
    /** 已送达 */
    DELIVERED(3),
    /** 已读 */
    READ(4),
    /** 发送失败 */
    FAILED(5);

    companion object {
        /**
         * Unknown codes, such as 6, fall back to PENDING rather than throwing.
         */
        fun fromValue(value: Int): MessageStatus {
            return entries.find { it.value == value } ?: PENDING
        }
    }
}
