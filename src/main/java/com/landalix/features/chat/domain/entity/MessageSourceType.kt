/*
 * Maps nullable integer codes to message origins.
 */
package com.landalix.features.chat.domain.entity

/**
 * 消息来源类型
 */
enum class MessageSourceType(val value: Int) {
    /** 普通对话消息 */
    NORMAL(0),
    /** 场景对话消息 */
    SCENE(1),
    /** 开场白/问候语 */
    GREETING(2);

    companion object {
        /**
         * Null never matches an entry, so null or an unknown code like 9 yields NORMAL.
         */
        fun fromValue(value: Int?): MessageSourceType {
            return entries.find { it.value == value } ?: NORMAL
        }
    }
}
