/*
 * Holds the lowercase string codes for user tiers, agent and message states, payment states and
 * methods, and chat content kinds. Each is a const val, so its text is inlined into any code that
 * reads it. A changed value takes effect only where that code is recompiled.
 */
package com.landalix.core.common.api.constants

object BusinessConstants {
    
    // User types
    const val USER_TYPE_NORMAL = "normal"
    const val USER_TYPE_VIP = "vip"
    const val USER_TYPE_PREMIUM = "premium"
    
    // Agent status
    const val AGENT_STATUS_ACTIVE = "active"
    const val AGENT_STATUS_INACTIVE = "inactive"
    const val AGENT_STATUS_MAINTENANCE = "maintenance"
    
    // Message status
    const val MESSAGE_STATUS_SENDING = "sending"
    const val MESSAGE_STATUS_SENT = "sent"
    const val MESSAGE_STATUS_DELIVERED = "delivered"
    const val MESSAGE_STATUS_READ = "read"
    /**
     * Shares the text "failed" with PAYMENT_STATUS_FAILED, so a bare string cannot show which of
     * the two groups it came from.
     */
    const val MESSAGE_STATUS_FAILED = "failed"
    
    // Payment status
    const val PAYMENT_STATUS_PENDING = "pending"
    const val PAYMENT_STATUS_SUCCESS = "success"
    const val PAYMENT_STATUS_FAILED = "failed"
    const val PAYMENT_STATUS_CANCELLED = "cancelled"
    const val PAYMENT_STATUS_REFUNDED = "refunded"
    
    // Payment methods
    const val PAYMENT_METHOD_BALANCE = "balance"
    const val PAYMENT_METHOD_ALIPAY = "alipay"
    const val PAYMENT_METHOD_WECHAT = "wechat"
    const val PAYMENT_METHOD_CARD = "card"
    
    // Chat types
    const val CHAT_TYPE_TEXT = "text"
    const val CHAT_TYPE_IMAGE = "image"
    const val CHAT_TYPE_VOICE = "voice"
    const val CHAT_TYPE_VIDEO = "video"
    const val CHAT_TYPE_FILE = "file"
}
