package com.landalix.features.chat.domain.entity

/**
 * Category Model Settings
 *
 * Model parameters and configurations for a specific agent category.
 */
data class CategoryModelSettings(
    /** Unique settings ID */
    val id: String,

    /** AI Provider ID */
    val aiProviderId: String,

    /** Temperature parameter */
    val temperature: String?,

    /** Top P parameter */
    val topP: String?,

    /** Frequency penalty */
    val frequencyPenalty: String?,

    /** Max tokens limit */
    val maxTokens: Int
)
