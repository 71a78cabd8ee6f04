/*
 * Sign-up payload with required access and device tokens; userId and fbUserData default to null
 * when not supplied.
 */
package com.landalix.features.auth.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class FacebookSignUpRequestDto(
    val accessToken: String,
    val userId: String? = null,
    val firebaseDeviceToken: String,
    val fbUserData: String? = null,
)
