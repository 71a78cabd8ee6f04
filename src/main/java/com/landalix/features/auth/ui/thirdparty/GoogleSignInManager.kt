/*
 * Wraps Google Sign-In on Android. GoogleSignInOptions and the client are built lazily the first
 * time `client` is read. signIn launches the interactive intent through a caller's
 * ActivityResultLauncher and stores the callback, and handleSignInResult later reports the
 * returned Intent through that stored callback. handleSignInResult therefore needs an earlier
 * signIn call, or the result is dropped. signOut and revokeAccess use the field
 * `googleSignInClient`, which is filled only once the lazy client has been built.
 */
package com.landalix.features.auth.ui.thirdparty

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.api.ApiException
import com.landalix.core.common.api.logging.Logger
import javax.inject.Inject
import javax.inject.Singleton
import androidx.activity.result.ActivityResultLauncher

@Singleton
class GoogleSignInManager @Inject constructor(
    private val context: Context,
    private val logger: Logger
) {
    companion object {
        private const val DEFAULT_WEB_CLIENT_ID =
            "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
    }

    /**
     * Assigned only by ensureClient. signOut and revokeAccess read this field instead of `client`,
     * so until signIn or silentSignIn has built the client they start no task and never call
     * onComplete.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * Holds the callback from the most recent signIn. Each new signIn replaces it, and
     * handleSignInResult invokes whichever callback is current.
     */
    private var onSignInResult: ((GoogleSignInResult) -> Unit)? = null
    /**
     * Becomes true only inside ensureClient, when the lazy `client` is first built.
     */
    private var isInitialized = false

    // Lazy initialization properties
    private val gso: GoogleSignInOptions by lazy(LazyThreadSafetyMode.NONE) {
        ensureGso()
    }

    /**
     * LazyThreadSafetyMode.NONE builds without locking. The first read runs ensureClient, which in
     * turn reads `gso` and builds the options.
     */
    private val client: GoogleSignInClient by lazy(LazyThreadSafetyMode.NONE) {
        ensureClient()
    }


    private fun ensureClient(): GoogleSignInClient {
        return GoogleSignIn.getClient(context, gso).also {
            googleSignInClient = it
            isInitialized = true
        }
    }


    /**
     * Adds an ID-token request for DEFAULT_WEB_CLIENT_ID, plus email and profile, on top of the
     * default sign-in configuration.
     */
    private fun ensureGso(): GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(DEFAULT_WEB_CLIENT_ID)
        .requestEmail()
        .requestProfile()
        .build()

    /**
     * Initiates the sign-in process
     */
    fun signIn(launcher: ActivityResultLauncher<Intent>, onResult: (GoogleSignInResult) -> Unit) {

        logger.d("GoogleSignInManager   signIn called, isInitialized: $isInitialized")
        // Stored before launching so the callback is available when the activity result later
        // reaches handleSignInResult.
        onSignInResult = onResult


        try {
            logger.d("GoogleSignInManager   Launching sign-in intent...")
            val signInIntent = client.signInIntent
            launcher.launch(signInIntent)
        } catch (e: Exception) {
            // If building the client or launching throws, onResult is called directly with the
            // error, while onSignInResult stays set to the same callback.
            logger.e(e, "GoogleSignInManager   Failed to start sign-in")
            onResult(GoogleSignInResult.Error("Failed to start sign-in: ${e.message}"))
        }
    }

    /**
     * Try to silently sign in (check if user is already signed in)
     */
    fun silentSignIn(onResult: (GoogleSignInResult) -> Unit) {
        // Builds the client if needed, then reports an error whenever isInitialized is still false.
        client
        if (!isInitialized) {
            onResult(GoogleSignInResult.Error("Google Sign-In not initialized"))
            return
        }

        // The listener fires once the task completes. For a failed task, getResult throws
        // ApiException, and its status code picks the result below.
        client.silentSignIn().addOnCompleteListener { task ->
            try {
                val account = task.getResult(ApiException::class.java)
                logger.d("GoogleSignInManager   Silent sign-in successful")
                onResult(GoogleSignInResult.Success(account))
            } catch (e: ApiException) {
                logger.d("GoogleSignInManager   Silent sign-in failed: ${e.statusCode}")
                when (e.statusCode) {
                    4 -> { // SIGN_IN_REQUIRED
                        onResult(GoogleSignInResult.Error("Network error"))
                    }
                    7 -> { // NETWORK_ERROR
                        onResult(GoogleSignInResult.Error("Network error - no internet connection"))
                    }
                    // Status 12501 is reported as Cancelled instead of an Error, matching the
                    // mapping in handleSignInResult.
                    12501 -> { // SIGN_IN_CANCELLED
                        onResult(GoogleSignInResult.Cancelled)
                    }
                    else -> {
                        onResult(GoogleSignInResult.Error("Silent sign-in failed: ${e.statusCode}"))
                    }
                }
            }
        }
    }

    /**
     * Sign out from Google
     */
    fun signOut(onComplete: () -> Unit) {
        googleSignInClient?.signOut()?.addOnCompleteListener {
            logger.d("GoogleSignInManager   Sign out completed")
            onComplete()
        }
    }

    /**
     * Revoke access (removes app from Google account)
     */
    fun revokeAccess(onComplete: () -> Unit) {
        googleSignInClient?.revokeAccess()?.addOnCompleteListener {
            logger.d("GoogleSignInManager   Access revoked")
            onComplete()
        }
    }

    /**
     * Check if user is signed in to Google
     */
    fun isSignedIn(): Boolean {
        // Reads the account the platform remembers for this context, independent of whether this
        // object has built its client.
        return getLastSignedInAccount() != null
    }

    /**
     * Get last signed in account
     */
    fun getLastSignedInAccount(): GoogleSignInAccount? {
        return GoogleSignIn.getLastSignedInAccount(context)
    }

    /**
     * Check if Google Play Services are available
     */
    fun gmsEnable(): Boolean {
        // Any status other than ConnectionResult.SUCCESS, such as missing or outdated services,
        // returns false.
        return GoogleApiAvailabilityLight.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }


    /**
     * Handle the sign-in result from the intent
     */
    fun handleSignInResult(data: Intent?) {
        try {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            val account = task.getResult(ApiException::class.java)
            logger.d("GoogleSignInManager   Sign-in successful for: ${account?.email}")
            // A null account is reported as Error("account is null"). If signIn was never called,
            // onSignInResult is null and neither branch delivers anything.
            account?.let { onSignInResult?.invoke(GoogleSignInResult.Success(it))}
                ?: kotlin.run { onSignInResult?.invoke(GoogleSignInResult.Error("account is null"))}
            
        } catch (e: ApiException) {
            logger.e(e, "GoogleSignInManager   Google sign-in failed with code: ${e.statusCode}")

            val errorMessage = when (e.statusCode) {
                7 -> "Network error - check internet connection"
                12501 -> "Sign-in cancelled by user"
                4 -> "Network error"
                else -> "Sign-in failed: ${e.message}"
            }
            // For example, status 12501 yields Cancelled even though errorMessage was computed,
            // while status 7 yields Error("Network error - check internet connection").
            onSignInResult?.invoke(if (e.statusCode == 12501) GoogleSignInResult.Cancelled else GoogleSignInResult.Error(errorMessage))
        }
    }
}
