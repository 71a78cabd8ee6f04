package com.landalix.core.network.api

/**
 * Network-related constants to ensure consistency across the application.
 * Centralizes common values used in the networking layer.
 */
object NetworkConstants {
    /**
     * Log tags used in network-related classes.
     */
    object LogTags {
        const val NETWORK_CLIENT = "NetworkClient"
        const val AUTH_INTERCEPTOR = "AuthInterceptor"
        const val API_RESPONSE = "ApiResponse"
    }

    /**
     * Error messages used throughout the network layer.
     */
    object ErrorMessages {
        /**
         * Kept separate from EMPTY_RESPONSE_BODY so a null body and an empty body produce
         * different messages.
         */
        const val RESPONSE_BODY_NULL = "Response body is null"
        const val EMPTY_RESPONSE_BODY = "Empty response body"
        const val DOWNLOAD_FAILED = "Download failed"
        const val UPLOAD_FAILED = "Upload failed"
    }

    /**
     * Request types for network requests.
     */
    object RequestTypes {
        const val STREAM = "stream"
    }
}
