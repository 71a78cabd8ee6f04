/*
 * Forwards app analytics to Firebase Analytics behind the AnalyticsManager interface and echoes
 * each call to the injected Logger at debug level. On construction it gets the Firebase instance
 * and registers the app's version name as a default parameter, so every later event carries it.
 * logEvent is the one path for events: it converts each map value to a type Firebase accepts, and
 * it catches and logs any exception. The typed helpers only build parameter maps from the
 * companion's constants and hand them to logEvent, while the user id, user properties and the
 * collection switch go straight to Firebase.
 */
package com.landalix.core.common.impl.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.landalix.core.common.api.analytics.AnalyticsManager
import com.landalix.core.common.api.logging.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Firebase Analytics implementation of analytics manager.
 * Provides structured event logging with automatic Firebase integration.
 *
 * Features:
 * - Automatic Firebase Analytics initialization
 * - Structured event logging with parameters
 * - User property management
 * - Analytics enable/disable functionality
 * - Debug logging for development
 *
 * Usage:
 * ```kotlin
 * // Log events - Firebase is automatically configured
 * analyticsManager.logEvent("user_registration", mapOf(
 *     "user_id" to userId,
 *     "method" to "email"
 * ))
 *
 * // Set user properties
 * analyticsManager.setUserProperty("subscription_type", "premium")
 * ```
 */
