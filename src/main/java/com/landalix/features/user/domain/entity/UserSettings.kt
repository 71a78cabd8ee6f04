/*
 * Immutable snapshot of one user's settings.
 */
package com.landalix.features.user.domain.entity

import java.util.Locale

/**
 * lastUpdatedAt defaults to construction time; copy() keeps the old value unless one is passed.
 */
data class UserSettings(
    val userId: String,
    val language: Locale,
    val theme: Theme,
    val hasLoginPassword: Boolean,
    val lastUpdatedAt: Long = System.currentTimeMillis()
)
