package com.landalix.core.common.api.sync

/**
 * Generic sync entity interface
 * All syncable entities must implement this
 */
interface SyncEntity {
    val id: String                    // Entity ID
    /**
     * This is separate from createdAt and updatedAt, so ordering need not follow either.
     */
    val sortTimestamp: Long           // Sort key
    val createdAt: Long               // Creation timestamp
    val updatedAt: Long               // Last update timestamp
}
