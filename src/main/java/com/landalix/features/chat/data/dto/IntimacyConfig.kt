/*
 * Serializable record for one intimacy level, with an id, a name and two integer values.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class IntimacyConfig(
    val intimacyId: String,
    val levelName: String,
    val levelValue: Int,
    val completeValue: Int,
)
