/*
 * Holds one intimacy level: its id, name, level value and complete value.
 */
package com.landalix.features.shared.domain.models.entity

data class IntimacyConfig(
    val intimacyId: String,
    val levelName: String,
    val levelValue: Int,
    val completeValue: Int,
)
