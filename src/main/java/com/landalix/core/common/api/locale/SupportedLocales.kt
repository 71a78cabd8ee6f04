package com.landalix.core.common.api.locale

import java.util.Locale

/**
 * 全局支持的语言配置
 *
 * 使用 java.util.Locale 管理多语言支持
 *
 * 当前支持的语言列表：
 * - 英文 (en): English
 * - 简体中文 (zh-CN): 简体中文
 * - 繁体中文 (zh-TW): 繁體中文
 * - 日文 (ja): 日本語
 * - 韩文 (ko): 한국어
 */
public object SupportedLocales {
    /** 英文 - English */
    public val ENGLISH: Locale = Locale("en")

    /** 简体中文 - Simplified Chinese */
    public val SIMPLIFIED_CHINESE: Locale = Locale("zh", "CN")

    /** 繁体中文 - Traditional Chinese */
    public val TRADITIONAL_CHINESE: Locale = Locale("zh", "TW")

    /** 日文 - Japanese */
    public val JAPANESE: Locale = Locale("ja")

    /** 韩文 - Korean */
    public val KOREAN: Locale = Locale("ko")

    /**
     * 所有支持的语言列表
     */
    public val ALL: List<Locale> =
        listOf(
            ENGLISH,
            SIMPLIFIED_CHINESE,
            TRADITIONAL_CHINESE,
            JAPANESE,
            KOREAN,
        )

    /**
     * 根据语言代码获取对应的 Locale
     *
     * @param code 语言代码 (en, zh-CN, zh-TW, ja, ko)
     * @return 对应的 Locale，如果不支持则返回 null
     */
    public fun fromCode(code: String): Locale? =
        when (code) {
            "en" -> ENGLISH
            "zh-CN" -> SIMPLIFIED_CHINESE
            "zh-TW" -> TRADITIONAL_CHINESE
            "ja" -> JAPANESE
            "ko" -> KOREAN
            else -> null
        }

    /**
     * 获取 Locale 的语言代码
     *
     * @param locale 语言 Locale
     * @return 语言代码
     */
    public fun toCode(locale: Locale): String =
        when {
            // en, ja and ko check only the language, so en-US gives "en". Any other zh country,
            // e.g. zh-HK, and any other language, e.g. fr, fall to "zh-CN". So fromCode(toCode(x))
            // never returns null.
            locale.language == "en" -> "en"
            locale.language == "zh" && locale.country == "CN" -> "zh-CN"
            locale.language == "zh" && locale.country == "TW" -> "zh-TW"
            locale.language == "ja" -> "ja"
            locale.language == "ko" -> "ko"
            else -> "zh-CN" // 默认返回简体中文
        }
}
