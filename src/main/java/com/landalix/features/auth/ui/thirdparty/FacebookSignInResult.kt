/*
 * The three outcomes a Facebook sign-in can report; Success carries the token and, if the profile
 * fetch worked, the user info.
 */
package com.landalix.features.auth.ui.thirdparty

import com.facebook.AccessToken

sealed class FacebookSignInResult {
    data class Success(
        val accessToken: AccessToken,
        val userInfo: FacebookUserInfo? = null
    ) : FacebookSignInResult()

    data class Error(val message: String) : FacebookSignInResult()
    data object Cancelled : FacebookSignInResult()
}
