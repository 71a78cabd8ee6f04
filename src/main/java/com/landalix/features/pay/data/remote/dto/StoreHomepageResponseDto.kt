package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * 商城主页响应
 */
@Serializable
data class StoreHomepageResponseDto(
    val code: Int,
    val message: String,
    val data: StoreInfoDto?,
    val success: Boolean
)
