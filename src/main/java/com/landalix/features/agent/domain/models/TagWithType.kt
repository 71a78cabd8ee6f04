package com.landalix.features.agent.domain.models

// 定义带标签类型的名称
data class TagWithType(
    val type: TagType,
    val value: String,
    val displayName: String? = null // 可选：用于展示的名称
)
