package com.landalix.features.pay.domain.entity

/**
 * 订单追踪实体
 * 
 * 用于跟踪订单状态
 */
data class OrderTracker(
    val orderId: String,                   // 本地订单ID
    val productCode: String,               // 产品代码
    val productName: String,               // 产品名称
    val currencyType: CurrencyType,        // 支付币种类型
    val status: OrderStatus,               // 订单状态
    val paymentProof: String? = null,      // 支付凭证
    val createdAt: Long,                   // 创建时间
    val updatedAt: Long,                   // 更新时间
    val errorMessage: String? = null       // 错误信息
) {
    /**
     * 是否为终态订单（已完成、失败或已取消）
     */
    fun isTerminal(): Boolean = 
        status == OrderStatus.COMPLETED || 
        status == OrderStatus.FAILED ||
        status == OrderStatus.CANCELLED
    
    /**
     * 是否需要恢复（已支付或验证中，且有支付凭证）
     */
    fun needsRecovery(): Boolean = 
        (status == OrderStatus.PAID || status == OrderStatus.VERIFYING) && 
        !paymentProof.isNullOrEmpty()
}
