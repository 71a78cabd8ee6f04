/*
 * Wraps the Facebook login SDK in one shared instance that runs sign-in and reports a single
 * result type. initialize sets up the SDK once, creates the callback manager and registers one
 * login callback. signIn stores the caller's callback and starts a login that asks for read
 * permissions. The host activity must pass its results to onActivityResult so that the callback
 * manager can reach the registered callback. On success, a Graph profile request finishes before
 * Success is reported, while cancel and error are reported straight away.
 */
package com.landalix.features.auth.impl.ui.thirdparty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.landalix.core.common.api.logging.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FacebookSignInManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val logger: Logger
) {
    /**
     * Stays null until initialize succeeds, and while it is null onActivityResult does nothing.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Holds only the latest signIn callback, so a new signIn replaces the callback of any login
     * still pending.
     */
    private var onSignInResult: ((FacebookSignInResult) -> Unit)? = null
    /**
     * Set only after the SDK starts, so a failed initialize is tried again on the next signIn.
     */
    private var isInitialized = false

    companion object {
        private val PERMISSIONS = listOf("email", "public_profile")
    }

    fun initialize(activity: ComponentActivity) {
        // Returning early on repeat calls keeps the login callback from being registered more than
        // once.
        if (isInitialized) return

        try {
            FacebookSdk.sdkInitialize(context)
        } catch (e: Exception) {
            logger.e("FacebookSignInManager", "Failed to initialize Facebook SDK", e)
            // Returns without setting isInitialized, so the second check in signIn reports the
            // failure to the caller.
            return
        }

        callbackManager = CallbackManager.Factory.create()
        isInitialized = true

        // The callback reads onSignInResult when the SDK calls it, so results go to whichever
        // callback signIn stored last.
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    logger.d("FacebookSignInManager", "Facebook login successful")
                    // Success is reported even when the profile fetch fails, in which case
                    // userInfo is null.
                    fetchUserProfile(result.accessToken) { userInfo ->
                        onSignInResult?.invoke(FacebookSignInResult.Success(result.accessToken, userInfo))
                    }
                }

                override fun onCancel() {
                    logger.d("FacebookSignInManager", "Facebook login cancelled")
                    onSignInResult?.invoke(FacebookSignInResult.Cancelled)
                }

                override fun onError(error: FacebookException) {
                    logger.e("FacebookSignInManager", "Facebook login error", error)
                    // Network is checked before cancelled, so "Network cancelled" maps to "Network
                    // connection error". A null message maps to "Facebook login failed".
                    val errorMessage = when {
                        error.message?.contains("network", ignoreCase = true) == true ->
                            "Network connection error"
                        error.message?.contains("cancelled", ignoreCase = true) == true ->
                            "Login cancelled"
                        else -> error.message ?: "Facebook login failed"
                    }
                    onSignInResult?.invoke(FacebookSignInResult.Error(errorMessage))
                }
            }
        )
    }

    fun signIn(activity: ComponentActivity, onResult: (FacebookSignInResult) -> Unit) {
        if (!isInitialized) {
            initialize(activity)
        }

        // Catches an initialize call above that failed to start the SDK.
        if (!isInitialized) {
            onResult(FacebookSignInResult.Error("Facebook SDK initialization failed"))
            return
        }

        // Stored before login starts, so the callback is in place when the result comes back.
        this.onSignInResult = onResult

        try {
            LoginManager.getInstance().logInWithReadPermissions(activity, PERMISSIONS)
        } catch (e: Exception) {
            logger.e("FacebookSignInManager", "Failed to start Facebook login", e)
            // Reported directly because the SDK callback will not fire for a login that never
            // started.
            onResult(FacebookSignInResult.Error("Failed to start login: ${e.message}"))
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    fun getCurrentAccessToken(): AccessToken? {
        return AccessToken.getCurrentAccessToken()
    }

    fun isLoggedIn(): Boolean {
        val token = getCurrentAccessToken()
        // Logged in means a token exists and has not expired.
        return token != null && !token.isExpired
    }

    fun signOut() {
        try {
            // Clears the SDK login only, and the stored callback and initialized state stay as
            // they are.
            LoginManager.getInstance().logOut()
            logger.d("FacebookSignInManager", "Facebook logout completed")
        } catch (e: Exception) {
            logger.e("FacebookSignInManager", "Error during logout", e)
        }
    }

    /**
     * Reports null on a response error, an empty body or a parse exception, and a filled
     * FacebookUserInfo otherwise.
     */
    private fun fetchUserProfile(accessToken: AccessToken, onComplete: (FacebookUserInfo?) -> Unit) {
        val request = GraphRequest.newMeRequest(accessToken) { jsonObject, response ->
            try {
                if (response?.error != null) {
                    logger.e("FacebookSignInManager", "Error fetching user profile: ${response.error}")
                    onComplete(null)
                    return@newMeRequest
                }

                if (jsonObject != null) {
                    // getString throws when id is absent, which lands in the catch and reports
                    // null. optString gives an empty string for a missing name or email.
                    val userInfo = FacebookUserInfo(
                        id = jsonObject.getString("id"),
                        name = jsonObject.optString("name"),
                        email = jsonObject.optString("email"),
                        pictureUrl = jsonObject.optJSONObject("picture")?.optJSONObject("data")?.optString("url"),
                        rawJsonData = jsonObject.toString()
                    )
                    logger.d("FacebookSignInManager", "User profile fetched: ${userInfo.email}")
                    onComplete(userInfo)
                } else {
                    logger.w("FacebookSignInManager", "No user data received")
                    onComplete(null)
                }
            } catch (e: Exception) {
                logger.e("FacebookSignInManager", "Error parsing user profile", e)
                onComplete(null)
            }
        }

        val parameters = Bundle()
        // picture.type(large) returns the nested picture.data.url object that the parser above
        // reads.
        parameters.putString("fields", "id,name,email,picture.type(large)")
        request.parameters = parameters
        // Runs asynchronously, so onComplete is called later from the request callback.
        request.executeAsync()
    }
}
