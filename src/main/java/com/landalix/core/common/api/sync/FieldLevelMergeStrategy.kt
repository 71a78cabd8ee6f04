/*
 * Merges two versions by handing merge to the subclass's mergeFields; mergeField takes one named
 * field's local and remote values.
 */
package com.landalix.core.common.api.sync

/**
 * 字段级合并策略
 */
abstract class FieldLevelMergeStrategy<T> : MergeStrategy<T> {

    /**
     * 合并指定字段
     */
    abstract fun mergeField(
        fieldName: String,
        localValue: Any?,
        remoteValue: Any?
    ): Any?

    /**
     * 批量合并字段
     */
    abstract fun mergeFields(local: T, remote: T): T

    override fun merge(local: T, remote: T): T = mergeFields(local, remote)
}
