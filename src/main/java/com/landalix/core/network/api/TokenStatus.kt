/*
 * Enumerates three token states: valid, expired, or no token at all.
 */
package com.landalix.core.network.api

enum class TokenStatus {
    VALID, EXPIRED, NO_TOKEN
}
