package com.landalix.features.user.domain.entity

/**
 * 更新用户信息请求实体
 *
 * 用于封装更新用户信息所需的参数。
 *
 * 所有字段都是可空类型。
 *
 * @property username 用户名
 * @property name 用户名称
 * @property bio 用户简介
 * @property avatar 用户头像
 * @property email 用户邮箱
 */
data class UserProfileUpdateRequest(
    val username: String? = null,
    val name: String? = null,
    val bio: String? = null,
    val avatar: String? = null,
    val email: String? = null,
)
