package com.landalix.features.chat.domain.entity

import C2.u0
import K4.p_2
import K4.w_2
import K4.z
import java.time.Clock

/**
 * createdAt is stamped when each task is built; copy() keeps the original value.
 */
data class MessageSyncTask(
    val contextId: String,
    val agentId: String,
    val strategy: SyncStrategy,
    val startId: String = "0",
    val pageSize: Int = 50,
    val priority: Int = 0,
    // Current UTC instant converted with the system time zone
    val createdAt: w_2 = u0.y(p_2(Clock.systemUTC().instant()), z.a())
)
