/*
 * Picks whichever side has the larger timestamp from getTimestamp; ties go to remote.
 */
package com.landalix.core.common.api.sync

/**
 * 基于时间戳的冲突解决器
 */
abstract class TimestampBasedResolver<T> : ConflictResolver<T> {

    abstract fun getTimestamp(data: T): Long

    override suspend fun resolve(local: T, remote: T): ConflictResolution<T> {
        val localTimestamp = getTimestamp(local)
        val remoteTimestamp = getTimestamp(remote)

        // Example: local 200, remote 150 gives UseLocal(local); equal values such as 100 and 100
        // reach the else branch and give UseRemote(remote).
        return when {
            localTimestamp > remoteTimestamp -> ConflictResolution.UseLocal(local)
            remoteTimestamp > localTimestamp -> ConflictResolution.UseRemote(remote)
            else -> ConflictResolution.UseRemote(remote) // 默认相信远程
        }
    }
}
