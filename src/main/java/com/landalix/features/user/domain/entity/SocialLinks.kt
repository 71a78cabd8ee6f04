package com.landalix.features.user.domain.entity

/**
 * SocialLinks - social media links
 * Twitter/Discord/Xiaohongshu URLs
 */
data class SocialLinks(
    val twitter: String = "https://x.com/example_account",
    val discord: String = "https://discord.gg/EXAMPLE_INVITE",
    val xiaohongshu: String = "https://www.xiaohongshu.com/user/profile/EXAMPLE_PROFILE_ID"
)
