package com.landalix.features.pay.domain.repository

import com.landalix.core.common.api.result.Result
import com.landalix.features.pay.data.remote.dto.CryptoPaymentDataDto
import com.landalix.features.pay.domain.entity.Order
import com.landalix.features.pay.domain.entity.ProductItemType

/**
 * 支付倉儲接口
 */
interface PaymentRepository {
    /**
     * 創建支付訂單
     * @param paymentType 支付方式類型（GOOGLE_PAY, CREDITS, CRYPTO）
     * @param cryptoType 加密貨幣類型
     * @param chainType 區塊鏈類型
     */
    suspend fun createOrder(
        productCode: String,
        quantity: Int,
        itemType: String = ProductItemType.POINTS_PKG.type,
        paymentType: String,
        cryptoType: String? = null,
        chainType: String? = null
    ): Result<Order>

    /**
     * Google Play 支付驗證
     * @param orderNumber 交易號
     * @param purchaseToken 購買令牌
     * @param packageName 應用包名
     * @param subscriptionId 訂閱ID
     * @param purchaseType 購買類型
     * @param developerPayload 開發者載荷
     * @param purchaseState 購買狀態
     * @return 驗證結果，true 表示驗證成功，false 表示失敗
     */
    suspend fun verifyGooglePlayPayment(
        orderNumber: String,
        purchaseToken: String,
        packageName: String,
        subscriptionId: String,
        purchaseType: String,
        developerPayload: String,
        purchaseState: Int
    ): Result<Boolean>

    /**
     * Credits 支付
     */
    suspend fun creditsPayment(orderNumber: String): Result<Unit>

    /**
     * 取得用戶錢包地址
     * @param chainType 區塊鏈類型
     * @return 錢包地址
     */
    suspend fun getUserWalletAddress(chainType: String): Result<String>

    /**
     * 加密貨幣支付（查詢充值地址）
     * @param orderNumber 交易號
     * @param contractAddress 代幣合約地址
     * @param chainType 區塊鏈類型
     * @param cryptoType 代幣類型
     * @param senderAddress 玩家錢包地址
     * @return 加密貨幣支付配置信息（包含充值地址）
     */
    suspend fun cryptoPayment(
        orderNumber: String,
        contractAddress: String,
        chainType: String,
        cryptoType: String,
        senderAddress: String,
        receiptAddress: String
    ): Result<CryptoPaymentDataDto>

    /**
     * 驗證加密貨幣支付
     * @param orderNumber 交易號
     * @param transactionHash 交易哈希
     * @return 驗證結果
     */
    suspend fun verifyCryptoPayment(
        orderNumber: String,
        transactionHash: String
    ): Result<Boolean>
}
