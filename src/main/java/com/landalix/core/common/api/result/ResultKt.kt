package com.landalix.core.common.api.result

/**
 * Loading and Error both give false.
 */
fun <T> Result<T>.isSuccess(): Boolean = this is Result.Success
