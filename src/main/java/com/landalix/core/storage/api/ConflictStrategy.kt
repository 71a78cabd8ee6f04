/*
 * Lists four ways to handle a conflict; no behavior is attached to them here.
 */
package com.landalix.core.storage.api

enum class ConflictStrategy {
    ABORT, FAIL, IGNORE, REPLACE
}
