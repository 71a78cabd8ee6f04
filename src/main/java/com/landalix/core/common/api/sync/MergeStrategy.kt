package com.landalix.core.common.api.sync

/**
 * 数据合并策略接口
 */
interface MergeStrategy<T> {
    /**
     * 合并本地和远程数据
     */
    fun merge(local: T, remote: T): T
}
