/*
 * Maps a latency in milliseconds and a network type string to a quality level, with the same
 * thresholds for "wifi" and "mobile".
 */
package com.landalix.core.network.impl

import com.landalix.core.network.api.NetworkQuality

internal fun computeNetworkQuality(latency: Long, networkType: String): NetworkQuality {
    return when {
        // Branches are tried in order, so 250 on wifi fails the first test and returns MEDIUM. Any
        // other type string, or latency of 1000 or more, gives UNKNOWN.
        latency < 100 && networkType == "wifi" -> NetworkQuality.HIGH
        latency < 300 && networkType == "wifi" -> NetworkQuality.MEDIUM
        latency < 1000 && networkType == "wifi" -> NetworkQuality.LOW
        latency < 100 && networkType == "mobile" -> NetworkQuality.HIGH
        latency < 300 && networkType == "mobile" -> NetworkQuality.MEDIUM
        latency < 1000 && networkType == "mobile" -> NetworkQuality.LOW
        else -> NetworkQuality.UNKNOWN
    }
}
