/*
 * Holds the immutable login screen state and derives whether login, account recovery or sending a
 * verification code is currently allowed. Each derived flag is a getter recomputed on every
 * access, so a copy made with copy() always reports flags consistent with its own fields.
 */
package com.landalix.features.auth.ui.login

import androidx.compose.runtime.Stable

import com.landalix.core.common.api.mvi.UiState

/**
 * Login screen state
 */
@Stable
data class LoginState(
    val loginMode: LoginMode = LoginMode.EMAIL_VERIFICATION,
    
    val isLoading: Boolean = false,
    
    // Email verification login fields
    val email: String = "",
    val username: String = "",
    val password: String = "", // 仅在账号密码登录模式使用
    val verificationCode: String = "",
    val verificationToken: String = "",
    
    // UI state
    val isEmailValid: Boolean = true,
    val emailError: String? = null,
    val isSendingCode: Boolean = false,
    val countdown: Int = 0,
    val isLoggedIn: Boolean = false,
    val isGoogleLoading: Boolean = false,
    val isFacebookLoading: Boolean = false,
    val isTermsAccepted: Boolean = true,
    
    // Account recovery dialog state (for retention period)
    val showRecoveryDialog: Boolean = false,
    val isRecovering: Boolean = false,
    val recoveryToken: String = "",
) : UiState {
    /**
     * Can attempt login (validation passed)
     */
    val canAttemptLogin: Boolean
        get() = when (loginMode) {
            // Email mode needs no loading of any kind, a valid non-blank email, a code of exactly
            // six characters and a non-blank verification token. For example, a five-character
            // code blocks login.
            LoginMode.EMAIL_VERIFICATION -> {
                !isLoading && !isGoogleLoading && !isFacebookLoading &&
                isEmailValid && 
                email.isNotBlank() && 
                verificationCode.length == 6 &&
                verificationToken.isNotBlank() &&
                isTermsAccepted
            }
            LoginMode.USERNAME_PASSWORD -> {
                // Password mode ignores the email fields and needs a non-blank username and a
                // password of at least eight characters. For example, "passwor" (7) fails and
                // "password" (8) passes.
                !isLoading && !isGoogleLoading && !isFacebookLoading &&
                username.isNotBlank() &&
                password.length >= 8 &&
                isTermsAccepted
            }
        }
    
    /**
     * Can attempt account recovery
     */
    val canAttemptRecover: Boolean
        get() = !isRecovering && recoveryToken.isNotBlank()
    
    /**
     * Can send verification code
     */
    val canSendCode: Boolean
        get() = !isLoading && isEmailValid && emailError == null && email.isNotBlank() && countdown == 0
}
