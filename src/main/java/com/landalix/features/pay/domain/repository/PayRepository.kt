package com.landalix.features.pay.domain.repository

import com.landalix.core.common.api.result.Result
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Order
import com.landalix.features.pay.domain.entity.OrderStatusResult
import com.landalix.features.pay.domain.entity.PaymentStatusResult
import com.landalix.features.pay.domain.entity.Product
import com.landalix.features.pay.domain.entity.ProductItemType
import com.landalix.features.pay.domain.entity.Transaction
import com.landalix.features.pay.domain.entity.TransactionFilter
import com.landalix.features.pay.domain.usecase.StoreHomepageData
import com.landalix.features.pay.domain.usecase.TokenTransferResult

import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

/**
 * Pay 倉儲接口
 */
interface PayRepository {

    // ==================== 產品相關 ====================
    /**
     * 取得產品列表
     */
    suspend fun getProducts(currencyType: CurrencyType, productType: ProductItemType): Result<List<Product>>

    /**
     * 監聽產品列表變化（Flow）
     */
    fun observeProducts(currencyType: CurrencyType): Flow<List<Product>>

    /**
     * 刷新產品列表
     */
    suspend fun refreshProducts(currencyType: CurrencyType): Result<Unit>

    /**
     * 取得熱門產品列表
     */
    suspend fun getHotProducts(currencyType: CurrencyType, limit: Int): Result<List<Product>>

    /**
     * 取得推薦產品列表
     */
    suspend fun getRecommendedProducts(currencyType: CurrencyType, limit: Int): Result<List<Product>>

    /**
     * 獲取商城首頁精選
     */
    suspend fun getStoreHomepage(currencyType: CurrencyType): Result<StoreHomepageData>

    /**
     * 監聽商城首頁精選 Flow
     */
    fun getStoreHomepageFlow(currencyType: CurrencyType): Flow<Result<StoreHomepageData>>

    /**
     * 監聽所有商店商品 Flow
     */
    fun getStoreProductsFlow(currencyType: CurrencyType): Flow<Result<List<Product>>>

    /**
     * 獲取所有商店商品列表（一次性）
     */
    suspend fun getStoreProductsList(currencyType: CurrencyType): Result<List<Product>>

    /**
     * 取得產品詳情
     */
    suspend fun getProductDetail(productCode: String): Result<Product>

    // ==================== 訂單相關 ====================
    /**
     * 創建訂單
     * @param productCode 產品代碼
     * @param quantity 購買數量
     * @param itemType 商品類型
     * @param storeCode 商店代碼
     */
    suspend fun createOrder(
        productCode: String,
        quantity: Int,
        itemType: String = com.landalix.features.pay.domain.entity.ProductItemType.POINTS_PKG.type,
        storeCode: String? = null
    ): Result<Order>

    /**
     * 執行代幣轉帳式支付
     */
    suspend fun executeTokenTransferPayment(
        orderNumber: String,
        fromAddress: String,
        toAddress: String,
        chainType: String,
        symbol: String,
        amount: Double
    ): Result<TokenTransferResult>

    /**
     * 查詢訂單狀態
     */
    suspend fun getOrderStatus(orderNumber: String): Result<OrderStatusResult>

    // ==================== 支付相關 ====================
    /**
     * Credits 支付
     */
    suspend fun creditsPayment(orderNumber: String): Result<Unit>

    /**
     * Google Play 支付驗證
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
     * 查詢支付驗證狀態
     */
    suspend fun getPaymentStatus(orderNumber: String): Result<PaymentStatusResult>

    /**
     * 取得用戶錢包地址
     */
    suspend fun getUserWalletAddress(chainType: String): Result<String>

    /**
     * 加密貨幣支付驗證
     */
    suspend fun cryptoPaymentVerify(orderNumber: String, transactionHash: String): Result<CryptoPaymentVerifyResult>

    // ==================== 交易相關 ====================
    /**
     * 取得交易歷史
     */
    suspend fun getTransactionHistory(
        currencyType: CurrencyType,
        filter: TransactionFilter,
        page: Int = 0,
        pageSize: Int = 20
    ): Result<List<Transaction>>

    /**
     * 監聽交易歷史（Flow）
     */
    fun observeTransactionHistory(
        currencyType: CurrencyType,
        filter: TransactionFilter
    ): Flow<List<Transaction>>

    /**
     * 刷新交易歷史
     */
    suspend fun refreshTransactionHistory(currencyType: CurrencyType): Result<Unit>

    /**
     * 取得交易詳情
     */
    suspend fun getTransactionDetail(transactionId: String): Result<Transaction>

    // ==================== 交易歷史背景同步功能 ====================
    /**
     * 獲取交易歷史（含同步）
     */
    suspend fun getTransactionsWithSync(
        username: String,
        currencyType: CurrencyType,
        isFirstLoad: Boolean = false
    ): Result<List<Transaction>>

    /**
     * 啟動背景同步
     */
    suspend fun startTransactionBackgroundSync(username: String, currencyType: CurrencyType)

    /**
     * 獲取事件類型列表
     */
    suspend fun getEventTypes(currencyType: CurrencyType): Result<List<String>>

    /**
     * 載入更多歷史交易
     */
    suspend fun loadMoreHistoryTransactions(
        username: String,
        currencyType: CurrencyType,
        oldestTransactionId: String
    ): Result<Pair<List<Transaction>, Boolean>>

    /**
     * 檢查交易同步狀態
     */
    suspend fun needsTransactionSync(username: String, currencyType: CurrencyType): Boolean

    /**
     * 監聽交易同步進度
     */
    fun observeTransactionSyncProgress(currencyType: CurrencyType): Flow<Float>

    /**
     * 取得最早交易 ID
     */
    suspend fun getEarliestTransactionId(currencyType: CurrencyType): Result<String>

    // ==================== 餘額相關 ====================
    /**
     * 取得餘額
     */
    suspend fun getCurrencyBalance(currencyType: CurrencyType): Result<java.math.BigDecimal>

    /**
     * 監聽餘額變化（Flow）
     */
    fun getCurrencyBalanceFlow(currencyType: CurrencyType): Flow<Result<java.math.BigDecimal>>
}
