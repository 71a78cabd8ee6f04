/*
 * Describes an intimacy level: its name, integer value, optional description and two optional
 * image URLs.
 */
package com.landalix.features.agent.domain.entity

data class CurrentIntimacy(
    val intimacyId: String,
    val activatedImgUrl: String?,
    val notActivatedImgUrl: String?,
    val levelName: String,
    val levelValue: Int,
    val levelDesc: String?
)
