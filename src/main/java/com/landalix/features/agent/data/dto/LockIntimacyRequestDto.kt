/*
 * Serializable request body that pairs a context id with an intimacy id.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class LockIntimacyRequestDto(val contextId: String, val intimacyId: String)
