/*
 * Holds one currency's code, store code, and label and icon resource ids.
 */
package com.landalix.features.user.ui.account.components

internal data class CurrencyConfig(
    val code: String,
    val storeCode: String,
    val labelResId: Int,
    val iconResId: Int,
)
