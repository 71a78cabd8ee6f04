/*
 * Wraps the Facebook SDK login flow in an app-wide singleton. initialize starts the SDK once and
 * registers one LoginManager callback, which sends success, cancel and error to the handler that
 * signIn last stored. The host activity must pass its results to onActivityResult so the
 * CallbackManager can fire that callback. On success a Graph "me" request fetches the profile
 * before the result is delivered.
 */
package com.landalix.features.auth.ui.thirdparty

import android.content.Context
import android.content.Intent
import android.os.Bundle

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

import androidx.activity.ComponentActivity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FacebookSignInManager @Inject constructor(
    @ApplicationContext private val context: Context
,    private val logger: Logger
) {
    private var callbackManager: CallbackManager? = null
    /**
     * Makes the SDK start and callback registration happen once; it stays false if the SDK start
     * throws, so a later call retries.
     */
    private var isInitialized = false
    /**
     * Holds the handler from the most recent signIn; the shared callback reads it when login
     * finishes, so a newer signIn replaces an older pending handler.
     */
    private var onSignInResult: ((FacebookSignInResult) -> Unit)? = null

    companion object {
        private val PERMISSIONS = listOf("email", "public_profile")
    }

    fun initialize(activity: ComponentActivity) {
        if (isInitialized) return

        // A failure here is logged and leaves isInitialized false, which signIn then reports as an
        // Error result.
        try {
            FacebookSdk.sdkInitialize(context)
        } catch (e: Exception) {
            logger.e("FacebookSignInManager", "Failed to initialize Facebook SDK", e)
            return
        }

        callbackManager = CallbackManager.Factory.create()
        isInitialized = true
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                // The caller hears of success only after the profile request finishes; if that
                // fetch fails, Success still arrives with a null userInfo.
                override fun onSuccess(result: LoginResult) {
                    logger.d("FacebookSignInManager", "Facebook login successful")
                    val accessToken = result.accessToken
                    fetchUserProfile(accessToken) { userInfo ->
                        onSignInResult?.invoke(
                            FacebookSignInResult.Success(result.accessToken, userInfo)
                        )
                    }
                }

                override fun onCancel() {
                    logger.d("FacebookSignInManager", "Facebook login cancelled")
                    onSignInResult?.invoke(FacebookSignInResult.Cancelled)
                }

                override fun onError(error: FacebookException) {
                    logger.e("FacebookSignInManager", "Facebook login error", error)
                    // Checked in order: "Network timeout" becomes "Network connection error", a
                    // message containing "cancelled" becomes "Login cancelled", any other message
                    // passes through, and a null message gives "Facebook login failed".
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

        // Checked again because initialize can return without setting the flag when the SDK start
        // fails.
        if (!isInitialized) {
            onResult(FacebookSignInResult.Error("Facebook SDK initialization failed"))
            return
        }

        onSignInResult = onResult

        try {
            LoginManager.getInstance()
                .logInWithReadPermissions(activity, PERMISSIONS)
        } catch (e: Exception) {
            logger.e("FacebookSignInManager", "Failed to start Facebook login", e)
            onResult(FacebookSignInResult.Error("Failed to start login: ${e.message}"))
        }
    }

    /**
     * Must receive the host activity's results, or the CallbackManager never dispatches to the
     * registered callback and signIn's handler is never called.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    fun signOut() {
        try {
            LoginManager.getInstance().logOut()
            logger.d("FacebookSignInManager", "Facebook logout completed")
        } catch (e: Exception) {
            logger.e("FacebookSignInManager", "Error during logout", e)
        }
    }

    fun isLoggedIn(): Boolean {
        val accessToken = getCurrentAccessToken()
        // A missing token and a token past its expiry both count as logged out.
        return accessToken != null && !accessToken.isExpired
    }

    fun getCurrentAccessToken(): AccessToken? {
        return AccessToken.getCurrentAccessToken()
    }

    private fun fetchUserProfile(
        accessToken: AccessToken,
        onComplete: (FacebookUserInfo?) -> Unit
    ) {
        // Every path calls onComplete once: a response error, a null object or an exception while
        // parsing gives null, and only a parsed object yields a FacebookUserInfo.
        val request = GraphRequest.newMeRequest(accessToken) { obj, response ->
            try {
                if (response?.error != null) {
                    logger.e("FacebookSignInManager", "Error fetching user profile: ${response.error}")
                    onComplete(null)
                    return@newMeRequest
                }

                obj?.let { jsonObject ->
                    val userId = jsonObject.getString("id")
                    // getString for the id throws on a missing key and sends this path to the
                    // catch, but optString gives an empty string for a missing name or email.
                    val name = jsonObject.optString("name")
                    val email = jsonObject.optString("email")
                    val pictureData = jsonObject.optJSONObject("picture")
                    val pictureUrl = pictureData?.optJSONObject("data")?.optString("url")

                    val userInfo = FacebookUserInfo(
                        id = userId,
                        name = name,
                        email = email,
                        pictureUrl = pictureUrl,
                        rawJsonData = jsonObject.toString()
                    )
                    logger.d("FacebookSignInManager", "User profile fetched: ${userInfo.email}")
                    onComplete(userInfo)
                } ?: run {
                    logger.w("FacebookSignInManager", "No user data received")
                    onComplete(null)
                }
            } catch (e: Exception) {
                logger.e("FacebookSignInManager", "Error parsing user profile", e)
                onComplete(null)
            }
        }

        val parameters = Bundle().apply {
            putString("fields", "id,name,email,picture.type(large)")
        }
        request.parameters = parameters
        request.executeAsync()
    }
}
