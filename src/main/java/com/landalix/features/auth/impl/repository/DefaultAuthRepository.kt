/*
 * Implements authentication by sending every server call through a network helper built on
 * AuthApi, and every token read, write and clear through a token helper built on TokenManager and
 * SecureStorage. Each login method follows the same order: call the network helper, store the
 * returned token only on success, then hand back the unchanged Result. Logout wipes local data
 * only after the server call succeeds, while clearAuthData wipes it unconditionally. Token refresh
 * hands the token helper a lambda that performs the network refresh.
 */
package com.landalix.features.auth.impl.repository

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.repository.CacheableRepository
import com.landalix.core.network.api.TokenManager
import com.landalix.core.storage.api.CacheManager
import com.landalix.core.storage.api.SecureStorage
import com.landalix.features.auth.api.entity.AuthResult
import com.landalix.features.auth.api.entity.AuthToken
import com.landalix.features.auth.api.repository.AuthRepository
import com.landalix.features.auth.data.api.AuthApi
import com.landalix.features.auth.impl.mapper.AuthMapper
import com.landalix.features.auth.impl.repository.helper.AuthNetworkHelper
import com.landalix.features.auth.impl.repository.helper.AuthTokenHelper
import com.landalix.features.shared.domain.services.UserCenter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * 认证仓库实现
 *
 * 实现认证相关的业务逻辑，协调网络层和本地存储
 * 所有网络请求通过AuthNetworkHelper处理
 *
 * @param authApi 认证API接口
 * @param tokenManager Token管理器
 * @param secureStorage 安全存储
 * @param userCenter 用户中心
 * @param logger 日志记录器
 * @param cacheManager 缓存管理器（传给CacheableRepository）
 */
@Singleton
class DefaultAuthRepository @Inject constructor(
    private val authApi: AuthApi,
    private val tokenManager: TokenManager,
    private val secureStorage: SecureStorage,
    private val userCenter: UserCenter,
    private val authMapper: AuthMapper,
    private val logger: Logger,
    cacheManager: CacheManager
) : CacheableRepository(cacheManager), AuthRepository {

    // 网络请求辅助类
    private val networkHelper = AuthNetworkHelper(authApi, getLogger())

    // Token管理辅助类
    private val tokenHelper = AuthTokenHelper(tokenManager, secureStorage)

    /**
     * Supplies the injected logger; the networkHelper initializer calls this during construction,
     * which works because constructor properties are assigned before property initializers run.
     */
    override fun getLogger(): Logger = logger

    /**
     * 邮箱验证码登录
     */
    override suspend fun loginWithEmail(
        email: String,
        verificationCode: String,
        token: String
    ): Result<AuthResult> {
        val result = networkHelper.loginWithEmail(email, verificationCode, token)
        if (result.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was checked just above.
            val authResult = result.getOrThrow()
            // The token is saved before the result is returned, so a caller that sees success
            // already has a stored session.
            tokenHelper.saveAuthToken(authResult.token)
        }
        return result
    }

    /**
     * Facebook登录
     */
    override suspend fun loginWithFacebook(
        accessToken: String,
        userId: String,
        firebaseDeviceToken: String,
        fbUserData: String
    ): Result<AuthResult> {
        val result = networkHelper.loginWithFacebook(accessToken, userId, firebaseDeviceToken, fbUserData)
        if (result.isSuccess) {
            val authResult = result.getOrThrow()
            // A failed Facebook result skips saving and leaves any previously stored token
            // untouched.
            tokenHelper.saveAuthToken(authResult.token)
        }
        return result
    }

    /**
     * Google登录
     */
    override suspend fun loginWithGoogle(
        idToken: String,
        firebaseDeviceToken: String
    ): Result<AuthResult> {
        val result = networkHelper.loginWithGoogle(idToken, firebaseDeviceToken)
        if (result.isSuccess) {
            val authResult = result.getOrThrow()
            // Same save-on-success step as the other logins, using the token from the Google
            // response.
            tokenHelper.saveAuthToken(authResult.token)
        }
        return result
    }

    /**
     * 传统账号密码登录
     */
    override suspend fun loginWithPassword(
        username: String,
        password: String
    ): Result<AuthResult> {
        val result = networkHelper.loginWithPassword(username, password)
        if (result.isSuccess) {
            val authResult = result.getOrThrow()
            tokenHelper.saveAuthToken(authResult.token)
        }
        // The original Result is returned whether or not saving happened, so failures reach the
        // caller unchanged.
        return result
    }

    /**
     * 注销登录
     */
    override suspend fun logout(): Result<Unit> {
        val result = networkHelper.logout()
        if (result.isSuccess) {
            // If the server logout fails, tokens and user data are kept and the failure is
            // returned.
            clearAuthData()
        }
        return result
    }

    /**
     * 清除本地认证数据
     */
    override suspend fun clearAuthData() {
        // Tokens are cleared first, then the user center, and the log line is written only after
        // both calls return.
        tokenHelper.clearTokens()
        userCenter.clear() // 清除用户中心的数据
        logger.d("Auth", "Local auth data cleared")
    }

    /**
     * 刷新Token
     */
    override suspend fun refreshToken(): Result<AuthToken> {
        // The lambda receives the refresh token from the token helper and passes it to the server
        // refresh call.
        return tokenHelper.refreshToken { refreshToken ->
            networkHelper.refreshToken(refreshToken)
        }
    }

    /**
     * 观察认证状态
     */
    override fun observeAuthState(): Flow<Boolean> {
        return tokenHelper.observeAuthState()
    }

    /**
     * 发送邮箱验证码
     */
    override suspend fun sendEmailVerificationCode(email: String): Result<Unit> {
        // The empty map turns any success value into Unit while keeping a failure as it is.
        return networkHelper.sendEmailVerificationCode(email).map { }
    }
}
