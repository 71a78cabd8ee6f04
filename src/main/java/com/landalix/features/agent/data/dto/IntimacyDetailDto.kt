package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

/**
 * Nullable fields have no default values, so a missing key still fails decoding unless the Json
 * instance relaxes that.
 */
@Serializable
data class IntimacyDetailDto(
    val intimacyId: String,            // "intimacyId"
    val activatedImgUrl: String?,      // "activatedImgUrl"
    val notActivatedImgUrl: String?,   // "notActivatedImgUrl"
    val levelName: String,             // "levelName"
    val levelValue: Int,               // "levelValue" (非 String)
    val levelDesc: String?,            // "levelDesc"
    val isActivate: Boolean,           // "isActivate" (Boolean)
    val activateTime: String?,         // "activateTime"
    val completeValue: Int             // "completeValue" (非 String)
)
