/*
 * Maps the API's integer message content codes to enum values.
 */
package com.landalix.features.chat.domain.entity

// API消息内容类型枚举
// 使用整数类型：0: text，1: json
enum class ApiMessageContentType(val value: Int) {
    TEXT(0),
    JSON(1);

    companion object {
        fun fromValue(value: Int): ApiMessageContentType {
            // An unknown code, such as 2, becomes TEXT.
            return values().firstOrNull { it.value == value } ?: TEXT
        }
    }
}
