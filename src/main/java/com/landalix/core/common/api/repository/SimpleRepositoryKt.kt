/*
 * Chaining helpers for Result. map converts only the success data, while onError and onSuccess run
 * a side effect for their case and return the same instance, so calls can be chained.
 */
package com.landalix.core.common.api.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException

/**
 * Repository结果转换扩展函数
 */
fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> {
    // Error keeps its exception under the new type parameter.
    return when (this) {
        is Result.Success -> Result.Success(transform(this.data))
        is Result.Error -> Result.Error(this.exception)
        is Result.Loading -> Result.Loading
    }
}

/**
 * Repository结果错误处理扩展函数
 */
fun <T> Result<T>.onError(action: (SiyaException) -> Unit): Result<T> {
    if (this is Result.Error) {
        action(this.exception)
    }
    return this
}

/**
 * Repository结果成功处理扩展函数
 */
fun <T> Result<T>.onSuccess(action: (T) -> Unit): Result<T> {
    if (this is Result.Success) {
        action(this.data)
    }
    return this
}
