/*
 * Opens an HTTP connection to a URL with 15 s connect and 30 s read timeouts, following redirects,
 * already connected.
 */
package com.landalix.features.chat.domain.usecase

import java.net.HttpURLConnection
import java.net.URL

private suspend fun openConnection(url: String): HttpURLConnection {
    return (URL(url).openConnection() as HttpURLConnection).apply {
        connectTimeout = 15000
        readTimeout = 30000
        instanceFollowRedirects = true
        doInput = true
        connect()
    }
}
