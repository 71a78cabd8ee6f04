/*
 * Runs sign-in, sign-out and account queries by passing remote calls to a network helper and
 * applying local side effects only on success. Every login or recovery method follows the same
 * order inside `onSuccess`: it saves the tokens and user info, logs, starts a session, then loads
 * user data. Failed results return unchanged with no local changes. Logout clears the session only
 * after the server call succeeds. Auth-state observation comes from a token helper, and the
 * privacy flag comes from secure storage.
 */
package com.landalix.features.auth.domain.repository

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.repository.SimpleRepository
import com.landalix.core.common.api.session.SessionManager
import com.landalix.core.common.api.session.UserSessionManager
import com.landalix.core.network.api.TokenManager
import com.landalix.core.storage.api.CacheManager
import com.landalix.core.storage.api.SecureStorage
import com.landalix.features.auth.data.mapper.AuthMapper
import com.landalix.features.auth.data.remote.AuthApi
import com.landalix.features.auth.domain.models.AuthResult
import com.landalix.features.auth.domain.models.UserSecurityStatus
import com.landalix.features.auth.domain.repository.helper.AuthNetworkHelper
import com.landalix.features.auth.domain.repository.helper.AuthTokenHelper
import com.landalix.features.shared.domain.services.UserCenter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * One shared instance, so both helpers below are built once and reused by every caller.
 */
