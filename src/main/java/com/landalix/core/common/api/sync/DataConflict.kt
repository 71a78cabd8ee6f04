package com.landalix.core.common.api.sync

/**
 * 数据冲突信息
 */
data class DataConflict<T>(
    val id: String,
    val localData: T,
    val remoteData: T,
    val localTimestamp: Long,
    val remoteTimestamp: Long
)
