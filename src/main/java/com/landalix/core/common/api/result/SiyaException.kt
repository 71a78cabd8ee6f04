/*
 * Defines a closed hierarchy of app exceptions, grouped into network, data, business and system
 * families plus a fallback, each with an optional numeric errorCode. Callers either build
 * instances directly or convert raw failures through the companion: fromHttpCode maps a status
 * code, and fromThrowable maps a caught platform throwable. Because every family is sealed, a when
 * over SiyaException can be checked for exhaustiveness. getUserFriendlyMessage relies on this to
 * pick a Chinese text for display. All leaves are data classes, so two errors with equal fields
 * compare equal.
 */
package com.landalix.core.common.api.result

/**
 * Base exception for the app's errors, grouped by layer.
 */
sealed class SiyaException(
    message: String,
    cause: Throwable? = null,
) : Exception(message, cause) {

    /**
     * Most subtypes set this to null. ServerError carries the code it was built with.
     * ResourceNotFound, PermissionDenied, AuthenticationRequired, ResourceConflict and
     * QuotaExceeded fix it to 404, 403, 401, 409 and 429, and their overrides narrow the type to
     * non-null Int.
     */
    abstract val errorCode: Int?

    // Network related errors
    sealed class NetworkException(
        message: String,
        cause: Throwable? = null,
    ) : SiyaException(message, cause) {

        /**
         * Server error.
         * Included [ERROR_ACCOUNT_IN_RETENTION_PERIOD], recovery token extraction
         */
        data class ServerError(
            val errorMessage: String,
            override val errorCode: Int,
            val data: Map<String, Any>? = null,
        ) : NetworkException(errorMessage) {

            /**
             * Computed on each read rather than stored, so it always reflects the current
             * errorCode and data.
             */
            val recoveryToken: String?
                get() {
                    // The code is checked first, so a "recoveryToken" entry in the data of any
                    // other server error is ignored.
                    if (!isAccountInRetentionPeriod()) {
                        return null
                    }
                    // The safe cast yields null for a null map, a missing key or a non-String
                    // value. For example, errorCode 10027 with mapOf("recoveryToken" to "abc")
                    // gives "abc", while mapOf("recoveryToken" to 42) gives null instead of
                    // throwing.
                    return data?.get("recoveryToken") as? String
                }

            fun isAccountInRetentionPeriod(): Boolean =
                errorCode == ERROR_ACCOUNT_IN_RETENTION_PERIOD

            companion object {
                /**
                 * This value is the only one that makes recoveryToken non-null.
                 */
                const val ERROR_ACCOUNT_IN_RETENTION_PERIOD = 10027
            }
        }

        // fromThrowable builds this with its default message for any UnknownHostException.
        data class NoInternetConnection(
            val errorMessage: String = "No internet connection available",
        ) : NetworkException(errorMessage) {
            override val errorCode: Int? = null
        }

        // fromThrowable builds this with its default message for any SocketTimeoutException.
        data class Timeout(
            val errorMessage: String = "Request timeout",
        ) : NetworkException(errorMessage) {
            override val errorCode: Int? = null
        }

        // errorCause holds text only, not a Throwable. fromThrowable fills it with the cause's
        // message, which may be null.
        data class UnknownNetworkError(
            val errorMessage: String,
            val errorCause: String? = null,
        ) : NetworkException(errorMessage) {
            override val errorCode: Int? = null
        }
    }

    // Data layer errors
    sealed class DataException(
        message: String,
        cause: Throwable? = null,
    ) : SiyaException(message, cause) {

        /**
         * Neither companion factory produces any data-layer error, so these are only built
         * directly. Of them, only DatabaseError has its own text in getUserFriendlyMessage.
         */
        data class SerializationError(
            val errorMessage: String,
            val dataType: String? = null,
        ) : DataException(errorMessage) {
            override val errorCode: Int? = null
        }

        data class DataCorruption(
            val errorMessage: String,
            val corruptedData: String? = null,
        ) : DataException(errorMessage) {
            override val errorCode: Int? = null
        }

        data class CacheError(
            val errorMessage: String,
            val errorCause: String? = null,
        ) : DataException(errorMessage) {
            override val errorCode: Int? = null
        }

        data class DatabaseError(
            val errorMessage: String,
            val errorCause: String? = null,
        ) : DataException(errorMessage) {
            override val errorCode: Int? = null
        }
    }

    // Business layer errors
    sealed class BusinessException(
        message: String,
        cause: Throwable? = null,
    ) : SiyaException(message, cause) {

        /**
         * fromHttpCode returns this for every status in 400..499, and fromThrowable returns it for
         * IllegalArgumentException. getUserFriendlyMessage appends errorMessage to its text, so
         * this message reaches the user.
         */
        data class ValidationError(
            val errorMessage: String,
            val field: String? = null,
        ) : BusinessException(errorMessage) {
            override val errorCode: Int? = null
        }

        data class ResourceNotFound(
            val errorMessage: String,
            val resourceType: String? = null,
            val resourceId: String? = null,
        ) : BusinessException(errorMessage) {
            override val errorCode: Int = 404
        }

        /**
         * fromThrowable builds this from SecurityException, using that exception's message when it
         * has one and this default otherwise.
         */
        data class PermissionDenied(
            val errorMessage: String = "Permission denied",
        ) : BusinessException(errorMessage) {
            override val errorCode: Int = 403
        }

        data class AuthenticationRequired(
            val errorMessage: String = "Authentication required",
        ) : BusinessException(errorMessage) {
            override val errorCode: Int = 401
        }

        /**
         * There is no dedicated user text for this type, so getUserFriendlyMessage falls to its
         * generic branch and shows errorMessage as is.
         */
        data class ResourceConflict(
            val errorMessage: String,
            val conflictType: String? = null,
        ) : BusinessException(errorMessage) {
            override val errorCode: Int = 409
        }

        data class QuotaExceeded(
            val errorMessage: String,
            val quotaType: String? = null,
        ) : BusinessException(errorMessage) {
            override val errorCode: Int = 429
        }
    }

    // System errors
    sealed class SystemException(
        message: String,
        cause: Throwable? = null,
    ) : SiyaException(message, cause) {

        data class OutOfMemory(
            val errorMessage: String = "Out of memory",
        ) : SystemException(errorMessage) {
            override val errorCode: Int? = null
        }

        data class StorageSpaceInsufficient(
            val errorMessage: String = "Insufficient storage space",
        ) : SystemException(errorMessage) {
            override val errorCode: Int? = null
        }

        /**
         * permission is interpolated into the user text. For example, "CAMERA" yields 需要授权 CAMERA
         * 权限.
         */
        data class PermissionNotGranted(
            val errorMessage: String,
            val permission: String,
        ) : SystemException(errorMessage) {
            override val errorCode: Int? = null
        }

        data class FeatureNotSupported(
            val errorMessage: String,
            val feature: String,
        ) : SystemException(errorMessage) {
            override val errorCode: Int? = null
        }
    }

    // Unknown/fallback error
    data class UnknownException(
        val errorMessage: String,
        val errorCause: String? = null,
    ) : SiyaException(errorMessage) {
        /**
         * fromThrowable produces this for any type it does not match. Only the cause's message
         * survives, as text; the throwable itself is not attached.
         */
        override val errorCode: Int? = null
    }

    /**
     * fromHttpCode sends 400..499 to ValidationError and 500..599 to ServerError with the code
     * kept. Anything else, such as 302, becomes UnknownNetworkError. A null message becomes "HTTP
     * Error <code>", so fromHttpCode(503) gives ServerError("HTTP Error 503", 503). fromThrowable
     * matches in order. UnknownHostException and SocketTimeoutException are IOException
     * subclasses, so they must stay above the IOException branch, or they would become
     * UnknownNetworkError.
     */
    companion object {

        /**
         * Creates appropriate SiyaException based on HTTP error code
         */
        fun fromHttpCode(code: Int, message: String? = null): SiyaException =
            when (code) {
                in 400..499 -> BusinessException.ValidationError(message ?: "HTTP Error $code")
                in 500..599 -> NetworkException.ServerError(message ?: "HTTP Error $code", code)
                else -> NetworkException.UnknownNetworkError(message ?: "HTTP Error $code")
            }

        /**
         * Creates appropriate SiyaException based on Throwable type
         */
        fun fromThrowable(throwable: Throwable): SiyaException =
            when (throwable) {
                is java.net.UnknownHostException ->
                    NetworkException.NoInternetConnection()

                is java.net.SocketTimeoutException ->
                    NetworkException.Timeout()

                is java.io.IOException ->
                    NetworkException.UnknownNetworkError(
                        throwable.message ?: "Unknown network error",
                        throwable.cause?.message,
                    )

                is IllegalArgumentException ->
                    BusinessException.ValidationError(throwable.message ?: "Validation error")

                is SecurityException ->
                    BusinessException.PermissionDenied(throwable.message ?: "Permission denied")

                is OutOfMemoryError ->
                    SystemException.OutOfMemory()

                else ->
                    UnknownException(throwable.message ?: "Unknown error occurred", throwable.cause?.message)
            }
    }
}

