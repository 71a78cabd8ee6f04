/*
 * Serializable per-user settings: language, theme, a login-password flag and a last-update Long.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps three snake_case JSON keys onto camelCase properties; the others use property
 * names.
 */
@Serializable
data class UserSettingsDto(
    @SerialName("user_id") val userId: String,
    val language: String,
    val theme: String,
    @SerialName("has_login_password") val hasLoginPassword : Boolean,
    @SerialName("last_updated_at") val lastUpdatedAt: Long
)
