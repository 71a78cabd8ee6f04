/*
 * Holds the result of a backend order-status query. The three predicates classify the order by
 * orderStatus alone into completed, failed or processing. They ignore paymentStatus and all the
 * nullable detail fields.
 */
package com.landalix.features.pay.domain.entity

/**
 * 订单状态查询结果
 */
data class OrderStatusResult(
    val orderNumber: String,
    val orderUuid: String? = null,
    val userId: String? = null,
    val orderStatus: BackendOrderStatus,
    val paymentStatus: BackendPaymentStatus?,
    val productCode: String? = null,
    val productName: String? = null,
    val quantity: Int? = null,
    val unitPrice: Double? = null,
    val totalPrice: Double? = null,
    val paymentType: String? = null,
    val payCurrency: String? = null,
    val paymentId: String? = null,
    val transactionHash: String? = null,
    val createTime: String? = null,
    val paidAt: String? = null,
    val deliveredAt: String? = null,
    val completedAt: String? = null,
    val updateTime: String? = null
) {
    /**
     * 判断订单是否已完成
     */
    fun isCompleted(): Boolean {
        // Only COMPLETED returns true, so DELIVERED and VERIFIED still count as processing below.
        return orderStatus == BackendOrderStatus.COMPLETED
    }
    
    /**
     * 判断订单是否失败
     */
    fun isFailed(): Boolean {
        // Groups four failure end states. The three lists share no status, and a status in none of
        // them makes all three predicates false.
        return orderStatus in listOf(
            BackendOrderStatus.FAILED,
            BackendOrderStatus.PAYMENT_FAILED,
            BackendOrderStatus.CANCELLED,
            BackendOrderStatus.EXPIRED
        )
    }
    
    /**
     * 判断订单是否在处理中
     */
    fun isProcessing(): Boolean {
        // PAYMENT_SUCCESS is still processing, because a paid order only counts as completed once
        // it reaches COMPLETED.
        return orderStatus in listOf(
            BackendOrderStatus.PAYMENT_PENDING,
            BackendOrderStatus.PAYMENT_SUCCESS,
            BackendOrderStatus.DELIVERING,
            BackendOrderStatus.DELIVERED,
            BackendOrderStatus.VERIFIED
        )
    }
}
