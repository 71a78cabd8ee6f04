/*
 * Serializable request body holding only an optional reason, defaulting to null.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class BlockAgentRequest(val reason: String? = null)
