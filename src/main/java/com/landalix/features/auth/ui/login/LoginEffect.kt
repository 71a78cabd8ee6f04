package com.landalix.features.auth.ui.login

import androidx.compose.runtime.Stable
import com.landalix.core.common.api.mvi.UiEffect

/**
 * One-off side effects for the login screen
 */
@Stable
sealed interface LoginEffect : UiEffect {
    data object NavigateToHome : LoginEffect
    /**
     * The URL travels as a plain string; nothing here validates it.
     */
    data class NavigateToWebView(val url: String) : LoginEffect
}
