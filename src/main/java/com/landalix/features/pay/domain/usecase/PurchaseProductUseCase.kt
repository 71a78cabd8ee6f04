package com.landalix.features.pay.domain.usecase

import com.landalix.core.common.api.result.Result
import com.landalix.features.pay.domain.entity.Order
import com.landalix.features.pay.domain.entity.PaymentMethod
import com.landalix.features.pay.domain.entity.Product
import kotlinx.coroutines.flow.Flow

/**
 * Purchase product use case
 * Handles the business logic for product purchase flow
 */
interface PurchaseProductUseCase {
    
    /**
     * Validate purchase requirements
     * 
     * @param product Product to purchase
     * @param quantity Purchase quantity
     * @param paymentMethod Payment method
     * @return Result with validation information
     */
    suspend fun validatePurchase(
        product: Product,
        quantity: Int,
        paymentMethod: PaymentMethod
    ): Result<PurchaseValidation>
    
    /**
     * Create order and start purchase flow
     * 
     * @param product Product to purchase
     * @param quantity Purchase quantity
     * @return Result with order information
     */
    suspend fun createOrder(
        product: Product,
        quantity: Int
    ): Result<Order>
    
    /**
     * Observe purchase flow status
     * 
     * @param orderId Order ID
     * @return Flow of purchase flow status
     */
    fun observePurchaseFlow(orderId: String): Flow<PurchaseFlowStatus>
}
