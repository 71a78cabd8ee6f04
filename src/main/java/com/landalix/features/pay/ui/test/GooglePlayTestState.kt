/*
 * Holds immutable UI state for a Google Play test screen: initialization status, loading flag,
 * error texts and fetched products.
 */
package com.landalix.features.pay.ui.test

import com.landalix.features.pay.domain.entity.GooglePlaySku

data class GooglePlayTestState(
    val isInitialized: Boolean = false,
    val isLoading: Boolean = false,
    val initError: String? = null,
    val products: List<GooglePlaySku> = emptyList(),
    val errorMessage: String? = null
)
