/*
 * Lists the currencies with a text code, display label, symbol, decimal count and an optional
 * store code. Three lookups find a currency from a string, and each one matches in its own way.
 */
package com.landalix.features.pay.domain.entity

/**
 * 虚拟货币类型
 * 组件：[CurrencyType]
 * 职责：用于描述虚拟货币类型。
 */
enum class CurrencyType(
    val code: String,
    val displayName: String,
    val symbol: String,
    val decimals: Int,
    val storeCode: String? = null, // Store 系统使用的货币代码
) {
    POINTS("Points", "积分", "⚡", 1, "points"),
    CREDITS("Credits", "信用点", "💎", 0, "credits"),
    KOLA("KOLA", "KOLA币", "🥤", 1, "kola"),
    /**
     * SIYA, USDC and USD have no store code, so fromStoreCode never returns them.
     */
    SIYA("SIYA", "SIYA币", "💜", 1),
    USDC("USDC", "USDC", "$", 1),
    USD("USD", "美元", "$", 2),
    ;

    /**
     * fromCode compares exactly, so "points" finds nothing, because POINTS has the code "Points".
     * fromStoreCode lowercases its input first, so "POINTS" finds POINTS.
     */
    companion object {
        /**
         * The input is uppercased first, so "points" and "Points" both give POINTS. An unmatched
         * string gives null.
         */
        fun fromApiString(apiString: String): CurrencyType? =
            when (apiString.uppercase()) {
                "POINTS" -> POINTS
                "CREDITS" -> CREDITS
                "KOLA" -> KOLA
                "SIYA" -> SIYA
                "USDC" -> USDC
                "USD" -> USD
                else -> entries.firstOrNull { it.code.equals(apiString, true) }
            }

        // 按货币代码精确查找
        fun fromCode(code: String): CurrencyType? = entries.firstOrNull { it.code == code }

        // Store 系统查找映射
        fun fromStoreCode(storeCode: String): CurrencyType? = entries.firstOrNull { it.storeCode == storeCode.lowercase() }
    }
}
