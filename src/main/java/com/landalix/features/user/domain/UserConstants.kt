/*
 * Groups compile-time constants for the user feature. SocialLinks holds the external community and
 * profile addresses, and Settings holds the fallback language tag, the theme value and the
 * notification switch.
 */
package com.landalix.features.user.domain

/**
 * These are const vals, so each use site inlines its value, and callers compiled against an old
 * value keep it until they are recompiled.
 */
object UserConstants {

    // ========================================
    // 社交媒体链接
    // ========================================

    object SocialLinks {
        /**
         * Discord 社区链接
         */
        const val DISCORD_URL = "https://discord.example/invite-code"

        /**
         * 小红书官方账号
         */
        const val XIAOHONGSHU_URL = "https://xiaohongshu.example/user/profile/000000000000000000000000"

        /**
         * X (Twitter) 官方账号
         */
        const val TWITTER_URL = "https://x.example/app_account"
    }

    // ========================================
    // 设置默认值
    // ========================================

    object Settings {
        /**
         * 默认语言代码
         */
        const val DEFAULT_LANGUAGE = "zh-CN"

        /**
         * 默认主题
         */
        const val DEFAULT_THEME = "system"

        /**
         * 默认通知开关状态
         */
        const val DEFAULT_NOTIFICATION = true
    }
}
