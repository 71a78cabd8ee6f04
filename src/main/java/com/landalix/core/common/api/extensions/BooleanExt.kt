/*
 * Runs the block on false or true, then returns the Boolean unchanged.
 */
package com.landalix.core.common.api.extensions

inline fun Boolean.no(block: () -> Unit): Boolean {
    if (!this) block()
    return this
}

inline fun Boolean.yes(block: () -> Unit): Boolean {
    if (this) block()
    return this
}
