/*
 * Scans getRules in list order and lets the first matching rule resolve; later matching rules are
 * ignored, so order sets priority.
 */
package com.landalix.core.common.api.sync

/**
 * 基于规则的冲突解决器
 */
abstract class RuleBasedResolver<T> : ConflictResolver<T> {

    abstract fun getRules(): List<ConflictRule<T>>

    override suspend fun resolve(local: T, remote: T): ConflictResolution<T> {
        return getRules().firstOrNull { it.matches(local, remote) }
            ?.resolve(local, remote)
            ?: defaultResolution(local, remote)
    }

    open fun defaultResolution(local: T, remote: T): ConflictResolution<T> {
        // Used when no rule matches, including when the rule list is empty.
        return ConflictResolution.UseRemote(remote)
    }
}
