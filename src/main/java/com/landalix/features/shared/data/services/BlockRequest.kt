/*
 * Serializable request body holding an optional, nullable reason for a block.
 */
package com.landalix.features.shared.data.services

import kotlinx.serialization.Serializable

@Serializable
data class BlockRequest(val reason: String?)
