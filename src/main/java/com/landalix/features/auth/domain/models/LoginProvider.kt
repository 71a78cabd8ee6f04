/*
 * Login methods a token can be tagged with; AuthToken defaults to EMAIL.
 */
package com.landalix.features.auth.domain.models

enum class LoginProvider {
    EMAIL,
    PASSWORD,
    GOOGLE,
    FACEBOOK
}
