package com.landalix.core.common.api.session

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.network.api.TokenManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking

/**
 * 用户会话管理器，用于处理用户切换和隔离逻辑
 * 提供用户标识获取、状态跟踪和无明确用户ID时的降级处理
 */
@Singleton
class UserSessionManager @Inject constructor(
    private val tokenManager: TokenManager,
    private val logger: Logger
) {
    companion object {
        // 访客模式的用户名
        const val GUEST_USERNAME = "guest"
    }

    // 协程作用域
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // 跟踪上一次用户以检测切换
    private val _previousUsername = MutableStateFlow<String?>(null)
    val previousUsername: StateFlow<String?> = _previousUsername

    /**
     * 获取当前用户名，若未登录则降级为访客模式
     * @param useGuestFallback 当用户未登录时是否降级到访客模式
     * @return 当前已认证用户的用户名或访客用户名
     */
    suspend fun getCurrentUsername(useGuestFallback: Boolean = true): String? {
        val username = tokenManager.getUsername()
        // Without the fallback, a missing login stays null.
        return if (username == null && useGuestFallback) GUEST_USERNAME else username
    }

    /**
     * 同步版本的getCurrentUsername，用于非协程环境
     * @param useGuestFallback 当用户未登录时是否降级到访客模式
     * @return 当前已认证用户的用户名或访客用户名
     */
    fun getCurrentUsernameSync(useGuestFallback: Boolean = true): String? {
        // Blocks the calling thread until the token lookup returns.
        val username = runBlocking { tokenManager.getUsername() }
        return if (username == null && useGuestFallback) GUEST_USERNAME else username
    }

    /**
     * 检查用户是否已登录
     * @return 如果用户已登录返回true，否则返回false
     */
    suspend fun isUserLoggedIn(): Boolean {
        return tokenManager.getUsername() != null
    }

    /**
     * 检查当前用户是否为访客
     * @return 如果当前用户是访客返回true，否则返回false
     */
    suspend fun isGuestUser(): Boolean {
        // Reads the token directly, because getCurrentUsername() with its default fallback never
        // returns null.
        return tokenManager.getUsername() == null
    }

    /**
     * 同步版本的isGuestUser，用于非协程环境
     * @return 如果当前用户是访客返回true，否则返回false
     */
    fun isGuestUserSync(): Boolean {
        return runBlocking { tokenManager.getUsername() } == null
    }

    /**
     * 为用户缓存数据生成用户特定的缓存键
     * @param prefix 缓存键前缀
     * @param suffix 缓存键后缀
     * @return 包含用户名的缓存键
     */
    fun getUserCacheKey(prefix: String, suffix: String): String {
        // The default guest fallback applies, so a logged-out user gets "feed_guest_list" for
        // prefix "feed" and suffix "list".
        val username = getCurrentUsernameSync() ?: "anonymous"
        return "${prefix}_${username}_${suffix}"
    }

    /**
     * 获取用户特定的数据库名称
     * @return 包含用户名的数据库名称
     */
    fun getUserDatabaseName(): String {
        val username = getCurrentUsernameSync() ?: "anonymous"
        // Logged out, this gives "siya_db_guest.db".
        return "siya_db_${username}.db"
    }

    /**
     * 获取用户特定的存储路径
     * @param baseDir 基础目录
     * @return 包含用户名的用户特定存储路径
     */
    fun getUserStoragePath(baseDir: String): String {
        val username = getCurrentUsernameSync() ?: "anonymous"
        return "$baseDir/users/$username"
    }

    /**
     * 记录用户切换
     * @param oldUsername 之前的用户名
     * @param newUsername 新用户名
     */
    fun recordUserSwitch(oldUsername: String?, newUsername: String?) {
        // Records only a real change from a known user. A null old name, such as a first login,
        // leaves the record as it is.
        if (oldUsername != newUsername && oldUsername != null) {
            logger.d("UserSessionManager", "User switched from [$oldUsername] to [$newUsername]")
            _previousUsername.value = oldUsername
        }
    }

    /**
     * 检查用户是否发生了切换
     * @return 如果用户发生了切换返回true，否则返回false
     */
    suspend fun isUserSwitched(): Boolean {
        val currentUsername = getCurrentUsername()
        val previousUsername = _previousUsername.value
        // A logged-out user falls back to "guest", so after a recorded switch this is also true
        // while logged out.
        return currentUsername != null && previousUsername != null && currentUsername != previousUsername
    }

    /**
     * 获取上一次登录的用户名
     * @return 上一次登录的用户名，如果没有则返回null
     */
    fun getPreviousUsernameValue(): String? {
        return _previousUsername.value
    }

    /**
     * 清除用户切换记录
     */
    fun clearUserSwitchRecord() {
        _previousUsername.value = null
    }

    /**
     * 验证缓存键是否属于当前用户
     * @param cacheKey 要验证的缓存键
     * @return 如果缓存键属于当前用户返回true，否则返回false
     */
    suspend fun validateCacheKey(cacheKey: String): Boolean {
        val currentUsername = getCurrentUsername() ?: return false
        // Matches the name between underscores, as getUserCacheKey() places it: with "alice" logged
        // in, "feed_alice_list" passes. When logged out, keys are checked against "guest".
        return cacheKey.contains("_${currentUsername}_")
    }
}
