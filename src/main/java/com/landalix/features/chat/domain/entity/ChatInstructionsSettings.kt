/*
 * Bundles instruction entries with default limits of maxCount 10 and maxLength 30.
 */
package com.landalix.features.chat.domain.entity

data class ChatInstructionsSettings(
    val instructions: List<ChatInstruction> = emptyList(),
    val maxCount: Int = 10,
    val maxLength: Int = 30
)
