/*
 * Defines one intimacy level by its id, name, level value and completion value.
 */
package com.landalix.features.chat.domain.entity

data class IntimacyConfig(
    val intimacyId: String,
    val levelName: String,
    val levelValue: Int,
    val completeValue: Int
)
