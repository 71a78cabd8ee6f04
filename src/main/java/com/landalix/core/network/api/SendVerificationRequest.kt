/*
 * Holds an email and a type string as a kotlinx.serialization class.
 */
package com.landalix.core.network.api

import kotlinx.serialization.Serializable

@Serializable
data class SendVerificationRequest(
    val email: String,
    val type: String
)
