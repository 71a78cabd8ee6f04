/*
 * Holds an optional intimacy level together with its integer score.
 */
package com.landalix.features.chat.data.local.dao

data class IntimacyData(
    val intimacyLevel: String?,
    val intimacyScore: Int
)
