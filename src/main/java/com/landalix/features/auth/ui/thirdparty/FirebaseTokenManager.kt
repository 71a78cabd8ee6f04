package com.landalix.features.auth.ui.thirdparty

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.landalix.core.common.api.logging.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import com.google.firebase.FirebaseApp
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CancellationException

@Singleton
class FirebaseTokenManager @Inject constructor(
  @param:ApplicationContext private val context: Context,
  private val logger: Logger
) {
  /**
   * Holds only a real token. The fallback is never stored here, so a later call tries Firebase
   * again.
   */
  private var cachedToken: String? = null


  fun clearCachedToken() {
    cachedToken = null
    logger.d(TAG, "Cached token cleared")
  }

  /**
   * Gets the device token, returning a fallback if Firebase is not initialized. The token is
   * cached once retrieved.
   */
  suspend fun getDeviceToken(): String {
    // Return cached token if already retrieved
    cachedToken?.let {
      logger.d(TAG, "Using cached Firebase token")
      return it
    }

    return try {
      // Check if Firebase is properly initialized
      if (!isFirebaseConfigured()) {
        logger.w(TAG, "Firebase not configured, using fallback token")
        return FALLBACK_TOKEN
      }

      // Turns the Play Services task into a suspend call. On failure it resumes with the
      // exception, and the catch below maps that to FALLBACK_TOKEN.
      val token = suspendCancellableCoroutine<String> { continuation ->
        FirebaseMessaging.getInstance().token
          .addOnSuccessListener { token ->
            continuation.resume(token)
          }
          .addOnFailureListener { exception ->
            continuation.resumeWithException(exception)
          }
      }

      cachedToken = token
      // Only the first 20 characters of the token reach the log.
      logger.d(TAG, "Firebase token retrieved successfully: ${token.take(20)}...")
      token

    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      logger.e(TAG, "Failed to get Firebase device token", e)
      FALLBACK_TOKEN
    }
  }

  /**
   * Synchronous version for immediate token retrieval. Blocks the calling thread. Use only when
   * suspend functions are not possible.
   */
  fun getDeviceTokenSync(): String {
    cachedToken?.let { return it }

    return try {
      if (!isFirebaseConfigured()) {
        logger.w(TAG, "Firebase not configured, using fallback token")
        return FALLBACK_TOKEN
      }

      // Tasks.await blocks the calling thread and throws if called on the main thread. That
      // exception is caught below and the fallback is returned.
      val token = Tasks.await(FirebaseMessaging.getInstance().token)
      cachedToken = token
      logger.d(TAG, "Firebase token retrieved (sync): ${token.take(20)}...")
      token

    } catch (e: Exception) {
      logger.e(TAG, "Failed to get Firebase device token (sync)", e)
      FALLBACK_TOKEN
    }
  }

  /**
   * Counts as configured when FirebaseApp.getInstance() returns without throwing. The returned
   * instance is not used.
   */
  fun isFirebaseConfigured(): Boolean {
    return try {
      // Check if Firebase is properly initialized
      FirebaseApp.getInstance()
      true
    } catch (e: Exception) {
      logger.w(TAG, "Firebase not configured", e)
      false
    }
  }

  /** Forces token refresh and returns the new token */
  suspend fun refreshToken(): String {
    return try {
      if (!isFirebaseConfigured()) {
        return FALLBACK_TOKEN
      }

      // Deletion must finish before the cache is cleared and a new token is requested. Otherwise
      // the old token could be fetched and cached again.
      suspendCancellableCoroutine<Unit> { continuation ->
        FirebaseMessaging.getInstance().deleteToken()
          .addOnSuccessListener {
            continuation.resume(Unit)
          }
          .addOnFailureListener { exception ->
            continuation.resumeWithException(exception)
          }
      }

      // After deleting, get a new token
      clearCachedToken()
      // Throws only on cancellation, because getDeviceToken returns the fallback itself on failure.
      getDeviceToken()

    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      logger.e(TAG, "Failed to refresh Firebase token", e)
      FALLBACK_TOKEN
    }
  }

  fun setAutoInitEnabled(enabled: Boolean) {
    try {
      FirebaseMessaging.getInstance().isAutoInitEnabled = enabled
      logger.d(TAG, "FCM auto-init set to: $enabled")
    } catch (e: Exception) {
      logger.e(TAG, "Failed to set FCM auto-init", e)
    }
  }

  companion object {
    private const val TAG = "FirebaseTokenManager"
    private const val FALLBACK_TOKEN = "firebase_not_initialized"
  }
}
