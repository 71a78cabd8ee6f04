/*
 * The outcome given to sign-in callbacks: Success with the token and an optional profile,
 * Cancelled, or Error with a message.
 */
package com.landalix.features.auth.impl.ui.thirdparty

import com.facebook.AccessToken

sealed class FacebookSignInResult {
    data class Success(
        val accessToken: AccessToken,
        val userInfo: FacebookUserInfo? = null
    ) : FacebookSignInResult()

    data object Cancelled : FacebookSignInResult()
    data class Error(val message: String) : FacebookSignInResult()
}
