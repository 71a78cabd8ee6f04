/*
 * Names which check in AntiAbuseManager.canRegister blocked a registration attempt.
 */
package com.landalix.features.auth.utils

enum class BlockType {
    DISPOSABLE_EMAIL,
    SUSPICIOUS_PATTERN
}
