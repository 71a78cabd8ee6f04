package com.landalix.features.pay.domain.entity

import java.math.BigDecimal

/**
 * Domain Entity: Order
 * Represents a payment order in the business domain
 *
 * - Supports CRYPTO, FIAT, and CREDITS payment types
 * - Includes receiving addresses list for crypto payments
 * - Includes payment info (paymentUrl, qrCodeUrl) for fiat payments
 */
data class Order(
    val id: String,                                 // Order identifier
    val orderUuid: String? = null,                  // Order UUID
    val productCode: String,                        // Product code
    val quantity: Int,                              // Purchase quantity
    val amount: BigDecimal,                         // Payment amount
    val paymentType: String,                        // "CRYPTO", "FIAT", "CREDITS"
    val symbol: String? = null,                     // Cryptocurrency symbol (BTC, ETH, etc.)
    val receivingAddresses: List<ReceivingAddress>? = null,  // Receiving addresses for crypto payments
    val paymentUrl: String? = null,                 // Payment URL for fiat payments
    val qrCodeUrl: String? = null,                  // QR Code URL for fiat payments
    val expiryMinutes: Int? = null,                 // Order expiry time in minutes
    val status: OrderStatus = OrderStatus.CREATED,
    val createdAt: Long = System.currentTimeMillis()
) {
    /**
     * Get first receiving address (for crypto payments)
     * Returns Pair<address, chainType> or null
     */
    fun getFirstReceivingAddress(): Pair<String, String>? {
        // A null list and an empty list both yield null; only the first entry counts, so list
        // order decides which chain is reported.
        val firstAddr = receivingAddresses?.firstOrNull()
        // The pair holds the address first and the chain type second.
        return if (firstAddr != null) Pair(firstAddr.address, firstAddr.chainType) else null
    }

    /**
     * Get receiving address for a specific blockchain (case-insensitive match)
     * @param chain Chain type
     */
    fun getReceivingAddressForChain(chain: String): String? {
        // When several entries share a chain, the first match wins; a null list or no match gives
        // null.
        return receivingAddresses?.find {
            // Case is ignored, so "eth" matches an entry stored as "ETH".
            it.chainType.equals(chain, ignoreCase = true)
        }?.address
    }

    /**
     * Check if this is a credits payment
     */
    val isCreditsPayment: Boolean
        get() = paymentType.equals("CREDITS", ignoreCase = true)

    /**
     * Check if this is a crypto payment
     */
    val isCryptoPayment: Boolean
        get() = paymentType.equals("CRYPTO", ignoreCase = true)

    /**
     * Check if this is a fiat payment
     */
    val isFiatPayment: Boolean
        get() = paymentType.equals("FIAT", ignoreCase = true)
}