@Singleton
class AuthRepository @Inject constructor(
    private val authApi: AuthApi,
    private val tokenManager: TokenManager,
    private val secureStorage: SecureStorage,
    private val userCenter: UserCenter,
    private val authMapper: AuthMapper,
    override val logger: Logger,
    private val userSessionManager: UserSessionManager,
    private val sessionManager: SessionManager,
    private val cacheManager: CacheManager
) : SimpleRepository() {
    // 网络辅助类
    private val networkHelper = AuthNetworkHelper(authApi, logger)
    
    // Token 辅助类
    private val tokenHelper = AuthTokenHelper(tokenManager, secureStorage)
    
    // ==================== 认证操作 ====================
    
    suspend fun loginWithEmail(email: String, verificationCode: String, verificationToken: String): Result<AuthResult> {
        // `onSuccess` runs only for a successful result and returns that same result, so a failed
        // login saves nothing. Because the lambda is inline, an exception thrown inside it
        // propagates out of this function instead of becoming a failed `Result`.
        return networkHelper.loginWithEmail(email, verificationCode, verificationToken)
            .onSuccess { authResult ->
                tokenManager.saveTokenWithUserInfo(
                    accessToken = authResult.token.accessToken,
                    refreshToken = authResult.token.refreshToken,
                    username = authResult.token.username,
                    canModifyUsername = authResult.token.canModifyUsername
                )
                // Only the username and modify flag are logged, not the tokens.
                logger.d("Auth", "Login successful: username=${authResult.token.username}, canModify=${authResult.token.canModifyUsername}")
                // The session starts after the tokens are stored, using the same username and
                // flag.
                sessionManager.startNewSession(authResult.token.username, authResult.token.canModifyUsername)
                // User data loads last, once the token and session steps above have finished.
                userCenter.loadUserData()
            }
    }
    
    /**
     * Uses the same success sequence as email login. The Facebook JSON payload is forwarded to the
     * helper as given.
     */
    suspend fun loginWithFacebook(fbAccessToken: String, fbId: String, deviceToken: String, fbJsonData: String): Result<AuthResult> {
        return networkHelper.loginWithFacebook(fbAccessToken, fbId, deviceToken, fbJsonData)
            .onSuccess { authResult ->
                tokenManager.saveTokenWithUserInfo(
                    accessToken = authResult.token.accessToken,
                    refreshToken = authResult.token.refreshToken,
                    username = authResult.token.username,
                    canModifyUsername = authResult.token.canModifyUsername
                )
                logger.d("Auth", "Facebook login successful: username=${authResult.token.username}, canModify=${authResult.token.canModifyUsername}")
                sessionManager.startNewSession(authResult.token.username, authResult.token.canModifyUsername)
                userCenter.loadUserData()
            }
    }
    
    /**
     * Only the ID token and device token go to the helper. The local steps on success match the
     * other logins.
     */
    suspend fun loginWithGoogle(idToken: String, deviceToken: String): Result<AuthResult> {
        return networkHelper.loginWithGoogle(idToken, deviceToken)
            .onSuccess { authResult ->
                tokenManager.saveTokenWithUserInfo(
                    accessToken = authResult.token.accessToken,
                    refreshToken = authResult.token.refreshToken,
                    username = authResult.token.username,
                    canModifyUsername = authResult.token.canModifyUsername
                )
                logger.d("Auth", "Google login successful: username=${authResult.token.username}, canModify=${authResult.token.canModifyUsername}")
                sessionManager.startNewSession(authResult.token.username, authResult.token.canModifyUsername)
                userCenter.loadUserData()
            }
    }
    
    /**
     * Username and password go straight to the helper, and success is handled exactly like the
     * other logins.
     */
    suspend fun loginWithPassword(username: String, password: String): Result<AuthResult> {
        return networkHelper.loginWithPassword(username, password)
            .onSuccess { authResult ->
                tokenManager.saveTokenWithUserInfo(
                    accessToken = authResult.token.accessToken,
                    refreshToken = authResult.token.refreshToken,
                    username = authResult.token.username,
                    canModifyUsername = authResult.token.canModifyUsername
                )
                logger.d("Auth", "Login successful: username=${authResult.token.username}, canModify=${authResult.token.canModifyUsername}")
                sessionManager.startNewSession(authResult.token.username, authResult.token.canModifyUsername)
                userCenter.loadUserData()
            }
    }
    
    /**
     * If the server logout fails, the tokens and session stay in place and the failure is
     * returned.
     */
    suspend fun logout(): Result<Unit> {
        return networkHelper.logout()
            .onSuccess {
                clearAuthData()
            }
    }
    
    /**
     * Does not contact the server; callers can use it to drop local auth state directly. Its only
     * state change is `sessionManager.endCurrentSession(true)`.
     */
    suspend fun clearAuthData() {
        logger.d("Auth", "Clearing auth data, entering guest mode")
        sessionManager.endCurrentSession(true)
        logger.d("Auth", "✅ Auth data cleared, now in GUEST mode")
    }
    
    /**
     * Whether the privacy policy was accepted on this device (a local flag, false until stored).
     */
    suspend fun getPrivacyPolicyAccepted(): Boolean {
        return secureStorage.getBoolean(KEY_PRIVACY_POLICY_ACCEPTED)
    }

    /**
     * Asks the server (auth/me) whether the signed-in account has a login password and an e-mail.
     */
    suspend fun getUserSecurityStatus(): kotlin.Result<UserSecurityStatus> = runCatching {
        // `runCatching` turns network exceptions and the exception thrown below into a failed
        // `Result`.
        val response = authApi.getCurrentUser()
        val user = response.body()
        // A non-2xx status or a null body both fail. For example, a 401 gives "Failed to load
        // account: 401 " followed by the response's status message.
        if (!response.isSuccessful || user == null) {
            throw IllegalStateException("Failed to load account: ${response.code()} ${response.message()}")
        }
        // `hasEmail` is false for a null, empty or whitespace-only email such as "  ".
        UserSecurityStatus(hasPassword = user.hasPassword, hasEmail = !user.email.isNullOrBlank())
    }

    // ==================== Token 操作 ====================
    
    fun observeAuthState(): Flow<Boolean> {
        // Returns the token helper's flow with no extra mapping.
        return tokenHelper.observeAuthState()
    }
    
    /**
     * Follows the same save, session and load order as the logins; the log line omits the modify
     * flag.
     */
    suspend fun recoverAccountWithToken(recoveryToken: String): Result<AuthResult> {
        return networkHelper.recoverAccountWithToken(recoveryToken)
            .onSuccess { authResult ->
                tokenManager.saveTokenWithUserInfo(
                    accessToken = authResult.token.accessToken,
                    refreshToken = authResult.token.refreshToken,
                    username = authResult.token.username,
                    canModifyUsername = authResult.token.canModifyUsername
                )
                logger.d("Auth", "Account recovery successful: username=${authResult.token.username}")
                sessionManager.startNewSession(authResult.token.username, authResult.token.canModifyUsername)
                userCenter.loadUserData()
            }
    }
    
    /**
     * `type` defaults to "REGISTER", and other values go to the helper verbatim. Nothing is stored
     * locally; the helper's string result is returned as is.
     */
    suspend fun sendEmailVerificationCode(email: String, type: String = "REGISTER"): Result<String> {
        return networkHelper.sendEmailVerificationCode(email, type)
    }

    private companion object {
        /**
         * This is the storage key read by `getPrivacyPolicyAccepted`. Renaming it would leave a
         * previously stored flag unread, so the method would return the default again.
         */
        const val KEY_PRIVACY_POLICY_ACCEPTED = "privacy_policy_accepted"
    }
}
