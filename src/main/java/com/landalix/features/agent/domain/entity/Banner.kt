/*
 * Describes a banner with title, content, cover image and an optional jump target.
 */
package com.landalix.features.agent.domain.entity

/**
 * isLink is true only when jumpType is not NONE and jumpLink is neither null nor empty.
 */
data class Banner(
    val id: String = "",
    val title: String,
    val content: String,
    val coverImg: String,
    val jumpType: JumpType,
    val jumpLink: String? = null, // 跳转URL
) {
    /**
     * 判断是否可点击
     */
    val isLink: Boolean
        get() = jumpType != JumpType.NONE && !jumpLink.isNullOrEmpty()
}
