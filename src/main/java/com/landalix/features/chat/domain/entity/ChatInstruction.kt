/*
 * Pairs one instruction's text with an order value that defaults to zero.
 */
package com.landalix.features.chat.domain.entity

data class ChatInstruction(
    val content: String,
    val order: Int = 0
)
