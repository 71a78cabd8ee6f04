/*
 * Enumerates the kinds of content a message may carry, including mixed.
 */
package com.landalix.features.chat.domain.entity

enum class MessageContentType {
    TEXT,
    JSON,
    IMAGE,
    AUDIO,
    VIDEO,
    FILE,
    MIXED  // 混合类型消息
}
