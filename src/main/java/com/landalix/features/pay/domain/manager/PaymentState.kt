package com.landalix.features.pay.domain.manager

import kotlinx.serialization.Serializable

/**
 * 支付状态
 *
 * @property paymentId 支付ID
 * @property type 支付类型
 * @property status 支付状态
 * @property startTime 支付开始时间戳
 * @property endTime 支付结束时间戳
 */
@Serializable
data class PaymentState(
    val paymentId: String,
    val type: PaymentType,
    val status: PaymentStatus,
    val startTime: Long,
    val endTime: Long? = null,
    val message: String,
    val resultData: String? = null,
    val errorMessage: String? = null
)
