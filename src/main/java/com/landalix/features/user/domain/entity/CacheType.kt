package com.landalix.features.user.domain.entity

/**
 * 缓存类型枚举
 *
 * 定义应用中可清理的不同类型的缓存数据。
 */
enum class CacheType {
    /**
     * 聊天相关的数据
     */
    CHAT_DATA,

    /**
     * 交易相关的数据
     */
    TRANSACTION_DATA,

    /**
     * Agent 相关的数据
     */
    AGENT_DATA,

    /**
     * 用户相关的数据
     */
    USER_DATA,

    /**
     * 媒体文件
     */
    MEDIA_FILES,

    /**
     * 临时文件
     */
    TEMP_FILES
}
