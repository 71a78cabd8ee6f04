package com.landalix.features.pay.domain.entity

/**
 * 收款地址实体，表示一个地址及其对应的链类型
 *
 * @param chainType 链类型
 * @param address 链上地址
 */
data class ReceivingAddress(
    val chainType: String,
    val address: String
)
