/*
 * Turns Long, Int, Double and BigDecimal values into display strings with comma grouping, fixed
 * decimals, K/M/B abbreviations or trimmed decimals. Each DecimalFormat uses Locale.US symbols, so
 * the separators are comma and dot whatever the device locale. The Int, Double and BigDecimal
 * overloads convert their input and delegate to the Long or Double versions. Where rounding
 * happens in BigDecimal, it is HALF_UP.
 */
package com.landalix.core.common.api.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 通用数字格式化工具类
 * 统一处理项目中所有数字相关的格式化
 */
object NumberFormatter {

    /**
     * 格式化为千分位（用于Long类型，如销量、库存等）
     * 例如：1234567 -> "1,234,567"
     */
    fun formatInteger(value: Long): String {
        val formatter = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
        return formatter.format(value)
    }

    /**
     * 格式化为千分位（用于Int类型）
     * 例如：123456 -> "123,456"
     */
    fun formatInteger(value: Int): String {
        return formatInteger(value.toLong())
    }

    /**
     * 格式化为千分位（用于BigDecimal类型的整数部分）
     * 例如：BigDecimal("1234.99") -> "1,235" (四舍五入)
     */
    fun formatInteger(value: BigDecimal): String {
        // Rounds to a whole number before toLong, so 1234.5 becomes 1235 instead of being
        // truncated to 1234.
        return formatInteger(value.setScale(0, RoundingMode.HALF_UP).toLong())
    }

    /**
     * 格式化为千分位（指定小数位数）
     * 例如：decimalPlaces = 1 时，4.5 -> "4.5", 1234.56 -> "1,234.6"
     */
    fun formatDecimal(value: Double, decimalPlaces: Int): String {
        // Patterns always print exactly decimalPlaces digits; for example 3 builds "#,##0.000", so
        // 4.5 gives "4.500".
        val pattern = when (decimalPlaces) {
            0 -> "#,###"
            1 -> "#,##0.0"
            2 -> "#,##0.00"
            else -> "#,##0.${"0".repeat(decimalPlaces)}"
        }
        val formatter = DecimalFormat(pattern, DecimalFormatSymbols(Locale.US))
        return formatter.format(value)
    }

    /**
     * 格式化为千分位（指定小数位数，用于BigDecimal）
     * 例如：decimalPlaces = 1 时，BigDecimal("1234.56") -> "1,234.6"
     */
    fun formatDecimal(value: BigDecimal, decimalPlaces: Int): String {
        // Rounds HALF_UP in BigDecimal before converting, so the double reaching DecimalFormat
        // already has decimalPlaces digits.
        return formatDecimal(value.setScale(decimalPlaces, RoundingMode.HALF_UP).toDouble(), decimalPlaces)
    }

    /**
     * 格式化为货币（保留2位小数，带千分位）
     * 例如：1234.56 -> "1,234.56"
     */
    fun formatCurrency(value: Double): String {
        return formatDecimal(value, 2)
    }

    /**
     * 格式化为货币（保留2位小数，带千分位，用于BigDecimal）
     * 例如：BigDecimal("1234.56") -> "1,234.56"
     */
    fun formatCurrency(value: BigDecimal): String {
        return formatDecimal(value, 2)
    }

    /**
     * 格式化大数字（自动简化，向下取整）
     * 例如：123 -> "123", 12345 -> "12K", 1234567 -> "1M", 1234567890 -> "1B"
     */
    fun formatCompact(value: Long): String {
        return when {
            // Integer division truncates, so 1_999_999 gives "1M". A negative value never matches
            // a branch, so -5000 prints "-5000".
            value >= 1_000_000_000 -> "${value / 1_000_000_000}B"
            value >= 1_000_000 -> "${value / 1_000_000}M"
            value >= 1_000 -> "${value / 1_000}K"
            else -> value.toString()
        }
    }

    /**
     * 格式化大数字（自动简化，用于Int类型）
     */
    fun formatCompact(value: Int): String {
        return formatCompact(value.toLong())
    }

    /**
     * 格式化大数字（自动简化，用于Double类型）
     */
    fun formatCompact(value: Double): String {
        // toLong truncates toward zero, so 999.9 gives "999".
        return formatCompact(value.toLong())
    }

    /**
     * 格式化大数字（自动简化，用于BigDecimal类型）
     */
    fun formatCompact(value: BigDecimal): String {
        return formatCompact(value.toLong())
    }

    /**
     * 智能格式化：根据是否为整数自动选择格式
     * - 整数：千分位
     * - 小数：保留指定小数位数，去掉末尾0
     */
    fun formatSmart(value: BigDecimal, maxDecimalPlaces: Int = 2): String {
        val scaled = value.setScale(maxDecimalPlaces, RoundingMode.HALF_UP)
        // A zero remainder modulo 1 means the rounded value is whole; 2.004 at 2 places rounds to
        // 2.00 and prints "2". Otherwise trailing zeros and then a bare dot are trimmed, so 1.50
        // prints "1.5".
        return if (scaled.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0) {
            // 整数
            formatInteger(scaled)
        } else {
            // 有小数部分
            formatDecimal(scaled, maxDecimalPlaces)
                .trimEnd('0')
                .trimEnd('.')
        }
    }
}
