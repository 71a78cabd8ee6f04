/*
 * Match test plus resolution; RuleBasedResolver applies the first rule that matches.
 */
package com.landalix.core.common.api.sync

/**
 * 冲突解决规则
 */
interface ConflictRule<T> {
    fun matches(local: T, remote: T): Boolean
    fun resolve(local: T, remote: T): ConflictResolution<T>
}
