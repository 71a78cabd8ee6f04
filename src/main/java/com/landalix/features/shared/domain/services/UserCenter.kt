package com.landalix.features.shared.domain.services

import com.landalix.core.common.api.result.Result
import com.landalix.features.shared.data.api.AgentInfo
import com.landalix.features.shared.data.api.CreateWalletData
import com.landalix.features.shared.data.api.UserProfileData
import kotlinx.coroutines.flow.StateFlow

/**
 * 用户中心接口
 * 对外提供用户相关的数据和操作
 */
interface UserCenter {
    // ==================== 响应式数据流 ====================

    /**
     * 用户资料流
     */
    val userProfile: StateFlow<UserProfileData?>

    /**
     * 代币余额流
     */
    val currencyBalances: StateFlow<Map<String, String>>

    /**
     * 钱包地址流
     */
    val walletAddresses: StateFlow<Map<String, String>>

    /**
     * Agent 信息流
     */
    val agentInfo: StateFlow<AgentInfo?>

    // ==================== 便捷访问 ====================

    /**
     * 用户头像 URL
     */
    val userAvatar: String?
        get() = userProfile.value?.avatar

    /**
     * 用户邮箱
     */
    val userEmail: String?
        get() = userProfile.value?.email

    /**
     * 显示用的头像 URL
     */
    val userDisplayAvatarUrl: String?
        get() = userProfile.value?.displayAvatarUrl

    /**
     * 获取代币余额
     */
    fun getCurrencyBalance(currencyType: String): String? = currencyBalances.value[currencyType]

    /**
     * 获取钱包地址
     */
    fun getWalletAddress(chainType: String): String? = walletAddresses.value[chainType]

    /**
     * 创建 Agent 次数上限
     */
    val maxAgentCreationCount: Int
        get() = agentInfo.value?.maxAgentCreationCount ?: 0

    /**
     * 剩余可创建 Agent 次数
     */
    val remainingAgentCreationCount: Int
        get() = agentInfo.value?.remainingAgentCreationCount ?: 0

    // ==================== 数据加载 ====================

    /**
     * 加载用户数据
     */
    suspend fun loadUserData()

    /**
     * 设置首页聚合数据
     */
    fun setUserHomeData(
        profile: UserProfileData,
        currencyData: Map<String, String>,
        walletData: Map<String, String>,
        agentInfo: AgentInfo,
    )

    /**
     * 清除所有用户数据
     */
    fun clear()

    /**
     * 检查数据是否过期
     */
    fun isExpired(timeoutMs: Long = 5 * 60 * 1000L): Boolean

    // ==================== 钱包管理 ====================

    /**
     * 确保钱包存在
     */
    suspend fun ensureWalletExists(): com.landalix.features.shared.domain.services.WalletCheckResult

    /**
     * 获取当前用户名
     */
    suspend fun getCurrentUsername(): String?

    /**
     * 检查是否可以创建钱包
     */
    suspend fun canCreateWallet(): Boolean

    /**
     * 创建钱包
     */
    suspend fun createWallet(): Result<CreateWalletData?>
}
