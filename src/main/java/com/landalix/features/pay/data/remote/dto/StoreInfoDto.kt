/*
 * Holds a serializable store payload with four optional sub-store entries, plus user, platform and
 * requested store type values.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Sub-store fields default to null, but the last three have no default, so every constructor call
 * must pass them.
 */
@Serializable
data class StoreInfoDto(
    val points: SubStoreDto? = null,
    val kola: SubStoreDto? = null,
    val credits: SubStoreDto? = null,
    val siya: SubStoreDto? = null,
    val userId: String?,
    val platformType: String?,
    val requestedStoreTypes: List<Int>?
)
