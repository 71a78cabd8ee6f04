package com.landalix.features.pay.domain.entity

/**
 * An entry of the transaction history's filter menus: its position, the shown name and, for event
 * types, the raw event type the server uses (empty for the "all" entries).
 */
data class MenuItem(
    val index: Int,
    val name: String,
    val originEventType: String
)
