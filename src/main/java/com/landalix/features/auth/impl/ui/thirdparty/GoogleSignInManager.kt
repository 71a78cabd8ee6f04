/*
 * Wraps the Google Sign-In client. Options and client are built lazily on first use. Interactive
 * sign-in takes two steps: signIn stores the caller's callback and launches the sign-in intent,
 * then the host passes the activity result to handleSignInResult, which reports a
 * GoogleSignInResult through that stored callback. Silent sign-in, sign-out and revoke use the
 * same client and report from a Task completion listener.
 */
package com.landalix.features.auth.impl.ui.thirdparty

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.landalix.core.common.api.logging.Logger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GoogleSignInManager @Inject constructor(
    private val context: Context,
    private val logger: Logger
) {
    companion object {
        private const val DEFAULT_WEB_CLIENT_ID = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
    }

    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * Only ensureClient sets this to true, so it records whether the lazy client has been built.
     * signIn logs it, and silentSignIn reads it to skip the build attempt once the client exists.
     */
    private var isInitialized = false
    /**
     * Holds the callback from the most recent signIn, and handleSignInResult reports to it. It is
     * never cleared after use. Before the first signIn it is null, so results are only logged.
     */
    private var onSignInResult: ((GoogleSignInResult) -> Unit)? = null

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access to gso and client must not
     * race across threads, or the builders may run more than once.
     */
    private val gso by lazy(LazyThreadSafetyMode.NONE) {
        ensureGso()
    }

    /**
     * Built on first use, which also forces gso at that point.
     */
    private val client by lazy(LazyThreadSafetyMode.NONE) {
        ensureClient()
    }

    private fun ensureClient(): GoogleSignInClient =
        GoogleSignIn.getClient(context, gso).also { isInitialized = true }

    private fun ensureGso(): GoogleSignInOptions =
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(DEFAULT_WEB_CLIENT_ID)
            .requestEmail()
            .requestProfile()
            .build()

    fun getLastSignedInAccount(): GoogleSignInAccount? {
        return GoogleSignIn.getLastSignedInAccount(context)
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; any other availability code gives false.
     */
    fun gmsEnable(): Boolean =
        GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    fun handleSignInResult(data: Intent?) {
        try {
            // getResult rethrows a failed task's ApiException, and the catch below maps its status
            // code. Other exception types are not caught here and reach the caller.
            val account = GoogleSignIn.getSignedInAccountFromIntent(data)
                .getResult(ApiException::class.java)
            logger.d("GoogleSignInManager   Sign-in successful for: ${account?.email}")
            if (account != null) {
                onSignInResult?.invoke(GoogleSignInResult.Success(account))
            } else {
                onSignInResult?.invoke(GoogleSignInResult.Error("account is null"))
            }
        } catch (e: ApiException) {
            logger.e(e,"GoogleSignInManager   Google sign-in failed with code: ${e.statusCode}")

            // A cancel by the user comes back as Cancelled, as silentSignIn maps the same code.
            val errorMessage = when (e.statusCode) {
                CommonStatusCodes.SIGN_IN_REQUIRED -> "Network error"
                CommonStatusCodes.NETWORK_ERROR -> "Network error - check internet connection"
                12501 -> "Sign-in cancelled by user"
                else -> "Sign-in failed: ${e.message}"
            }
            onSignInResult?.invoke(if (e.statusCode == 12501) GoogleSignInResult.Cancelled else GoogleSignInResult.Error(errorMessage))
        }
    }

    /**
     * Only checks whether getLastSignedInAccount returns a non-null account.
     */
    fun isSignedIn(): Boolean {
        return getLastSignedInAccount() != null
    }

    fun revokeAccess(onComplete: () -> Unit) {
        // The callback runs when the task completes, whether the revoke succeeded or failed; the
        // outcome is not passed on.
        client.revokeAccess().addOnCompleteListener {
            logger.d("GoogleSignInManager   Access revoked")
            onComplete()
        }
    }

    fun signIn(
        launcher: ActivityResultLauncher<Intent>,
        onResult: (GoogleSignInResult) -> Unit
    ) {
        logger.d(
            "GoogleSignInManager   signIn called, isInitialized: $isInitialized"
        )
        // The callback is stored before launching so that handleSignInResult can reach it. If
        // building the client or launching throws, onResult gets an Error at once, and the
        // callback stays stored.
        onSignInResult = onResult
        try {
            logger.d("GoogleSignInManager   Launching sign-in intent...")
            launcher.launch(client.signInIntent)
        } catch (e: Exception) {
            logger.e(e,"GoogleSignInManager   Failed to start sign-in")
            onResult(GoogleSignInResult.Error("Failed to start sign-in: ${e.message}"))
        }
    }

    fun signOut(onComplete: () -> Unit) {
        // The callback runs on completion whatever the sign-out outcome.
        client.signOut().addOnCompleteListener {
            logger.d("GoogleSignInManager   Sign out completed")
            onComplete()
        }
    }

    fun silentSignIn(onResult: (GoogleSignInResult) -> Unit) {
        // The client is built here only if it does not exist yet. If building throws, the lazy
        // stays unset and the caller gets an Error, so a later call tries to build it again.
        if (!isInitialized && runCatching { client }.isFailure) {
            onResult(GoogleSignInResult.Error("Google Sign-In not initialized"))
            return
        }
        // onResult is called once from the listener. For example, NETWORK_ERROR gives
        // Error("Network error - no internet connection"), and an unlisted code 8 gives
        // Error("Silent sign-in failed: 8").
        client.silentSignIn().addOnCompleteListener { task ->
            try {
                val account = task.getResult(ApiException::class.java)
                logger.d("GoogleSignInManager   Silent sign-in successful")
                onResult(GoogleSignInResult.Success(account))
            } catch (e: ApiException) {
                logger.d("GoogleSignInManager   Silent sign-in failed: ${e.statusCode}")

                // Handle different error codes
                when (e.statusCode) {
                    CommonStatusCodes.NETWORK_ERROR -> {
                        // No internet connection
                        onResult(GoogleSignInResult.Error("Network error - no internet connection"))
                    }
                    CommonStatusCodes.SIGN_IN_REQUIRED -> {
                        // Reported as a network error
                        onResult(GoogleSignInResult.Error("Network error"))
                    }
                    12501 -> {
                        // User cancelled
                        onResult(GoogleSignInResult.Cancelled)
                    }
                    else -> {
                        // Other errors
                        onResult(GoogleSignInResult.Error("Silent sign-in failed: ${e.statusCode}"))
                    }
                }
            }
        }
    }
}
