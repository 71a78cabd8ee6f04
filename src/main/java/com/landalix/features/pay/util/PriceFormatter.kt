package com.landalix.features.pay.util

import com.landalix.core.common.api.utils.NumberFormatter
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 价格格式化工具类
 * 提供灵活的价格格式化方法，同时考虑货币符号显示
 */
object PriceFormatter {

    /**
     * 格式化价格（不带货币符号）
     *
     * @param amount 原始金额
     * @param maxDecimalPlaces 最大小数位数
     * @param forceDecimalPlaces 是否强制保留固定小数位数
     * @return 格式化后的数字字符串
     */
    fun formatPrice(
        amount: BigDecimal,
        maxDecimalPlaces: Int = 2,
        forceDecimalPlaces: Boolean = false
    ): String {
        return if (forceDecimalPlaces) {
            // 统一精度
            NumberFormatter.formatDecimal(amount, maxDecimalPlaces)
        } else {
            // 保持原始精度，但限制最大小数位数
            val processed = amount.setScale(maxDecimalPlaces, RoundingMode.HALF_UP)
                .stripTrailingZeros()  // 移除末尾的0
            // stripTrailingZeros can leave a negative scale, e.g. 100.00 becomes 1E+2 with scale
            // -2, so any scale at or below zero is formatted as a whole number.
            if (processed.scale() <= 0) {
                NumberFormatter.formatInteger(processed)
            } else {
                // The stripped scale keeps only significant digits: 12.50 prints with one place,
                // while 12.345 rounds HALF_UP to 12.35.
                NumberFormatter.formatDecimal(processed, processed.scale())
            }
        }
    }

    /**
     * 格式化价格（带货币符号）
     *
     * @param amount 原始金额
     * @param currencyCode 货币符号
     * @param symbolPosition 符号位置
     * @param decimalPlaces 最大小数位数
     * @param forceDecimalPlaces 是否强制保留固定小数位数
     * @return 格式化后的价格字符串
     */
    fun formatPriceWithSymbol(
        amount: BigDecimal,
        currencyCode: String,
        symbolPosition: SymbolPosition = SymbolPosition.SUFFIX,
        decimalPlaces: Int = 2,
        forceDecimalPlaces: Boolean = false
    ): String {
        val numberPart = formatPrice(amount, decimalPlaces, forceDecimalPlaces)

        return when (symbolPosition) {
            SymbolPosition.PREFIX -> "$currencyCode$numberPart"
            // The suffix form puts a space before the symbol; the prefix form adds none.
            SymbolPosition.SUFFIX -> "$numberPart $currencyCode"
        }
    }
/**
 * 符号位置枚举
 */
enum class SymbolPosition {
    PREFIX,  // 前缀 (e.g., "$100.50")
    SUFFIX   // 后缀 (e.g., "100.50 USD")
}

}
