package com.landalix.features.pay.domain.repository

import com.landalix.features.pay.domain.entity.OrderStatus
import com.landalix.features.pay.domain.entity.OrderTracker
import kotlinx.coroutines.flow.Flow

/**
 * 訂單追蹤倉儲
 * 負責管理待處理訂單的追蹤
 */
interface OrderTrackerRepository {
    /**
     * 儲存訂單追蹤資訊
     */
    suspend fun saveOrder(tracker: OrderTracker)

    /**
     * 取得訂單追蹤資訊
     */
    suspend fun getOrder(orderId: String): OrderTracker?

    /**
     * 取得所有待處理訂單
     */
    suspend fun getPendingOrders(): List<OrderTracker>

    /**
     * 更新訂單狀態
     */
    suspend fun updateOrderStatus(
        orderId: String,
        status: OrderStatus,
        paymentProof: String? = null,
        errorMessage: String? = null
    )

    /**
     * 刪除訂單追蹤資訊
     */
    suspend fun deleteOrder(orderId: String)

    /**
     * 監聽訂單狀態變化（Flow）
     */
    fun observeOrder(orderId: String): Flow<OrderTracker?>
}
