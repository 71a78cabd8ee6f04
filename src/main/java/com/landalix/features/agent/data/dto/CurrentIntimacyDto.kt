/*
 * Serializable record of one intimacy level; both image URLs and levelDesc accept null, while
 * intimacyId, levelName and levelValue must be non-null.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CurrentIntimacyDto(
    val intimacyId: String,
    val activatedImgUrl: String?,
    val notActivatedImgUrl: String?,
    val levelName: String,
    val levelValue: Int,
    val levelDesc: String?
)
