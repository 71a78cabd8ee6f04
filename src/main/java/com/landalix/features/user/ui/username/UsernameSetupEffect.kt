/*
 * One-off UI effect of the username setup screen: navigating to home.
 */
package com.landalix.features.user.ui.username

import com.landalix.core.common.api.mvi.UiEffect

sealed class UsernameSetupEffect : UiEffect {
    data object NavigateToHome : UsernameSetupEffect()
}
