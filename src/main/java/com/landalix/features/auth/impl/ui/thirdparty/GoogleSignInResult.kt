/*
 * Outcome passed to sign-in callbacks: a signed-in account, an error message, or a cancel.
 */
package com.landalix.features.auth.impl.ui.thirdparty

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

sealed class GoogleSignInResult {
    data class Success(val account: GoogleSignInAccount) : GoogleSignInResult()
    data class Error(val message: String) : GoogleSignInResult()
    data object Cancelled : GoogleSignInResult()
}