@Singleton
class FirebaseAnalyticsManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val logger: Logger
) : AnalyticsManager {

    // Initialize Firebase Analytics automatically from the app context
    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    /**
     * TAG labels every logger line from this class. The other constants are public, so callers can
     * send events under the same names the helpers use.
     */
    companion object {
        private const val TAG = "FirebaseAnalytics"

        // Predefined event names for consistency
        const val EVENT_LOGIN = "login"
        const val EVENT_SIGN_UP = "sign_up"
        const val EVENT_PURCHASE = "purchase"
        const val EVENT_PAYMENT_INITIATED = "payment_initiated"
        const val EVENT_PAYMENT_SUCCESS = "payment_success"
        const val EVENT_PAYMENT_FAILED = "payment_failed"
        const val EVENT_SUBSCRIPTION_STARTED = "subscription_started"
        const val EVENT_SUBSCRIPTION_CANCELLED = "subscription_cancelled"
        const val EVENT_AGENT_CHAT_START = "agent_chat_start"
        const val EVENT_AGENT_CHAT_END = "agent_chat_end"
        const val EVENT_AGENT_CREATED = "agent_created"
        const val EVENT_MESSAGE_SENT = "message_sent"
        const val EVENT_IMAGE_SENT = "image_sent"
        const val EVENT_VOICE_MESSAGE_SENT = "voice_message_sent"
        const val EVENT_CHAT_SETTINGS_CHANGED = "chat_settings_changed"
        const val EVENT_AGENT_FAVORITED = "agent_favorited"
        const val EVENT_AGENT_SHARED = "agent_shared"
        const val EVENT_SELECT_CONTENT = "select_content"
        const val EVENT_SHARE = "share"
        const val EVENT_VIEW_ITEM = "view_item"

        // Predefined parameter names
        const val PARAM_CURRENCY = "currency"
        const val PARAM_AGENT_ID = "agent_id"
        const val PARAM_AGENT_NAME = "agent_name"
        const val PARAM_AGENT_TYPE = "agent_type"
        const val PARAM_CHAT_ID = "chat_id"
        const val PARAM_MESSAGE_TYPE = "message_type"
        const val PARAM_MESSAGE_LENGTH = "message_length"
        const val PARAM_AMOUNT = "amount"
        const val PARAM_PAYMENT_METHOD = "payment_method"
        const val PARAM_ERROR_CODE = "error_code"
        const val PARAM_ERROR_MESSAGE = "error_message"
        const val PARAM_DURATION = "duration"
    }

    /**
     * Property initializers and init blocks run in declaration order, so firebaseAnalytics must
     * stay declared above this block. versionName is nullable, and putString stores whatever it
     * holds.
     */
    init {
        // Attach the app version to every event as a default parameter
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        firebaseAnalytics.setDefaultEventParameters(
            Bundle(
                android.os.Bundle().apply {
                    putString(
                        "app_version",
                        packageInfo.versionName
                    )
                }
            )
        )
    }

    /**
     * A null map sends the event with only the default parameters. Anything thrown while the
     * bundle is built or sent is caught and passed to logger.e, so callers never see it. The debug
     * line is written only when the send returns normally.
     */
    override fun logEvent(eventName: String, params: Map<String, Any>?) {
        try {
            firebaseAnalytics.logEvent(eventName) {
                // The builder has only String, Long, Double and Bundle overloads, so each value
                // goes through exactly one branch: Int 3 becomes 3L, Float 1.5f becomes 1.5, true
                // becomes 1L and false becomes 0L. Any other type, such as a List, is sent as its
                // toString() text.
                params?.forEach { (key, value) ->
                    when (value) {
                        is String -> param(key, value)
                        is Long -> param(key, value)
                        is Double -> param(key, value)
                        is android.os.Bundle -> param(key, value)
                        is Int -> param(key, value.toLong())
                        is Float -> param(key, value.toDouble())
                        is Boolean -> param(key, if (value) 1L else 0L)
                        else -> param(key, value.toString())
                    }
                }
            }
            logger.d(TAG, "Event logged: $eventName, params: $params")
        } catch (e: Exception) {
            logger.e(TAG, "Failed to log event: $eventName", e)
        }
    }

    /**
     * This call has no try/catch, unlike logEvent, so an exception here reaches the caller. A null
     * value is passed to Firebase unchanged.
     */
    override fun setUserProperty(name: String, value: String?) {
        firebaseAnalytics.setUserProperty(name, value)
        logger.d(TAG, "User property set: $name = $value")
    }

    override fun setUserId(userId: String?) {
        firebaseAnalytics.setUserId(userId)
        // Only the first 10 characters of the id reach the log, and an ellipsis is added even to
        // shorter ids. A null id is logged as null...
        logger.d(TAG, "User ID set: ${userId?.take(10)}...")
    }

    /**
     * This switch acts only inside Firebase. logEvent still calls Firebase and writes debug lines
     * whatever the flag is.
     */
    override fun setAnalyticsEnabled(enabled: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
        logger.d(TAG, "Analytics collection enabled: $enabled")
    }

    /**
     * Predefined event logging methods
     */
    fun logLogin(method: String) {
        // Each helper below only builds a map and delegates to logEvent, so it gets the same value
        // conversion and the same exception handling.
        logEvent(EVENT_LOGIN, mapOf(
            "method" to method
        ))
    }

    fun logSignUp(method: String) {
        logEvent(EVENT_SIGN_UP, mapOf(
            "method" to method
        ))
    }

    fun logPaymentInitiated(amount: Double, currency: String, paymentMethod: String) {
        logEvent(EVENT_PAYMENT_INITIATED, mapOf(
            PARAM_AMOUNT to amount,
            PARAM_CURRENCY to currency,
            PARAM_PAYMENT_METHOD to paymentMethod
        ))
    }

    fun logPaymentSuccess(amount: Double, currency: String, paymentMethod: String, transactionId: String) {
        logEvent(EVENT_PAYMENT_SUCCESS, mapOf(
            PARAM_AMOUNT to amount,
            PARAM_CURRENCY to currency,
            PARAM_PAYMENT_METHOD to paymentMethod,
            "transaction_id" to transactionId
        ))
    }

    fun logPaymentFailed(errorCode: String, errorMessage: String) {
        logEvent(EVENT_PAYMENT_FAILED, mapOf(
            PARAM_ERROR_CODE to errorCode,
            PARAM_ERROR_MESSAGE to errorMessage
        ))
    }

    fun logAgentChatStart(agentId: String, agentName: String, chatId: String) {
        // The agent id and name are sent twice: under the agent_ keys and again as item_id and
        // item_name.
        logEvent(EVENT_AGENT_CHAT_START, mapOf(
            PARAM_AGENT_ID to agentId,
            PARAM_AGENT_NAME to agentName,
            PARAM_CHAT_ID to chatId,
            "item_id" to agentId,
            "item_name" to agentName
        ))
    }

    fun logAgentChatEnd(agentId: String, chatId: String, duration: Long) {
        logEvent(EVENT_AGENT_CHAT_END, mapOf(
            PARAM_AGENT_ID to agentId,
            PARAM_CHAT_ID to chatId,
            PARAM_DURATION to duration
        ))
    }

    /**
     * messageLength is an Int, so logEvent widens it to Long; for example, 42 becomes 42L.
     */
    fun logMessageSent(chatId: String, messageType: String, messageLength: Int) {
        logEvent(EVENT_MESSAGE_SENT, mapOf(
            PARAM_CHAT_ID to chatId,
            PARAM_MESSAGE_TYPE to messageType,
            PARAM_MESSAGE_LENGTH to messageLength
        ))
    }

    fun logAgentCreated(agentId: String, agentName: String, agentType: String) {
        logEvent(EVENT_AGENT_CREATED, mapOf(
            PARAM_AGENT_ID to agentId,
            PARAM_AGENT_NAME to agentName,
            PARAM_AGENT_TYPE to agentType
        ))
    }

    /**
     * The event name and both keys are literals here, not companion constants.
     */
    fun logScreenView(screenName: String, screenClass: String) {
        logEvent("screen_view", mapOf(
            "screen_name" to screenName,
            "screen_class" to screenClass
        ))
    }
}
