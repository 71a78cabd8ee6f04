/*
 * Per-model generation settings, with sampling values held as strings and maxTokens and
 * thinkingType as integers.
 */
package com.landalix.features.chat.domain.entity

data class DetailModelSettings(
    val id: String?,
    val aiProviderId: String,
    val temperature: String,
    val topP: String,
    val frequencyPenalty: String,
    val maxTokens: Int,
    val thinkingType: Int = 0
)
