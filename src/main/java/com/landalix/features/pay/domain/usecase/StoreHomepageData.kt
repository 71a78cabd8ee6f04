package com.landalix.features.pay.domain.usecase

import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Product
import java.math.BigDecimal

/**
 * Store homepage data
 */
data class StoreHomepageData(
    val currencyType: CurrencyType,
    val balance: BigDecimal,
    val products: List<Product>,
    val currencySymbol: String,
    val platformType: String
)
