/*
 * Serializable agent record; no field has a default, so decoding fails unless all seven are
 * present.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MyAgentRecordDto(
    val id: String,
    val agentCode: String,
    val name: String,
    val avatar: String,
    val popularity: Int,
    val isDiamondStar: Boolean,
    val visibility: Int
)
