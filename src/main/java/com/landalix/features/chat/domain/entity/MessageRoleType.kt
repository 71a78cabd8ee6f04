/*
 * Maps stored integer codes to message roles.
 */
package com.landalix.features.chat.domain.entity

/**
 * 消息角色类型
 */
enum class MessageRoleType(val value: Int) {
    /** 用户消息 */
    USER(0),
    /** AI助手消息 */
    ASSISTANT(1),
    /** 系统消息 */
    SYSTEM(2),
    /** 工具调用消息 */
    TOOL(3);

    companion object {
        /**
         * Unknown codes, such as 7, fall back to USER rather than throwing.
         */
        fun fromValue(value: Int): MessageRoleType {
            return entries.find { it.value == value } ?: USER
        }
    }
}
