/*
 * Models a store item whose price is a BigDecimal tagged with a CurrencyType, and derives display
 * text and purchase flags from it. Name and description lookups fall back from the requested
 * language to English and then to the base field. formatPrice builds price strings itself with a
 * fixed scale per currency. formatPriceForDisplay instead delegates to PriceFormatter, labelled by
 * getDisplayCurrency, and formatSubscriptionPrice adds a billing suffix to that result.
 * Availability, discount and billing cycle come from status, stock, originalPrice and the optional
 * details.
 */
package com.landalix.features.pay.domain.entity

import com.landalix.features.pay.util.PriceFormatter
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 商品实体
 */
data class Product(
    val id: String,
    val name: String,
    val description: String,
    val localizedNames: Map<String, String>? = null,
    val localizedDescriptions: Map<String, String>? = null,
    val itemType: String,
    val imageUrl: String?,
    val price: BigDecimal,
    val priceCurrency: CurrencyType,
    val originalPrice: BigDecimal? = null,
    val status: ProductStatus,
    val stock: Int = -1, // -1 无限库存
    val limitPerUser: Int = -1,
    val tags: List<String> = emptyList(),
    val sortOrder: Int = 0,
    val isHot: Boolean = false,
    val isRecommended: Boolean = false,
    val createdAt: Long,
    val updatedAt: Long,
    val details: ProductDetails? = null
) {
    /**
     * 根据当前语言环境获取本地化商品名称
     */
    fun getLocalizedName(languageCode: String): String {
        // An empty translation counts as missing, so for "fr" with {"fr": "", "en": "Coins"} the
        // result is "Coins"; a null map goes straight to name.
        return localizedNames?.get(languageCode)?.takeIf { it.isNotEmpty() }
            ?: localizedNames?.get("en")?.takeIf { it.isNotEmpty() }
            ?: name
    }

    /**
     * 根据当前语言环境获取本地化商品描述
     */
    fun getLocalizedDescription(languageCode: String): String {
        return localizedDescriptions?.get(languageCode)?.takeIf { it.isNotEmpty() }
            ?: localizedDescriptions?.get("en")?.takeIf { it.isNotEmpty() }
            ?: description
    }

    /**
     * 格式化价格显示
     */
    fun formatPrice(): String {
        // The when over priceCurrency is exhaustive, so adding a CurrencyType value will not
        // compile until it gets a branch here.
        return when (priceCurrency) {
            // HALF_UP to one place turns 29.95 into 30.0, which is then followed by the symbol.
            CurrencyType.POINTS -> {
                // 积分:显示一位小数(如 30.0 Points)
                "${price.setScale(1, RoundingMode.HALF_UP).toPlainString()} ${priceCurrency.symbol}"
            }
            // toLong drops the fraction without rounding, so 12.9 is shown as 12.
            CurrencyType.CREDITS -> {
                // 贡献值:仅显示整数(无需小数)
                "${price.toLong()} ${priceCurrency.symbol}"
            }
            CurrencyType.KOLA -> {
                // Kola：显示 2 位小数
                "${price.setScale(2, RoundingMode.HALF_UP).toPlainString()} ${priceCurrency.symbol}"
            }
            // After setScale(8) the plain string always contains a decimal point, so trimming
            // zeros only removes fraction digits: 100.00000000 becomes "100." and then "100", and
            // 1.50000000 becomes "1.5".
            CurrencyType.SIYA -> {
                // Siya：
                // - 四舍五入到 8 位小数后非 0：去除末尾无效的 0
                // - 四舍五入到 8 位小数后为 0：显示 0.00000000
                val scaled = price.setScale(8, RoundingMode.HALF_UP)
                val plain = scaled.toPlainString()
                // compareTo ignores scale, so any amount that rounds to zero at 8 places, such as
                // 0.000000004, is shown as the fixed zero string and not trimmed to nothing.
                val displayValue = if (scaled.compareTo(java.math.BigDecimal.ZERO) == 0) {
                    "0.00000000"
                } else {
                    // 去除末尾无效的 0
                    plain.trimEnd('0').trimEnd('.')
                }
                "$displayValue ${priceCurrency.symbol}"
            }
            CurrencyType.USDC -> {
                // USDC：显示6位小数
                "${price.setScale(6, RoundingMode.HALF_UP).toPlainString()} ${priceCurrency.symbol}"
            }
            // Only USD puts the symbol first, with no space.
            CurrencyType.USD -> {
                // USD: 标准货币格式
                "${priceCurrency.symbol}${price.setScale(2, RoundingMode.HALF_UP).toPlainString()}"
            }
        }
    }

    /**
     * 获取带币种符号的本地化价格显示（用于商品列表显示）
     * 参照 PriceFormatter.formatPriceWithSymbol() 的显示逻辑
     *
     * 显示规则：
     * - POINTS: 保留 1 位小数，币种代码后缀
     * - CREDITS: 显示整数，币种代码后缀
     * - KOLA/USDC: 显示 2 位小数，币种代码后缀
     * - SIYA: 8 位小数，币种代码后缀
     * - USD:  显示 2 位小数，前缀符号
     */
    fun formatPriceForDisplay(): String {
        // The currency label can differ from priceCurrency, but the branch below still picks the
        // decimal places from priceCurrency.
        val displayCurrency = getDisplayCurrency()
        val amount = price
        val symbol = displayCurrency.symbol
        val currencyCode = displayCurrency.code
        
        // The last positional false is the fifth argument to formatPriceWithSymbol in every
        // branch.
        return when (priceCurrency) {
            CurrencyType.POINTS -> {
                // 积分：保留 1 位小数
                PriceFormatter.formatPriceWithSymbol(
                    amount = amount,
                    currencyCode = currencyCode,
                    symbolPosition = PriceFormatter.SymbolPosition.SUFFIX,
                    decimalPlaces = 1,
                    false
                )
            }
            CurrencyType.CREDITS -> {
                // 贡献值：仅显示整数
                PriceFormatter.formatPriceWithSymbol(
                    amount = amount,
                    currencyCode = currencyCode,
                    symbolPosition = PriceFormatter.SymbolPosition.SUFFIX,
                    decimalPlaces = 0,
                    false
                )
            }
            CurrencyType.KOLA, CurrencyType.USDC -> {
                // Kola/USDC：显示 2 位小数
                PriceFormatter.formatPriceWithSymbol(
                    amount = amount,
                    currencyCode = currencyCode,
                    symbolPosition = PriceFormatter.SymbolPosition.SUFFIX,
                    decimalPlaces = 2,
                    false
                )
            }
            CurrencyType.SIYA -> {
                // Siya：委托给 formatPriceWithSymbol，采用 decimalPlaces=8 保留8位小数
                PriceFormatter.formatPriceWithSymbol(
                    amount = amount,
                    currencyCode = currencyCode,
                    symbolPosition = PriceFormatter.SymbolPosition.SUFFIX,
                    decimalPlaces = 8,
                    false
                )
            }
            // The display currency's symbol is passed in the currencyCode slot, so the prefix is a
            // symbol rather than a code.
            CurrencyType.USD -> {
                // USD：前缀符号形式
                PriceFormatter.formatPriceWithSymbol(
                    amount = amount,
                    currencyCode = symbol,  // 传入 $ 符号
                    symbolPosition = PriceFormatter.SymbolPosition.PREFIX,
                    decimalPlaces = 2,
                    false
                )
            }
        }
    }

    /**
     * 获取带币种符号的本地化订阅价格显示（用于商品订阅列表显示）
     * 基于 formatPriceForDisplay() + billingCycle 判断周期
     *
     * - 周期后缀: "/月" (MONTHLY) 或 "/年" (YEARLY)
     */
    fun formatSubscriptionPrice(): String {
        val basePrice = formatPriceForDisplay()
        // A null details value, or a cycle that is neither monthly nor yearly, returns the base
        // price unchanged.
        return when (details?.billingCycle) {
            BillingCycle.MONTHLY -> "$basePrice/月"
            BillingCycle.YEARLY -> "$basePrice/年"
            else -> basePrice
        }
    }

    /**
     * 是否可购买
     */
    fun isAvailable(): Boolean {
        // Stock -1 means unlimited and 0 means sold out; any other negative value also makes the
        // item unavailable.
        return status == ProductStatus.ACTIVE &&
                (stock == -1 || stock > 0)
    }

    /**
     * 是否有折扣
     */
    fun hasDiscount(): Boolean {
        // The comparison uses compareTo, so 10.0 against 10 is not a discount.
        return originalPrice != null && originalPrice > price
    }

    /**
     * 折扣百分比
     */
    fun getDiscountPercentage(): Int {
        // The quotient keeps the scale of the dividend, so with whole-number prices 30 and 20 the
        // calculation 1000/30 rounds HALF_EVEN to 33.
        return if (hasDiscount() && originalPrice != null) {
            ((originalPrice.subtract(price)).multiply(BigDecimal(100)).divide(originalPrice, RoundingMode.HALF_EVEN)).toInt()
        } else 0
    }

    /**
     * Google Play商品ID
     */
    val googlePlayProductId: String
        get() = id

    /**
     * 是否为订阅商品
     */
    val isSubscription: Boolean
        get() = details?.billingCycle?.isSubscription == true

    /**
     * 获取订阅周期（如果是订阅商品）
     */
    fun getBillingCycle(): BillingCycle {
        // ONE_TIME is the default when details or its billingCycle is null.
        return details?.billingCycle ?: BillingCycle.ONE_TIME
    }

    /**
     * 获取显示货币（API可指定不同于priceCurrency的显示货币）
     * displayCurrency为空或无法识别时使用priceCurrency
     */
    /**
     * The credited quantity of the product (base plus bonus as the store lists it), formatted for display.
     */
    fun getFormattedTotalCredits(): String =
        PriceFormatter.formatPrice(BigDecimal(details?.totalQuantity?.toString() ?: "0"))

    fun getDisplayCurrency(): CurrencyType {
        // Used only when details gives a non-empty currency code that the lookup resolves;
        // otherwise priceCurrency is returned.
        return details?.displayCurrency
            ?.takeIf { it.isNotEmpty() }
            ?.let { CurrencyType.fromCode(it) }
            ?: priceCurrency // priceCurrency 非空，兜底返回
    }
}
