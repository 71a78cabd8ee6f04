/*
 * Event-name string constants in two groups: analytics events for users, AI conversations,
 * purchases and subscriptions, and performance events for network, file transfer, screen and
 * startup timing. Being const val, each value is inlined where it is used, so changing a string
 * changes the reported name everywhere without a runtime lookup.
 */
package com.landalix.core.network.api

object FirebaseEvents {
    // Analytics Events
    const val USER_LOGIN = "user_login"
    const val USER_LOGOUT = "user_logout"
    const val USER_REGISTER = "user_register"
    const val USER_PROFILE_UPDATE = "user_profile_update"
    
    const val AI_CONVERSATION_START = "ai_conversation_start"
    const val AI_CONVERSATION_END = "ai_conversation_end"
    const val AI_MESSAGE_SENT = "ai_message_sent"
    const val AI_MESSAGE_RECEIVED = "ai_message_received"
    
    /**
     * Purchases have one start event and two end states, completed or failed.
     */
    const val PURCHASE_INITIATED = "purchase_initiated"
    const val PURCHASE_COMPLETED = "purchase_completed"
    const val PURCHASE_FAILED = "purchase_failed"
    
    const val SUBSCRIPTION_STARTED = "subscription_started"
    const val SUBSCRIPTION_RENEWED = "subscription_renewed"
    const val SUBSCRIPTION_CANCELLED = "subscription_cancelled"
    
    // Performance Events
    const val NETWORK_REQUEST_SUCCESS = "network_request_success"
    /**
     * Success and failure are separate names, so each request outcome picks exactly one.
     */
    const val NETWORK_REQUEST_FAILURE = "network_request_failure"
    const val NETWORK_RETRY_ATTEMPT = "network_retry_attempt"
    const val NETWORK_CACHE_HIT = "network_cache_hit"
    const val NETWORK_CACHE_MISS = "network_cache_miss"
    /**
     * Names ending in _time mark duration measurements rather than counts.
     */
    const val API_RESPONSE_TIME = "api_response_time"
    
    const val FILE_UPLOAD_TIME = "file_upload_time"
    const val FILE_DOWNLOAD_TIME = "file_download_time"
    
    const val SCREEN_LOAD_TIME = "screen_load_time"
    const val APP_STARTUP_TIME = "app_startup_time"
}
