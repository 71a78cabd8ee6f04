package com.landalix.core.common.api.sync

/**
 * Direction of a sync
 */
enum class SyncDirection {
    BACKWARD,
    FORWARD
}
