/*
 * Turns a SiyaException into a short Chinese or English message, turns a plain throwable into the
 * closest SiyaException subtype, and turns a suspend block's outcome into a Result while still
 * throwing cancellation. The object holds no state, so its functions can be called in any order
 * from any coroutine.
 */
package com.landalix.core.common.api.error

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException

import java.util.concurrent.CancellationException

/**
 * 错误处理器
 * 提供统一的错误处理、用户友好消息转换等功能
 */
object ErrorHandler {

    /**
     * 将 SiyaException 转换为用户友好的错误消息
     */
    fun getUserFriendlyMessage(exception: SiyaException, locale: String = "zh-CN"): String {
        // The when has no else branch, so as an expression it compiles only while every
        // SiyaException subtype is matched; adding a subtype forces a new message here.
        return when (exception) {
            // 网络相关错误
            is SiyaException.NetworkException.NoInternetConnection -> {
                // Only the exact string "zh-CN" selects Chinese; any other value, such as "zh" or
                // "en-US", falls through to the English text.
                if (locale == "zh-CN") "网络连接失败，请检查您的网络设置"
                else "No network connection. Please check your network settings"
            }
            is SiyaException.NetworkException.Timeout -> {
                if (locale == "zh-CN") "请求超时，请稍后重试"
                else "Request timed out. Please try again later"
            }
            is SiyaException.NetworkException.ServerError -> {
                // Only 500 and 503 get fixed localized text; any other code, for example 502,
                // returns the exception's own errorMessage unchanged in either locale.
                when (exception.errorCode) {
                    500 -> if (locale == "zh-CN") "服务器错误，请稍后重试" else "Server error. Please try again later"
                    503 -> if (locale == "zh-CN") "服务暂时不可用，请稍后重试" else "Service temporarily unavailable. Please try again later"
                    else -> exception.errorMessage
                }
            }
            is SiyaException.NetworkException.UnknownNetworkError -> exception.errorMessage

            // 数据相关错误
            is SiyaException.DataException.SerializationError -> {
                if (locale == "zh-CN") "数据解析失败" else "Failed to parse data"
            }
            is SiyaException.DataException.DatabaseError -> {
                if (locale == "zh-CN") "存储操作失败" else "Storage operation failed"
            }
            is SiyaException.DataException.CacheError -> {
                if (locale == "zh-CN") "缓存操作失败" else "Cache operation failed"
            }
            is SiyaException.DataException.DataCorruption -> {
                if (locale == "zh-CN") "数据损坏" else "Data corrupted"
            }

            // 业务逻辑错误
            is SiyaException.BusinessException.AuthenticationRequired -> {
                if (locale == "zh-CN") "请先登录" else "Please login first"
            }
            is SiyaException.BusinessException.PermissionDenied -> {
                if (locale == "zh-CN") "权限被拒绝" else "Permission denied"
            }
            is SiyaException.BusinessException.ResourceNotFound -> {
                // The resource type is spliced in as is, so a resourceType of "User" yields "User
                // not found" in English.
                if (locale == "zh-CN") "${exception.resourceType}不存在"
                else "${exception.resourceType} not found"
            }
            is SiyaException.BusinessException.ResourceConflict -> {
                if (locale == "zh-CN") "资源冲突" else "Resource conflict"
            }
            is SiyaException.BusinessException.QuotaExceeded -> {
                if (locale == "zh-CN") "超出配额限制" else "Quota exceeded"
            }
            is SiyaException.BusinessException.ValidationError -> {
                // Validation errors show their own message, which mapToSiyaException fills from
                // IllegalArgumentException or IllegalStateException text.
                exception.errorMessage
            }

            // 系统错误
            is SiyaException.SystemException.OutOfMemory -> {
                if (locale == "zh-CN") "内存不足" else "Out of memory"
            }
            is SiyaException.SystemException.StorageSpaceInsufficient -> {
                if (locale == "zh-CN") "存储空间不足" else "Insufficient storage space"
            }
            is SiyaException.SystemException.PermissionNotGranted -> {
                if (locale == "zh-CN") "权限未授予" else "Permission not granted"
            }
            is SiyaException.SystemException.FeatureNotSupported -> {
                if (locale == "zh-CN") "功能不支持" else "Feature not supported"
            }

            // 未知错误
            is SiyaException.UnknownException -> {
                if (locale == "zh-CN") "发生未知错误" else "An unknown error occurred"
            }
        }
    }

    /**
     * 将标准 Exception 转换为 SiyaException
     */
    fun mapToSiyaException(throwable: Throwable): SiyaException {
        // Branch order matters: an existing SiyaException is returned unchanged before any class
        // check, and throwables matching no branch end in the else branch.
        return when (throwable) {
            is SiyaException -> throwable
            is kotlinx.coroutines.TimeoutCancellationException -> {
                // The timeout's own message is dropped in favour of a fixed text.
                SiyaException.NetworkException.Timeout("Operation timed out")
            }
            is IllegalArgumentException -> {
                SiyaException.BusinessException.ValidationError(throwable.message ?: "Invalid argument")
            }
            is IllegalStateException -> {
                SiyaException.BusinessException.ValidationError(throwable.message ?: "Invalid state")
            }
            is SecurityException -> {
                SiyaException.BusinessException.PermissionDenied(throwable.message ?: "Permission denied")
            }
            else -> {
                // The message is passed as both arguments; when it is null, the first becomes the
                // fallback text while the second stays null.
                SiyaException.UnknownException(
                    throwable.message ?: "Unknown error occurred",
                    throwable.message
                )
            }
        }
    }

    /**
     * 安全执行协程块，捕获异常（取消异常除外）并包装为 Result.Error
     */
    suspend fun <T> safeCall(block: suspend () -> T): Result<T> {
        // block runs exactly once, and its value is wrapped in Result.Success only if it returns
        // without throwing.
        return try {
            Result.Success(block())
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation, including TimeoutCancellationException,
            // still propagates instead of becoming a Result; the kotlinx CancellationException is
            // this same JVM class.
            throw e
        } catch (e: SiyaException) {
            Result.Error(e)
        } catch (e: Exception) {
            // Other exceptions skip mapToSiyaException, so an IllegalArgumentException here
            // becomes UnknownException rather than ValidationError; Errors that are not Exceptions
            // are not caught and propagate.
            Result.Error(
                SiyaException.UnknownException(
                    e.message ?: "Unknown error occurred",
                    e.message
                )
            )
        }
    }

}
