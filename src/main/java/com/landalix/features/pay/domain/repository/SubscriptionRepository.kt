package com.landalix.features.pay.domain.repository

import com.landalix.core.common.api.result.Result
import com.landalix.features.pay.domain.entity.SubscriptionEntitlement
import com.landalix.features.pay.domain.entity.UserSubscription
import kotlinx.coroutines.flow.Flow

/**
 * 訂閱倉儲接口
 */
interface SubscriptionRepository {

    /**
     * 獲取用戶訂閱權益（Flow 模式）
     */
    fun getUserEntitlementsFlow(): Flow<Result<SubscriptionEntitlement>>

    /**
     * 獲取用戶訂閱權益（一次性）
     *
     * @return 用戶權益信息
     */
    suspend fun getUserEntitlements(): Result<SubscriptionEntitlement>

    /**
     * 驗證 Google Play 訂閱購買
     *
     * @param orderNumber 購買訂單號
     * @param packageName 應用包名
     * @param productId 訂閱產品 ID
     * @param purchaseToken Google Play 購買令牌
     * @return 訂閱驗證結果
     */
    suspend fun verifyGooglePlaySubscription(
        orderNumber: String,
        packageName: String,
        productId: String,
        purchaseToken: String
    ): Result<SubscriptionVerifyResult>

    /**
     * 取得用戶所有訂閱列表（Flow 模式）
     */
    fun getAllSubscriptionsFlow(): Flow<Result<List<UserSubscription>>>

    /**
     * 取得用戶所有訂閱列表（一次性）
     *
     * @return 訂閱列表
     */
    suspend fun getAllSubscriptions(): Result<List<UserSubscription>>

    /**
     * 取得當前活躍訂閱列表（Flow 模式）
     *
     * @return 活躍的訂閱列表 Flow
     */
    fun getActiveSubscriptionsFlow(): Flow<Result<List<UserSubscription>>>

    /**
     * 取得當前活躍訂閱列表（一次性）
     *
     * @return 活躍訂閱列表
     */
    suspend fun getActiveSubscriptions(): Result<List<UserSubscription>>

    /**
     * 根據產品代碼取得特定訂閱
     *
     * @param productCode 訂閱產品代碼
     * @return 訂閱詳情
     */
    suspend fun getSubscriptionByProduct(productCode: String): Result<UserSubscription?>

    /**
     * 檢查用戶是否具有特定功能的訪問權限
     *
     * @param featureCode 功能代碼
     * @return 是否有訪問權限
     */
    suspend fun hasFeatureAccess(featureCode: String): Result<Boolean>

    /**
     * 刷新訂閱狀態
     */
    suspend fun refreshSubscriptions(): Result<Unit>

    /**
     * 清除訂閱緩存
     */
    suspend fun clearSubscriptionCache()

    /**
     * 檢查是否有活躍訂閱（從本地緩存）
     * @return true 表示用戶有活躍訂閱
     */
    suspend fun hasActiveSubscriptionCached(): Boolean
}
