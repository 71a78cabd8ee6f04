/*
 * Turns login effects into navigation callbacks: each emitted LoginEffect is logged, then
 * NavigateToHome calls onLoginSuccess and NavigateToWebView passes its url to onUserProtocolClick.
 */
package com.landalix.features.auth.ui.login

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

internal class LoginEffectCollector(private val onLoginSuccess: () -> Unit, private val onUserProtocolClick: (String) -> Unit) :
    FlowCollector<LoginEffect> {

    override suspend fun emit(effect: LoginEffect) {
        // Every effect is logged under the tag LoginScreen before it is dispatched.
        Log.d("LoginScreen", "Received effect: $effect")
        when (effect) {
            is LoginEffect.NavigateToHome -> {
                // Navigate to main screen
                onLoginSuccess.invoke()
            }


            is LoginEffect.NavigateToWebView -> {
                // Open user protocol
                onUserProtocolClick.invoke(effect.url)
            }
        }
    }
}
