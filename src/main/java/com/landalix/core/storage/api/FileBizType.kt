package com.landalix.core.storage.api

/**
 * 文件业务类型枚举
 *
 * @property value Int 业务类型值
 * @property description String 业务类型描述
 */
enum class FileBizType(
    val value: Int,
    val description: String
) {
    /**
     * Values are explicit and skip 5 to 8, so use value, not ordinal.
     */
    AVATAR(0, "头像"),
    CHAT(1, "聊天"),
    POST(2, "瞬间"),
    PRODUCT(3, "商品"),
    KNOWLEDGE(4, "知识库"),
    OTHERS(9, "其他")
}
