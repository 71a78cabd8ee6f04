/*
 * Carries a Google ID token and a Firebase device token for a login request.
 */
package com.landalix.features.auth.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class GoogleLoginRequestDto(
    val idToken: String,
    val firebaseDeviceToken: String,
)
