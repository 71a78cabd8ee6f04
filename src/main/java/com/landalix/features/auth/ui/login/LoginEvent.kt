/*
 * User actions on the login screen, as one sealed type so a handler can match every case
 * exhaustively; field edits carry the new text, while argument-free actions are data objects.
 */
package com.landalix.features.auth.ui.login

import androidx.compose.runtime.Stable
import com.landalix.core.common.api.mvi.UiEvent
import com.landalix.features.auth.ui.thirdparty.FacebookUserInfo

/**
 * User events for the login screen
 */
@Stable
sealed class LoginEvent : UiEvent {
    data class EmailChanged(val email: String) : LoginEvent()
    data class VerificationCodeChanged(val code: String) : LoginEvent()
    data class UsernameChanged(val username: String) : LoginEvent()
    data class PasswordChanged(val password: String) : LoginEvent()
    data object SendVerificationCode : LoginEvent()
    data object ResendVerificationCode : LoginEvent()
    data object LoginWithEmail : LoginEvent()
    data object LoginWithPassword : LoginEvent()
    /**
     * Carries only the Google ID token string, with no separate user profile.
     */
    data class LoginWithGoogle(val idToken: String) : LoginEvent()
    /**
     * Unlike the Google event, this pairs the access token with a FacebookUserInfo profile.
     */
    data class SignUpWithFacebook(
        val accessToken: String,
        val userInfo: FacebookUserInfo
    ) : LoginEvent()
    /**
     * Switches between the EMAIL_VERIFICATION and USERNAME_PASSWORD modes.
     */
    data class LoginModeChanged(val mode: LoginMode) : LoginEvent()
    data class TermsAcceptedChanged(val accepted: Boolean) : LoginEvent()
    data object ConfirmRecovery : LoginEvent()
    data object DismissRecoveryDialog : LoginEvent()
    data class ShowError(val message: String) : LoginEvent()
}
