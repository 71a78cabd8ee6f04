package com.landalix.features.auth.ui.login

import androidx.compose.runtime.Stable

/**
 * Login mode selection for the login screen
 */
@Stable
enum class LoginMode {
    /**
     * A new mode breaks exhaustive `when` expressions that lack an else branch.
     */
    EMAIL_VERIFICATION,  // Email + verification code
    USERNAME_PASSWORD,   // Username + password
}
