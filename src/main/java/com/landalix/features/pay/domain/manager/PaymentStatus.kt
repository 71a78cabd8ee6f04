package com.landalix.features.pay.domain.manager

import kotlinx.serialization.Serializable

/**
 * 支付状态
 * 表示支付当前的处理状态
 */
@Serializable
enum class PaymentStatus {
    /**
     * 处理中
     */
    PROCESSING,
    
    /**
     * 支付成功
     */
    SUCCESS,
    
    /**
     * 支付失败
     */
    FAILED,
    
    /**
     * 支付超时
     */
    TIMEOUT,
    
    /**
     * 支付取消
     */
    CANCELLED,
    
    /**
     * 等待查询
     */
    PENDING_QUERY
}
