/*
 * Turns throwables from network calls into SiyaException subtypes, and rewrites a SiyaException's
 * message to add an operation name and context. mapNetworkException is the entry point. It sends
 * HttpException to mapHttpException, which reads the status code and error body and uses
 * parseErrorMessage to pull a readable message out of the body. enhanceError works on any
 * SiyaException, whatever produced it. The class holds no state, so calls can happen in any order.
 */
package com.landalix.core.common.api.error

import com.landalix.core.common.api.result.SiyaException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Maps technical errors into structured and user-friendly SiyaExceptions.
 */
class ErrorMapper {

    // region --- HTTP Exception Mapping ---
    private fun mapHttpException(httpException: HttpException): SiyaException {
        // The status code alone decides between ServerError and UnknownNetworkError below.
        val statusCode = httpException.code()
        // Used whenever the error body yields no message, for example "HTTP error 404".
        val fallbackMessage = httpException.message() ?: "HTTP error $statusCode"
        // This is null when there is no response or no error body; string() consumes the body
        // stream, so it is read only this once.
        val rawError = httpException.response()?.errorBody()?.string()

        // Every 4xx and 5xx status becomes ServerError. Any other non-success code, such as a 3xx,
        // becomes UnknownNetworkError with an errorCause like "HTTP_302".
        return when (statusCode) {
            in 400..599 -> SiyaException.NetworkException.ServerError(
                errorMessage = parseErrorMessage(rawError) ?: fallbackMessage,
                errorCode = statusCode
            )
            else -> SiyaException.NetworkException.UnknownNetworkError(
                errorMessage = fallbackMessage,
                errorCause = "HTTP_$statusCode"
            )
        }
    }

    /**
     * Returns the first string value keyed "message" or "error" found anywhere in the body text,
     * or null so the caller falls back to the HTTP message.
     */
    private fun parseErrorMessage(errorBody: String?): String? {
        // Empty, blank or absent bodies give null.
        if (errorBody.isNullOrBlank()) return null

        return try {
            // Group 1 captures the key name and group 2 the value. Because of [^"]+, an empty
            // value such as "message":"" does not match.
            val regex = Regex("\"(message|error)\"\\s*:\\s*\"([^\"]+)\"")
            // For {"code":7,"error":"bad token"} this yields "bad token". A body with no such key
            // yields null.
            regex.find(errorBody)?.groupValues?.get(2)
        } catch (e: Exception) {
            // Any failure here yields null, so the fallback message is used instead.
            null
        }
    }

    // endregion

    // region --- Context-Aware Enhancement ---
    /**
     * Adds contextual details to error messages.
     */
    fun enhanceError(
        exception: SiyaException,
        operation: String,
        context: Map<String, Any?> = emptyMap()
    ): SiyaException {
        // Entries appear in map order as key=value, with null values printed as "null". For
        // example, mapOf("id" to 5) gives " | Context: id=5", while an empty map adds nothing.
        val contextString = if (context.isNotEmpty()) {
            " | Context: ${context.entries.joinToString(", ") { "${it.key}=${it.value}" }}"
        } else ""

        // For operation "sync" on a message "timeout" this gives "Error during sync: timeout |
        // Context: id=5". Enhancing an already enhanced exception nests a second prefix.
        val enhancedMessage = "Error during $operation: ${exception.message}$contextString"

        // Each branch uses the subtype's copy, so every field except errorMessage is kept. The
        // when has no else, so a new SiyaException subtype needs its own branch here.
        return when (exception) {
            is SiyaException.NetworkException.NoInternetConnection ->
                exception.copy(errorMessage = enhancedMessage)
            is SiyaException.NetworkException.Timeout ->
                exception.copy(errorMessage = enhancedMessage)
            is SiyaException.NetworkException.ServerError ->
                exception.copy(errorMessage = enhancedMessage)
            is SiyaException.NetworkException.UnknownNetworkError ->
                exception.copy(errorMessage = enhancedMessage)

            is SiyaException.BusinessException.ValidationError ->
                exception.copy(errorMessage = enhancedMessage)
            is SiyaException.BusinessException.AuthenticationRequired ->
                exception.copy(errorMessage = enhancedMessage)
            is SiyaException.BusinessException.PermissionDenied ->
                exception.copy(errorMessage = enhancedMessage)
            is SiyaException.BusinessException.ResourceNotFound ->
                exception.copy(errorMessage = enhancedMessage)
            is SiyaException.BusinessException.ResourceConflict ->
                exception.copy(errorMessage = enhancedMessage)
            is SiyaException.BusinessException.QuotaExceeded ->
                exception.copy(errorMessage = enhancedMessage)

            is SiyaException.DataException.DatabaseError ->
                exception.copy(errorMessage = enhancedMessage)
            is SiyaException.DataException.SerializationError ->
                exception.copy(errorMessage = enhancedMessage)
            is SiyaException.DataException.CacheError ->
                exception.copy(errorMessage = enhancedMessage)
            is SiyaException.DataException.DataCorruption ->
                exception.copy(errorMessage = enhancedMessage)

            is SiyaException.SystemException.OutOfMemory ->
                exception.copy(errorMessage = enhancedMessage)
            is SiyaException.SystemException.StorageSpaceInsufficient ->
                exception.copy(errorMessage = enhancedMessage)
            is SiyaException.SystemException.PermissionNotGranted ->
                exception.copy(errorMessage = enhancedMessage)
            is SiyaException.SystemException.FeatureNotSupported ->
                exception.copy(errorMessage = enhancedMessage)

            is SiyaException.UnknownException ->
                exception.copy(errorMessage = enhancedMessage)
        }
    }

    // endregion
    // region --- Network Error Mapping ---

    /**
     * Converts a raw Throwable into a domain-specific SiyaException
     */
        fun mapNetworkException(throwable: Throwable): SiyaException {
            // SocketTimeoutException and UnknownHostException are IOException subclasses, so they
            // must be checked before the IOException branch or they would get the generic message.
            return when (throwable) {
                is HttpException -> mapHttpException(throwable)

                is SocketTimeoutException -> SiyaException.NetworkException.Timeout(
                    errorMessage = "Network request timed out"
                )

                is UnknownHostException -> SiyaException.NetworkException.NoInternetConnection(
                    errorMessage = "Unable to resolve host. Please check your internet connection"
                )

                is IOException -> SiyaException.NetworkException.NoInternetConnection(
                    errorMessage = throwable.message ?: "Network error occurred"
                )

                else -> SiyaException.UnknownException(
                    errorMessage = throwable.message ?: "Unknown network error",
                    errorCause = throwable.message
                )
            }
        }
// endregion
}
