/*
 * Payment platforms, each with a lookup code and a display name.
 */
package com.landalix.features.pay.domain.entity

/**
 * 支付平台
 */
enum class SubscriptionPlatform(val code: String, val displayName: String) {
    APPLE("APPLE", "App Store"),
    GOOGLE("GOOGLE", "Google Play");

    companion object {
        fun fromCode(code: String?): SubscriptionPlatform? {
            // Ignores case, so "google" gives GOOGLE; a null or unknown code gives null.
            return entries.firstOrNull { it.code.equals(code, ignoreCase = true) }
        }
    }
}
