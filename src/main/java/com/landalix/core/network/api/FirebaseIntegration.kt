package com.landalix.core.network.api

/**
 * Firebase integration interface
 */
interface FirebaseIntegration {
    
    /* ========== ANALYTICS ========== */
    
    /**
     * Log a custom analytics event with optional parameters
     */
    suspend fun logEvent(eventName: String, parameters: Map<String, Any> = emptyMap())
    
    /**
     * Set user ID
     */
    suspend fun setUserId(userId: String)
    
    /**
     * Set a user property for analytics
     */
    suspend fun setUserProperty(name: String, value: String)
    
    /* ========== CRASHLYTICS ========== */
    
    /**
     * Record a non-fatal exception to Crashlytics
     */
    suspend fun recordException(throwable: Throwable, additionalData: Map<String, String> = emptyMap())
    
    /**
     * Set custom key for Crashlytics
     */
    suspend fun setCrashlyticsCustomKey(key: String, value: String)
    
    /* ========== PERFORMANCE MONITORING ========== */
    
    /**
     * Start a performance trace
     */
    suspend fun startTrace(traceName: String): String
    
    /**
     * Stop a performance trace
     */
    suspend fun stopTrace(traceId: String)
    
    /**
     * Log a custom metric for performance monitoring
     */
    suspend fun logCustomMetric(metricName: String, value: Long)
    
    /**
     * Log network request performance
     */
    suspend fun logNetworkPerformance(
        url: String,
        httpMethod: String,
        responseCode: Int,
        requestPayloadSize: Long,
        responsePayloadSize: Long,
        timeToRequestSent: Long,
        timeToResponseReceived: Long
    )
    
    /* ========== INAPP BILLING ========== */
    
    /**
     * Log a purchase event for analytics
     */
    suspend fun logPurchaseEvent(
        transactionId: String,
        productId: String,
        price: Double,
        currency: String,
        quantity: Int = 1
    )
    
    /**
     * Log a purchase validation result
     */
    suspend fun logPurchaseValidation(
        transactionId: String,
        isValid: Boolean,
        errorMessage: String? = null
    )
    
    /* ========== INITIALIZATION ========== */
    
    /**
     * Initialize Firebase
     */
    suspend fun initialize()
}
