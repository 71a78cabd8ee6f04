/*
 * Named integer priority levels, from CRITICAL at 1000 down to IDLE at 0, with gaps between them.
 */
package com.landalix.core.common.api.startup

object StartupPriority {
    const val CRITICAL = 1000
    const val HIGH = 800
    const val NORMAL = 500
    const val LOW = 200
    const val IDLE = 0
}