/**
 * 将异常转换为用户友好的提示消息
 */
fun SiyaException.getUserFriendlyMessage(): String {
    // The first matching branch wins. Seven subtypes have no branch and reach else, which shows
    // the exception's own message: UnknownNetworkError, SerializationError, DataCorruption,
    // CacheError, ResourceConflict, FeatureNotSupported and UnknownException.
    return when (this) {
        is SiyaException.NetworkException.NoInternetConnection -> 
            "网络连接不可用，请检查网络设置"
        is SiyaException.NetworkException.Timeout -> 
            "请求超时，请稍后重试"
        is SiyaException.NetworkException.ServerError -> {
            // The text depends on the code the ServerError carries. A ServerError built with 401,
            // 403, 404 or 429 gets the same text as the matching business error. For example, 503
            // gives the server-unavailable text, while 10027 reaches else and shows its
            // errorMessage.
            when (errorCode) {
                401 -> "登录已过期，请重新登录"
                403 -> "没有权限执行此操作"
                404 -> "请求的资源不存在"
                429 -> "请求过于频繁，请稍后重试"
                in 500..599 -> "服务器暂时不可用，请稍后重试"
                else -> "网络请求失败：$errorMessage"
            }
        }
        is SiyaException.BusinessException.AuthenticationRequired -> 
            "请先登录"
        is SiyaException.BusinessException.PermissionDenied -> 
            "没有权限执行此操作"
        is SiyaException.BusinessException.ValidationError -> 
            "输入信息有误：$errorMessage"
        is SiyaException.BusinessException.ResourceNotFound -> 
            "请求的内容不存在"
        is SiyaException.BusinessException.QuotaExceeded -> 
            "已达到使用限制"
        is SiyaException.DataException.DatabaseError -> 
            "数据存储出现问题"
        is SiyaException.SystemException.OutOfMemory -> 
            "内存不足，请关闭其他应用后重试"
        is SiyaException.SystemException.StorageSpaceInsufficient -> 
            "存储空间不足"
        is SiyaException.SystemException.PermissionNotGranted -> 
            "需要授权 $permission 权限"
        else -> message ?: "未知错误"
    }
}
