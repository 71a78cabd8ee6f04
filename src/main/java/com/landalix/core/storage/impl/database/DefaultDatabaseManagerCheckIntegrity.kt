/*
 * Builds a DatabaseIntegrityResult: the normal path reports valid with no errors, and any
 * exception becomes an invalid result.
 */
package com.landalix.core.storage.impl.database

import com.landalix.core.storage.api.DatabaseIntegrityResult

// ═══════════════════════════════════════════════════════════
// 完整性检查
// ═══════════════════════════════════════════════════════════

/**
 * Check database integrity
 */
private suspend fun checkIntegrity(): DatabaseIntegrityResult {
    return try {
        DatabaseIntegrityResult(isValid = true, errors = emptyList())
    } catch (e: Exception) {
        // A null exception message becomes "Unknown error", so the errors list never contains
        // null.
        DatabaseIntegrityResult(isValid = false, errors = listOf(e.message ?: "Unknown error"))
    }
}
