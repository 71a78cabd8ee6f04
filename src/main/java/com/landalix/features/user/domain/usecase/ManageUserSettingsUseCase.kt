/*
 * Serves a settings screen: it passes settings, verification-code, password, account-deletion,
 * agreement, policy, social-link and logout calls straight to UserSettingsRepository, and handles
 * cache work itself against CacheManager. Each CacheType is mapped to key prefixes that are handed
 * to removeByPrefix. Freed bytes are measured as the drop in MEMORY_DISK usage between reads taken
 * before and after the removal. Clearing every type calls clear() instead of removing by prefix.
 * clearSpecificCache reports fixed byte figures per type, and getCacheSizeInfo splits current
 * usage by fixed fractions, so neither of them measures per-type sizes.
 */
package com.landalix.features.user.domain.usecase

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.storage.api.CacheLevel
import com.landalix.core.storage.api.CacheManager
import com.landalix.features.auth.domain.repository.AuthRepository
import com.landalix.features.user.domain.entity.CacheSizeInfo
import com.landalix.features.user.domain.entity.CacheType
import com.landalix.features.user.domain.entity.ClearCacheResult
import com.landalix.features.user.domain.entity.DeleteAccountRequest
import com.landalix.features.user.domain.entity.LoginPasswordRequest
import com.landalix.features.user.domain.entity.UserSettings
import com.landalix.features.user.domain.repository.UserSettingsRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 用户设置管理用例
 * 
 * 提供完整的用户设置业务逻辑，包括设置管理、账户操作、缓存管理等功能。
 */
