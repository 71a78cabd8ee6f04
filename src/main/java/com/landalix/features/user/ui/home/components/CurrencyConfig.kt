package com.landalix.features.user.ui.home.components

/**
 * Display configuration for a currency: its key, label string resource and icon resource.
 */
private data class CurrencyConfig(val key: String, val labelResId: Int, val iconResId: Int)
