/*
 * Keeps the signed-in user's profile, currency balances, wallet addresses and agent info in memory
 * as state flows. These are filled both by a repository flow, collected from construction onward,
 * and by explicit loads. Every full write goes through setUserHomeData, which also stamps the time
 * that isExpired compares against. Wallet creation is allowed only when the token manager's
 * canModifyUsername flag is false, and a successful creation merges the new address into the
 * cached address map. clear() resets all four flows and the timestamp, then drops the repository
 * cache for the username the token manager held at that moment.
 */
package com.landalix.features.shared.data.services

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.common.api.session.UserSessionManager
import com.landalix.core.network.api.TokenManager
import com.landalix.features.shared.data.api.AgentInfo
import com.landalix.features.shared.data.api.CreateWalletData
import com.landalix.features.shared.data.api.UserProfileData
import com.landalix.features.shared.data.repository.UserRepository
import com.landalix.features.shared.domain.services.UserCenter
import com.landalix.features.shared.domain.services.WalletCheckResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 用户中心实现 - Features 模块内部实现
 *
 * 核心特性：
 * - 内存缓存用户数据
 */
@Singleton
class UserCenterImpl @Inject constructor(
    private val userRepository: UserRepository,
    private val tokenManager: TokenManager,
    private val logger: Logger,
    private val userSessionManager: UserSessionManager
) : UserCenter {

    /**
     * Runs the repository collection and the clear() work on the IO dispatcher; nothing in this
     * class cancels the scope, so the collection stops only when the repository flow completes.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    // ========== 状态数据 ==========
    private val _userProfile = MutableStateFlow<UserProfileData?>(null)
    /**
     * Exposed read-only; null means no profile has been applied yet, or the data was cleared.
     */
    override val userProfile: StateFlow<UserProfileData?> = _userProfile

    /**
     * Maps currency code to amount string; a currency whose server amount is null is stored with
     * "0".
     */
    private val _currencyBalances = MutableStateFlow<Map<String, String>>(emptyMap())
    override val currencyBalances: StateFlow<Map<String, String>> = _currencyBalances

    /**
     * Maps chain type to address; if the wallet list repeats a chain type, associate keeps the
     * last address.
     */
    private val _walletAddresses = MutableStateFlow<Map<String, String>>(emptyMap())
    override val walletAddresses: StateFlow<Map<String, String>> = _walletAddresses

    /**
     * Null until the first successful load and again after clear().
     */
    private val _agentInfo = MutableStateFlow<AgentInfo?>(null)
    override val agentInfo: StateFlow<AgentInfo?> = _agentInfo

    // 缓存时间戳，用于判断数据是否过期
    private var lastUpdateTime: Long = 0

    companion object {
        /**
         * Counts constructions in this process; it is used only in log lines, to show whether more
         * than one instance was created.
         */
        private var instanceCount = 0
    }

    init {
        instanceCount++
        logger.d("[UserCenter] UserCenterImpl #$instanceCount created at ${System.currentTimeMillis()}, hashCode=${this.hashCode()}")
        // 监听 Repository 的 Flow 数据流，自动更新状态
        scope.launch {
            logger.d("[UserCenter] Instance #$instanceCount starting to collect getUserHomeFlow")
            // Each Success emission replaces all four flows at once; Error and Loading are only
            // logged and leave the previous values in place.
            userRepository.getUserHomeFlow().collect { result ->
                logger.d("[UserCenter] Instance #$instanceCount received flow update: ${result::class.simpleName}")
                when (result) {
                    is Result.Success -> {
                        val userData = result.data
                        logger.d("[UserCenter] Flow success: username=${userData.userProfile.username}")
                        // Uses the same currency and wallet mapping as loadUserData, so both paths
                        // produce identical state for the same data.
                        setUserHomeData(
                            profile = userData.userProfile,
                            currencyData = userData.currencyData.associate { it.currency to (it.amount ?: "0") },
                            walletData = userData.walletList.associate { it.chainType to it.address },
                            agentInfo = userData.agent
                        )
                    }
                    is Result.Error -> {
                        logger.e("UserCenter", "用户数据流返回错误: ${result.exception.message}")
                    }
                    is Result.Loading -> {
                        logger.d("[UserCenter] Flow loading state")
                    }
                }
            }
        }
    }
    // ========== 核心方法 ==========

    /**
     * 加载用户数据
     */
    override suspend fun loadUserData() {
        logger.d("[UserCenter] loadUserData() called, forcing fresh data fetch")

        // Fetches once instead of waiting for the flow, so a caller that awaits this function sees
        // the new state when it returns.
        val result = userRepository.getUserHome()
        if (result is Result.Success) {
            val userData = result.data
            logger.d("[UserCenter] User data loaded successfully, username: ${userData.userProfile.username}")

            setUserHomeData(
                profile = userData.userProfile,
                currencyData = userData.currencyData.associate { it.currency to (it.amount ?: "0") },
                walletData = userData.walletList.associate { it.chainType to it.address },
                agentInfo = userData.agent
            )

            // Verify username was set
            userData.userProfile.username?.let { username ->
                logger.d("[UserCenter] Username confirmed and session set: $username")
            } ?: run {
                // Only logged; the profile and other data have already been applied even without a
                // username.
                logger.e("[UserCenter] WARNING: Username is null after loading user data!")
            }
        } else if (result is Result.Error) {
            // On failure the cached state stays as it was.
            logger.e("UserCenter", "loadUserData() 失败: ${result.exception.message}")
        }
    }

    /**
     * 刷新用户数据（手动刷新）
     * 清除缓存后重新获取
     */
    suspend fun refreshUserData() {
        // This method is not part of the UserCenter interface, so callers need the concrete type;
        // the repository refresh runs before loadUserData so the load follows the cache reset.
        logger.d("UserCenter", "refreshUserData() 被调用，清除缓存并重新加载")

        // 清除缓存
        userRepository.refreshUserData()

        // 重新加载
        loadUserData()
    }

    /**
     * 设置用户首页数据
     */
    override fun setUserHomeData(
        profile: UserProfileData,
        currencyData: Map<String, String>,
        walletData: Map<String, String>,
        agentInfo: AgentInfo
    ) {
        // The timestamp is written last, so isExpired turns false only after all four flows on
        // this thread hold the new values.
        _userProfile.value = profile
        _currencyBalances.value = currencyData
        _walletAddresses.value = walletData
        _agentInfo.value = agentInfo
        lastUpdateTime = System.currentTimeMillis()
    }

    /**
     * 清除用户数据
     */
    override fun clear() {
        // The reset runs asynchronously, so clear() returns before the flows are emptied and
        // before the repository cache is dropped.
        scope.launch {
            // The username is read before anything is reset so the cache of the user who was
            // signed in is the one dropped; if it is null, no repository cache is cleared.
            val previousUsername = tokenManager.getUsername()
            logger.d("[UserCenter] Clearing data for user: $previousUsername")

            _userProfile.value = null
            _currencyBalances.value = emptyMap()
            _walletAddresses.value = emptyMap()
            _agentInfo.value = null
            // Zero marks "never loaded", which isExpired reports as expired whatever the timeout.
            lastUpdateTime = 0

            // Clear cache for the specific user
            previousUsername?.let { username ->
                userRepository.clearUserCache(username)
            }
        }
    }

    // ========== 辅助方法 ==========

    /**
     * 获取当前用户名
     */
    override suspend fun getCurrentUsername(): String? = tokenManager.getUsername()

    // ========== 查询方法 ==========

    override suspend fun canCreateWallet(): Boolean = !tokenManager.getCanModifyUsername()

    /**
     * 检查数据是否过期
     * @param timeoutMs 过期阈值（毫秒）
     */
    override fun isExpired(timeoutMs: Long): Boolean {
        // Example: last update at 10000 ms with a 60000 ms timeout; at 70000 the difference equals
        // the timeout and is not greater, so the data is still fresh, while at 70001 it counts as
        // expired.
        if (lastUpdateTime == 0L) return true
        return (System.currentTimeMillis() - lastUpdateTime) > timeoutMs
    }

    /**
     * 创建钱包（直接调用 API）
     * 需要先设置用户名才能创建
     * @return 钱包创建结果
     */
    override suspend fun createWallet(): Result<CreateWalletData> {
        logger.d("[UserCenter] createWallet() called with fixed params")
        // Checked here as well as in ensureWalletExists, so a direct call also returns a
        // ValidationError while canModifyUsername is true.
        if (!canCreateWallet()) {
            logger.w("[UserCenter] Cannot create wallet: canModifyUsername is true, need to set username first")
            return Result.Error(SiyaException.BusinessException.ValidationError("需要先设置用户名才能创建钱包"))
        }
        return userRepository.createWallet().also {
            // 更新本地缓存
            if (it is Result.Success) {
                // The map is copied before the change, so the StateFlow gets a new map and emits
                // it; an existing address for the same chain type is overwritten.
                val currentAddresses = _walletAddresses.value.toMutableMap()
                currentAddresses[it.data.chainType] = it.data.address
                _walletAddresses.value = currentAddresses
                logger.d("[UserCenter] Wallet created and cached: ${it.data.chainType} -> ${it.data.address}")
            }
        }
    }

    /**
     * 确保钱包存在（业务逻辑）
     * 检查 walletAddresses，如果不存在则创建 BASE 钱包
     * @return 钱包检查结果
     */
    override suspend fun ensureWalletExists(): WalletCheckResult {
        // Only the BASE chain is checked and created here.
        val targetChainType = "BASE"
        val existingAddress = getWalletAddress(targetChainType)

        // A blank address counts as absent, the same as a missing one.
        return when {
            // 钱包已存在，直接返回
            !existingAddress.isNullOrBlank() -> {
                logger.d("[UserCenter] Wallet already exists for $targetChainType: $existingAddress")
                WalletCheckResult.Success(existingAddress)
            }

            // 检查是否可以创建钱包
            !canCreateWallet() -> {
                logger.w("[UserCenter] Cannot create wallet: canModifyUsername is true, need to set username first")
                WalletCheckResult.NeedSetUsername
            }

            // 创建钱包
            else -> {
                logger.d("[UserCenter] Wallet not found for $targetChainType, creating...")
                // createWallet checks canCreateWallet again; the branch above has already returned
                // NeedSetUsername in that case, so this call normally goes on to the repository.
                when (val result = createWallet()) {
                    is Result.Success -> {
                        logger.d("[UserCenter] Wallet created successfully: ${result.data.address}")
                        WalletCheckResult.Success(result.data.address)
                    }

                    is Result.Error -> {
                        logger.e("[UserCenter] Failed to create wallet: ${result.exception.message}")
                        WalletCheckResult.Failed(result.exception.message)
                    }

                    is Result.Loading -> {
                        // A Loading result is reported as a failure with an in-progress message,
                        // since no address exists yet.
                        WalletCheckResult.Failed("创建钱包请求中")
                    }
                }
            }
        }
    }

}
