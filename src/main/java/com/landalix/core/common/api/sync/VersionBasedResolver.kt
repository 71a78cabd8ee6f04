/*
 * Compares getVersion values the same way: the higher version wins and equal versions favour
 * remote.
 */
package com.landalix.core.common.api.sync

/**
 * 基于版本号的冲突解决器
 */
abstract class VersionBasedResolver<T> : ConflictResolver<T> {

    abstract fun getVersion(data: T): Long

    override suspend fun resolve(local: T, remote: T): ConflictResolution<T> {
        val localVersion = getVersion(local)
        val remoteVersion = getVersion(remote)

        // Example: local 3, remote 5 gives UseRemote(remote); local 5, remote 5 also gives
        // UseRemote(remote).
        return when {
            localVersion > remoteVersion -> ConflictResolution.UseLocal(local)
            remoteVersion > localVersion -> ConflictResolution.UseRemote(remote)
            else -> ConflictResolution.UseRemote(remote)
        }
    }
}
