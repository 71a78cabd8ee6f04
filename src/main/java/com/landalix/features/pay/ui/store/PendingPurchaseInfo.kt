/*
 * Plain value holder for one purchase's token, order ID, package name, time and state.
 */
package com.landalix.features.pay.ui.store

data class PendingPurchaseInfo(
    val purchaseToken: String,
    val orderId: String,
    val packageName: String,
    val purchaseTime: Long,
    val purchaseState: Int
)
