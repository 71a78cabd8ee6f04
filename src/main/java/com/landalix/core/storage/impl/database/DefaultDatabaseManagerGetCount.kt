/*
 * Reports a total count, always returning zero; it takes no table or condition.
 */
package com.landalix.core.storage.impl.database

// ═══════════════════════════════════════════════════════════
// 计数操作
// ═══════════════════════════════════════════════════════════

/**
 * 获取总数实现
 */
private suspend fun getCount(): Long {
    return 0L
}
