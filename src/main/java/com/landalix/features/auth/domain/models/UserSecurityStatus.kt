package com.landalix.features.auth.domain.models

/** How the signed-in account can prove itself: a login password and/or a bound e-mail. */
data class UserSecurityStatus(
    val hasPassword: Boolean,
    val hasEmail: Boolean
)
