package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

/**
 * 精简版用户信息 DTO - 完全匹配 JSON 中的字段结构
 */
@Serializable
data class UserProfileSimpleDto(
    val username: String,
    val canModifyUsername: Boolean = true,
    val nickname: String?,       // JSON中的昵称字段
    val email: String?,
    val avatar: String?,
    val gender: Int?,            // JSON中的性别字段
    val customizeGender: String?,
    val birthday: String?,       // JSON中的生日字段
    val bio: String?,
    val location: String?
)
