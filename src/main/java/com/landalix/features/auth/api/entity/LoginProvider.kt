package com.landalix.features.auth.api.entity

/**
 * Supported login providers
 */
enum class LoginProvider{
    /**
     * AuthToken defaults its provider to EMAIL when none is given.
     */
    EMAIL,
    PASSWORD,
    GOOGLE,
    FACEBOOK,
}
