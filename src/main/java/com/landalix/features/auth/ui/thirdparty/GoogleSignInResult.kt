/*
 * Represents the three outcomes of a Google sign-in attempt: a signed-in account, an error
 * carrying a message, or cancellation.
 */
package com.landalix.features.auth.ui.thirdparty

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * Google Sign-In result sealed class
 */
sealed class GoogleSignInResult {
    data class Success(val account: GoogleSignInAccount) : GoogleSignInResult()
    data class Error(val message: String) : GoogleSignInResult()
    data object Cancelled : GoogleSignInResult()
}
