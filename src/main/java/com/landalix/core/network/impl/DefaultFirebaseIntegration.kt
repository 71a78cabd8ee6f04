/*
 * Forwards analytics, error, trace, purchase and performance reports to the injected
 * AnalyticsManager, each inside withContext(Dispatchers.IO), so callers suspend while the manager
 * runs on the IO pool. Exceptions also go to Logger before being sent as an "exception_recorded"
 * event. The singleton keeps no trace state: startTrace builds and returns an id, and stopTrace
 * only logs an event with whatever id it receives. Custom keys and user properties both end up as
 * AnalyticsManager user properties.
 */
package com.landalix.core.network.impl

import com.landalix.core.common.api.analytics.AnalyticsManager
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.network.api.FirebaseIntegration
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementación de FirebaseIntegration
 */
@Singleton
class DefaultFirebaseIntegration @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val logger: Logger
) : FirebaseIntegration {

    override suspend fun initialize() {
        withContext(Dispatchers.IO) {
            // Goes through this class's own logEvent, so the IO switch happens again inside an IO
            // context, which is harmless.
            logEvent("firebase_initialized")
        }
    }

    override suspend fun logEvent(eventName: String, parameters: Map<String, Any>) {
        withContext(Dispatchers.IO) {
            analyticsManager.logEvent(eventName, parameters)
        }
    }

    override suspend fun recordException(throwable: Throwable, additionalData: Map<String, String>) {
        withContext(Dispatchers.IO) {
            // The message may be null, so the log line can read "Exception recorded: null".
            logger.e("FirebaseIntegration", "Exception recorded: ${throwable.message}", throwable)
            
            // Log como evento de analytics para tracking
            analyticsManager.logEvent("exception_recorded", mapOf(
                "exception_type" to throwable.javaClass.simpleName,
                "exception_message" to (throwable.message ?: "No message")
            ) + additionalData)
        }
    }

    override suspend fun setCrashlyticsCustomKey(key: String, value: String) {
        withContext(Dispatchers.IO) {
            // Same call as setUserProperty, so a custom key and a user property with the same name
            // overwrite each other.
            analyticsManager.setUserProperty(key, value)
        }
    }

    override suspend fun setUserId(userId: String) {
        withContext(Dispatchers.IO) {
            analyticsManager.setUserId(userId)
        }
    }

    override suspend fun startTrace(traceName: String): String {
        return withContext(Dispatchers.IO) {
            // The id is the trace name joined to the current millis, for example "login_1000". Two
            // starts of the same name within one millisecond get the same id.
            val traceId = "${traceName}_${System.currentTimeMillis()}"
            // The clock is read a second time here, so timestamp can be a millisecond later than
            // the id suffix.
            analyticsManager.logEvent("trace_start", mapOf(
                "trace_id" to traceId,
                "trace_name" to traceName,
                "timestamp" to System.currentTimeMillis()
            ))
            traceId
        }
    }

    override suspend fun stopTrace(traceId: String) {
        withContext(Dispatchers.IO) {
            // Nothing checks that traceId came from startTrace; any string is logged as given.
            analyticsManager.logEvent("trace_stop", mapOf(
                "trace_id" to traceId,
                "timestamp" to System.currentTimeMillis()
            ))
        }
    }

    override suspend fun logPurchaseEvent(
        transactionId: String,
        productId: String,
        price: Double,
        currency: String,
        quantity: Int
    ) {
        withContext(Dispatchers.IO) {
            analyticsManager.logEvent(
                "purchase",
                mapOf(
                    "transaction_id" to transactionId,
                    "product_id" to productId,
                    "price" to price,
                    "currency" to currency,
                    "quantity" to quantity
                )
            )
        }
    }

    override suspend fun logPurchaseValidation(
        transactionId: String,
        isValid: Boolean,
        errorMessage: String?
    ) {
        withContext(Dispatchers.IO) {
            analyticsManager.logEvent(
                "purchase_validation",
                mutableMapOf<String, Any>(
                    "transaction_id" to transactionId,
                    "is_valid" to isValid
                ).apply {
                    // When errorMessage is null, the event has no "error_message" key at all.
                    if (errorMessage != null) {
                        put("error_message", errorMessage)
                    }
                }
            )
        }
    }

    override suspend fun logNetworkPerformance(
        url: String,
        httpMethod: String,
        responseCode: Int,
        requestPayloadSize: Long,
        responsePayloadSize: Long,
        timeToRequestSent: Long,
        timeToResponseReceived: Long
    ) {
        withContext(Dispatchers.IO) {
            // "response_time" carries timeToResponseReceived as passed, without subtracting
            // anything from it.
            analyticsManager.logEvent(
                "network_performance",
                mapOf(
                    "url" to url,
                    "method" to httpMethod,
                    "response_code" to responseCode,
                    "request_size" to requestPayloadSize,
                    "response_size" to responsePayloadSize,
                    "response_time" to timeToResponseReceived
                )
            )
        }
    }

    override suspend fun logCustomMetric(metricName: String, value: Long) {
        withContext(Dispatchers.IO) {
            // Every metric shares the event name "custom_metric", so metrics are told apart only
            // by the "metric_name" parameter.
            analyticsManager.logEvent(
                "custom_metric",
                mapOf(
                    "metric_name" to metricName,
                    "value" to value
                )
            )
        }
    }

    override suspend fun setUserProperty(name: String, value: String) {
        withContext(Dispatchers.IO) {
            analyticsManager.setUserProperty(name, value)
        }
    }
}
