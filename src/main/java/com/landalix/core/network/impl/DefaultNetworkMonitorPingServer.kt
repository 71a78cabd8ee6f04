/*
 * Sends a HEAD request through pingClient and returns true only for a 2xx response, closing the
 * response afterward; any thrown exception yields false.
 */
package com.landalix.core.network.impl

import okhttp3.Request
import okhttp3.Response

internal suspend fun DefaultNetworkMonitor.pingServer(url: String): Boolean =
    try {
        pingClient
            .newCall(
                Request.Builder().apply {
                    url(url)
                    method("HEAD", null)
                }.build(),
            ).execute()
            .use(Response::isSuccessful)
    } catch (e: Exception) {
        false
    }
