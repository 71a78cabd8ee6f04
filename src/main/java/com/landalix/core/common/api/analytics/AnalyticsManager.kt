package com.landalix.core.common.api.analytics

/**
 * Analytics Manager Interface
 * Defines the contract for analytics functionality
 */
interface AnalyticsManager {
    
    /**
     * Log a custom event
     * @param eventName The name of the event
     * @param params Optional parameters for the event
     */
    fun logEvent(eventName: String, params: Map<String, Any>? = null)
    
    /**
     * Set user ID
     * @param userId The user ID
     */
    fun setUserId(userId: String?)
    
    /**
     * Set user property
     * @param name Property name
     * @param value Property value
     */
    fun setUserProperty(name: String, value: String?)
    
    /**
     * Enable or disable analytics
     * @param enabled Whether to enable analytics
     */
    fun setAnalyticsEnabled(enabled: Boolean)
}
