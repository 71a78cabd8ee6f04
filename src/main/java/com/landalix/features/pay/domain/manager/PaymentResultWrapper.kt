package com.landalix.features.pay.domain.manager

import kotlinx.serialization.Serializable

/**
 * 支付结果包装类
 *
 * @property success 支付是否成功
 * @property data 支付结果详细数据
 */
@Serializable
data class PaymentResultWrapper(
    val success: Boolean,
    val data: String? = null
)
