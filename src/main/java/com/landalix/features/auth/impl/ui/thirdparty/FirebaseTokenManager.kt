/*
 * Provides a device token string and a configuration flag as a singleton. getDeviceToken logs and
 * returns the fixed DEFAULT_FIREBASE_TOKEN constant, and isFirebaseConfigured returns true with no
 * check.
 */
package com.landalix.features.auth.impl.ui.thirdparty

import android.content.Context
import com.landalix.core.common.api.logging.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseTokenManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val logger: Logger
) {
    companion object {
        /**
         * Both branches of getDeviceToken return this value, so callers always receive it.
         */
        private const val DEFAULT_FIREBASE_TOKEN = "YOUR_FIREBASE_DEVICE_TOKEN"
    }

    fun getDeviceToken(): String {
        return try {
            logger.d("FirebaseTokenManager", "Using default Firebase device token")
            DEFAULT_FIREBASE_TOKEN
        } catch (e: Exception) {
            logger.e("FirebaseTokenManager", "Failed to get Firebase device token", e)
            DEFAULT_FIREBASE_TOKEN // Fallback to default token
        }
    }

    fun isFirebaseConfigured(): Boolean {
        return true
    }
}
