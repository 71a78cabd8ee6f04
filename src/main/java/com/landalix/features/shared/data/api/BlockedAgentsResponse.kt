/*
 * Response envelope for blocked agents; data defaults to null and success to false when the
 * payload omits them.
 */
package com.landalix.features.shared.data.api

import kotlinx.serialization.Serializable

@Serializable
data class BlockedAgentsResponse(
    val code: Int,
    val message: String,
    val data: BlockedAgentsPage? = null,
    val success: Boolean = false
)
