package com.landalix.core.common.api.sync

/**
 * 冲突解决方案
 */
sealed class ConflictResolution<T> {
    /**
     * 使用本地版本
     */
    data class UseLocal<T>(val data: T) : ConflictResolution<T>()

    /**
     * 使用远程版本
     */
    data class UseRemote<T>(val data: T) : ConflictResolution<T>()

    /**
     * 合并本地和远程版本
     */
    data class Merge<T>(val data: T) : ConflictResolution<T>()

    /**
     * 跳过此冲突，等待人工处理
     */
    class Skip<T> : ConflictResolution<T>()

    /**
     * 询问用户如何处理
     */
    data class AskUser<T>(
        val localData: T,
        val remoteData: T,
        val reason: String
    ) : ConflictResolution<T>()
}
