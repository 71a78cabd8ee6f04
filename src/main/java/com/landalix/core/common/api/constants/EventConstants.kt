/*
 * Lists event names as lowercase snake_case strings for user account actions, app lifecycle
 * changes, chat activity and payment steps.
 */
package com.landalix.core.common.api.constants

object EventConstants {
    
    // User events
    const val EVENT_USER_LOGIN = "user_login"
    const val EVENT_USER_LOGOUT = "user_logout"
    const val EVENT_USER_REGISTER = "user_register"
    
    // App lifecycle
    const val EVENT_APP_LAUNCHED = "app_launched"
    const val EVENT_APP_BACKGROUNDED = "app_backgrounded"
    const val EVENT_APP_FOREGROUNDED = "app_foregrounded"
    
    // Chat events
    const val EVENT_MESSAGE_SENT = "message_sent"
    const val EVENT_MESSAGE_RECEIVED = "message_received"
    const val EVENT_CHAT_STARTED = "chat_started"
    const val EVENT_CHAT_ENDED = "chat_ended"
    
    // Payment events
    const val EVENT_PAYMENT_INITIATED = "payment_initiated"
    /**
     * The "payment_" prefix keeps these names from ever equalling the bare "success" or "failed"
     * status strings in BusinessConstants.
     */
    const val EVENT_PAYMENT_COMPLETED = "payment_completed"
    const val EVENT_PAYMENT_FAILED = "payment_failed"
}
