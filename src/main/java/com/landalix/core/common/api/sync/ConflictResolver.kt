package com.landalix.core.common.api.sync

/**
 * 冲突解决器接口
 *
 * 定义解决数据同步冲突的方法
 */
interface ConflictResolver<T> {

    /**
     * 解决两个版本之间的冲突
     *
     * @param local 本地版本数据
     * @param remote 远程版本数据
     * @return 解决后的数据
     */
    suspend fun resolve(
        local: T,
        remote: T
    ): ConflictResolution<T>

    /**
     * 批量解决冲突
     */
    suspend fun resolveBatch(
        conflicts: List<DataConflict<T>>
    ): Map<String, ConflictResolution<T>> {
        // Duplicate ids keep only the last resolution, and resolve runs sequentially in list
        // order.
        return conflicts.associate { conflict ->
            conflict.id to resolve(conflict.localData, conflict.remoteData)
        }
    }
}