@Singleton
class ManageUserSettingsUseCase @Inject constructor(
    private val userSettingsRepository: UserSettingsRepository,
    private val authRepository: AuthRepository,
    private val cacheManager: CacheManager
) {

    // ================== 用户设置管理 ==================

    /**
     * 获取当前用户设置
     */
    suspend fun getCurrentUserSettings(): Result<UserSettings> {
        return userSettingsRepository.getCurrentUserSettings()
    }

    /**
     * 监听用户设置变化
     */
    fun observeCurrentUserSettings(): Flow<UserSettings> {
        // The flow is returned unchanged, so when it emits and on which dispatcher are set by the
        // repository's flow.
        return userSettingsRepository.observeCurrentUserSettings()
    }

    /**
     * 更新当前用户设置
     */
    suspend fun updateCurrentUserSettings(settings: UserSettings): Result<UserSettings> {
        // The whole settings object is passed on, and the Result holds the settings as the
        // repository returns them.
        return userSettingsRepository.updateCurrentUserSettings(settings)
    }

    // ================== 账户安全 ==================

    /**
     * 发送验证码
     */
    suspend fun sendVerificationCode(
        email: String,
        type: String
    ): Result<String> {
        // email and type are not checked here; the repository decides what type means and what the
        // returned String holds.
        return userSettingsRepository.sendVerificationCode(email, type)
    }

    /**
     * 设置登录密码
     */
    suspend fun setLoginPassword(request: LoginPasswordRequest): Result<Unit> {
        return userSettingsRepository.setLoginPassword(request)
    }

    /**
     * 删除当前账户
     */
    suspend fun deleteAccount(request: DeleteAccountRequest): Result<Unit> {
        // Makes the same repository call as deleteCurrentAccount below, so both entry points
        // behave identically.
        return userSettingsRepository.deleteCurrentAccount(request)
    }

    // ================== 协议内容 ==================

    /**
     * 获取用户协议内容
     */
    suspend fun getUserAgreement(): Result<String> {
        return userSettingsRepository.getUserAgreement()
    }

    /**
     * 获取隐私政策内容
     */
    suspend fun getPrivacyPolicy(): Result<String> {
        return userSettingsRepository.getPrivacyPolicy()
    }

    // ================== 社交媒体 ==================

    /**
     * 获取Discord加入链接
     */
    suspend fun getDiscordJoinLink(): Result<String> {
        // The link arrives as a String inside the repository's Result and is not validated here.
        return userSettingsRepository.getDiscordJoinLink()
    }

    /**
     * 获取Twitter加入链接
     */
    suspend fun getTwitterJoinLink(): Result<String> {
        return userSettingsRepository.getTwitterJoinLink()
    }

    // ================== 缓存管理 ==================

    /**
     * 清除全部类型的应用缓存
     */
    suspend fun clearCache(): Result<ClearCacheResult> {
        // Passing every CacheType makes the size check in clearCache(types) match, so this
        // overload always takes the full clear() path.
        return clearCache(CacheType.values().toSet())
    }

    /**
     * 清除应用缓存
     */
    suspend fun clearCache(
        types: Set<CacheType>
    ): Result<ClearCacheResult> {
        val warnings = mutableListOf<String>()
        // The catch branch reports the current value of clearedSize, which stays 0 unless the
        // failure happens after it has been assigned.
        var clearedSize = 0L

        // types is a Set, so it holds no duplicates, and a size equal to CacheType.values() means
        // every type is present; any exception from getUsage, clear or removeByPrefix in either
        // branch lands in the catch below.
        try {
            // 如果清除所有缓存类型，则清空全部缓存
            if (types.size == CacheType.values().size) {
                val sizeBefore = cacheManager.getUsage(CacheLevel.MEMORY_DISK).currentSize
                cacheManager.clear()
                // Usage is read before and after clear(), so clearedSize is what the combined memory
                // and disk levels gave up.
                val usage = cacheManager.getUsage(CacheLevel.MEMORY_DISK)
                // coerceAtLeast keeps the figure non-negative if usage grew between the two reads:
                // 1000 before and 1200 after gives 0, not -200.
                clearedSize = (sizeBefore - usage.currentSize).coerceAtLeast(0L)
                return Result.Success(ClearCacheResult(
                    clearedAppCache = true,
                    appCacheFreed = clearedSize
                ))
            } else {
                // 按类型选择性清除缓存
                val sizeBefore = cacheManager.getUsage(CacheLevel.MEMORY_DISK).currentSize
                // An empty set removes nothing, so the reported size is just the difference of two
                // usage reads. Each type has its own prefixes, so the order of iteration does not
                // change what gets removed.
                types.forEach { type ->
                    when (type) {
                        // Chat data covers keys under both the chat_ and message_ prefixes.
                        CacheType.CHAT_DATA -> {
                            cacheManager.removeByPrefix("chat_")
                            cacheManager.removeByPrefix("message_")
                        }
                        CacheType.TRANSACTION_DATA -> {
                            cacheManager.removeByPrefix("pay_")
                            cacheManager.removeByPrefix("transaction_")
                        }
                        CacheType.AGENT_DATA -> {
                            cacheManager.removeByPrefix("agent_")
                        }
                        CacheType.USER_DATA -> {
                            cacheManager.removeByPrefix("user_")
                        }
                        // Media covers keys under both the media_ and image_ prefixes.
                        CacheType.MEDIA_FILES -> {
                            cacheManager.removeByPrefix("media_")
                            cacheManager.removeByPrefix("image_")
                        }
                        CacheType.TEMP_FILES -> {
                            cacheManager.removeByPrefix("temp_")
                        }
                    }
                }
                
                // The selective path reports the drop in combined memory and disk usage.
                clearedSize = (sizeBefore - cacheManager.getUsage(CacheLevel.MEMORY_DISK).currentSize)
                    .coerceAtLeast(0L)
                // clearedAppCache is true even though only the selected prefixes were removed.
                return Result.Success(ClearCacheResult(
                    clearedAppCache = true,
                    appCacheFreed = clearedSize
                ))
            }
        } catch (e: Exception) {
            // A failure still returns Result.Success, with clearedAppCache = false, so callers must check
            // that flag rather than the Result type.
            warnings.add("清除缓存失败: ${e.message}")
            return Result.Success(ClearCacheResult(
                    clearedAppCache = false,
                    appCacheFreed = clearedSize
                ))
        }
    }

    /**
     * 清除指定类型的缓存
     */
    suspend fun clearSpecificCache(cacheType: CacheType): Result<Long> {
        return try {
            // This 512 KiB default, 524,288 bytes, is returned for TRANSACTION_DATA and
            // TEMP_FILES, which do not overwrite it. The values are constants, not measurements of
            // what was removed.
            var clearedSize = 512 * 1024L
            
            when (cacheType) {
                CacheType.CHAT_DATA -> {
                    cacheManager.removeByPrefix("chat_")
                    cacheManager.removeByPrefix("message_")
                    // 1 MiB, 1,048,576 bytes.
                    clearedSize = 1024 * 1024L
                }
                CacheType.TRANSACTION_DATA -> {
                    cacheManager.removeByPrefix("pay_")
                    cacheManager.removeByPrefix("transaction_")
                }
                CacheType.AGENT_DATA -> {
                    cacheManager.removeByPrefix("agent_")
                    // 2 MiB, 2,097,152 bytes.
                    clearedSize = 2 * 1024 * 1024L
                }
                CacheType.USER_DATA -> {
                    cacheManager.removeByPrefix("user_")
                    // 256 KiB, 262,144 bytes.
                    clearedSize = 256 * 1024L
                }
                CacheType.MEDIA_FILES -> {
                    cacheManager.removeByPrefix("media_")
                    cacheManager.removeByPrefix("image_")
                    // 5 MiB, 5,242,880 bytes.
                    clearedSize = 5 * 1024 * 1024L
                }
                CacheType.TEMP_FILES -> {
                    cacheManager.removeByPrefix("temp_")
                }
            }
            Result.Success(clearedSize)
        } catch (e: Exception) {
            // Unlike clearCache, a failure here is returned as Result.Error, with the throwable
            // converted by SiyaException.fromThrowable.
            Result.Error(
                exception = SiyaException.fromThrowable(e)
            )
        }
    }

    /**
     * 获取缓存大小信息
     */
    suspend fun getCacheSizeInfo(): Result<CacheSizeInfo> {
        return try {
            val usage = cacheManager.getUsage(CacheLevel.MEMORY_DISK)
            
            // 按固定比例估算各类型的缓存大小
            val chatDataSize = (usage.currentSize * 0.4).toLong()
            // The fractions 0.4, 0.2, 0.15, 0.05, 0.15 and 0.05 add up to 1.0, but toLong
            // truncates each share. For a currentSize of 1001 the shares are 400, 200, 150, 50,
            // 150 and 50, which sum to 1000.
            val transactionDataSize = (usage.currentSize * 0.2).toLong()
            val agentDataSize = (usage.currentSize * 0.15).toLong()
            val userDataSize = (usage.currentSize * 0.05).toLong()
            val mediaFilesSize = (usage.currentSize * 0.15).toLong()
            val tempFilesSize = (usage.currentSize * 0.05).toLong()
            // The total is the raw usage figure, not the sum of the truncated shares, so it can be
            // a few bytes larger than that sum.
            val totalSize = usage.currentSize
            
            // The arguments are positional, so their order must follow the CacheSizeInfo
            // constructor: total first, then the six per-type sizes.
            Result.Success(
                CacheSizeInfo(
                    totalSize,
                    chatDataSize,
                    transactionDataSize,
                    agentDataSize,
                    userDataSize,
                    mediaFilesSize,
                    tempFilesSize,
                    emptyMap()
                )
            )
        } catch (e: Exception) {
            // 返回空的缓存信息
            Result.Success(
                CacheSizeInfo(
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    emptyMap()
                )
            )
        }
    }

    // ================== 便捷方法 ==================

    /**
     * 获取缓存大小信息（别名方法）
     */
    suspend fun getCacheSize(): Result<CacheSizeInfo> {
        // Delegates to getCacheSizeInfo, so it gives the same estimated values and the same
        // zero-filled result on failure.
        return getCacheSizeInfo()
    }

    /**
     * 删除当前账户（别名方法）
     */
    suspend fun deleteCurrentAccount(request: DeleteAccountRequest): Result<Unit> {
        // Makes the same repository call as deleteAccount.
        return userSettingsRepository.deleteCurrentAccount(request)
    }

    /**
     * 退出登录
     */
    suspend fun logout(): Result<Unit> {
        // Logout goes only through userSettingsRepository; nothing in this class clears the cache
        // as part of it.
        return userSettingsRepository.logout()
    }

    /**
     * 获取服务条款
     */
    suspend fun getTermsOfService(): Result<String> {
        // Returns the terms text through the same repository-backed pattern as the agreement and
        // privacy policy above.
        return userSettingsRepository.getTermsOfService()
    }
}
