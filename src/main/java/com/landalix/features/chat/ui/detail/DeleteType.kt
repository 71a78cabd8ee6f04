/*
 * Names three kinds of deletion: single, multiple and rollback.
 */
package com.landalix.features.chat.ui.detail

enum class DeleteType {
    SINGLE,
    MULTIPLE,
    ROLLBACK
}
