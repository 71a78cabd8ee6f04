/*
 * Lists the payment channels, each with a display name, a code, whether it needs external
 * verification and the currencies it accepts. supportsCurrency checks a given currency against
 * that list.
 */
package com.landalix.features.pay.domain.entity

/**
 * 支付方式
 */
enum class PaymentMethod(
    val displayName: String,
    val code: String,
    val requiresExternalVerification: Boolean = false,  // 是否需要外部验证
    val supportedCurrencies: List<CurrencyType> = emptyList()  // 支持的币种列表，为空表示支持所有币种
) {
    GOOGLE_PLAY(
        displayName = "Google Play",
        code = "google_play",
        requiresExternalVerification = true,
        supportedCurrencies = listOf(CurrencyType.USD)
    ),
    CRYPTO(
        displayName = "加密货币",
        code = "crypto",
        requiresExternalVerification = true,
        supportedCurrencies = listOf(CurrencyType.USDC, CurrencyType.SIYA)
    ),
    CREDITS(
        displayName = "积分",
        code = "credits",
        requiresExternalVerification = false,
        supportedCurrencies = listOf(CurrencyType.CREDITS)
    );
    
    /**
     * 是否支持指定币种
     */
    fun supportsCurrency(currency: CurrencyType): Boolean {
        // An empty list would accept every currency, but all three entries set a non-empty list.
        // So CRYPTO accepts USDC and SIYA but rejects USD.
        return supportedCurrencies.isEmpty() || supportedCurrencies.contains(currency)
    }
}
