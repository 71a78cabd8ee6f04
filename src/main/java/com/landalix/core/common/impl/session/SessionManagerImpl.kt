/*
 * Tracks the app's login session as a state flow that moves between Guest, Active and Restoring,
 * and clears tokens and cached data when a session ends. tryRestoreLastSession sets Restoring,
 * then checks the guest flag, the stored access token and its expiry. It either publishes Active
 * or falls back through endCurrentSession to Guest. startNewSession publishes Active directly.
 * endCurrentSession clears tokens and, when asked, also removes cache entries keyed by the user's
 * name. Every state change goes through the one private flow, which callers can read once or
 * observe.
 */
package com.landalix.core.common.impl.session

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.session.SessionManager
import com.landalix.core.common.api.session.SessionState
import com.landalix.core.common.api.session.UserSessionManager
import com.landalix.core.network.api.TokenManager
import com.landalix.core.storage.api.CacheManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Session Manager Implementation
 *
 * Session states:
 * - Guest: Unauthenticated
 * - Active: Authenticated
 * - Restoring: Loading the last session from storage
 */
@Singleton
class SessionManagerImpl @Inject constructor(
    private val tokenManager: TokenManager,
    private val userSessionManager: UserSessionManager,
    private val cacheManager: CacheManager,
    private val logger: Logger
) : SessionManager {

    /**
     * Starts as Guest, so observers see a guest state before any restore or login has run.
     */
    private val _sessionState = MutableStateFlow<SessionState>(SessionState.Guest)

    /**
     * End current session and optionally clear all user data
     */
    override suspend fun endCurrentSession(clearAllData: Boolean) {
        logger.d("[Session] 🛑 Ending current session (clearAll=$clearAllData)")

        withContext(Dispatchers.IO) {
            // Get current username before clearing
            val username = userSessionManager.getCurrentUsername(false)

            // Clear tokens
            tokenManager.clearTokens()

            // Tokens are cleared whether or not this branch runs. Example: for user "ann", entries
            // starting with "chat_ann_" are removed while "chat_bob_" entries stay.
            if (clearAllData && username != null) {
                // Clear user-specific cached data
                logger.d("[Session] 🗑️ Clearing all data for user: $username")
                cacheManager.removeByPrefix("user_${username}_")
                cacheManager.removeByPrefix("chat_${username}_")
                cacheManager.removeByPrefix("agent_${username}_")
                cacheManager.removeByPrefix("discovery_${username}_")
                cacheManager.removeByPrefix("pay_${username}_")
                logger.d("[Session] ✅ User data cleared")
            }

            // Guest is set even when clearAllData is false, so restore failures that call this
            // with false still leave the flow in Guest.
            _sessionState.value = SessionState.Guest
            logger.d("[Session] ✅ Session ended, now in GUEST mode")
        }
    }

    override fun getCurrentSessionState(): SessionState {
        return _sessionState.value
    }

    /**
     * Observe session state as Flow
     */
    override fun observeSessionState(): StateFlow<SessionState> {
        // Gives callers a read-only view that cannot set the state, and a StateFlow gives each new
        // collector the current value first.
        return _sessionState.asStateFlow()
    }

    /**
     * Start new session
     */
    override suspend fun startNewSession(username: String, canModifyUsername: Boolean) {
        logger.d("[Session] 🚀 Starting new session for: $username (canModify=$canModifyUsername)")
        withContext(Dispatchers.IO) {
            // Only the state changes here; no tokens are stored. A later tryRestoreLastSession
            // succeeds only if the token manager already holds a valid access token.
            _sessionState.value = SessionState.Active(username, canModifyUsername)
            logger.d("[Session] ✅ New session started")
        }
    }

    /**
     * Try to restore last session
     */
    override suspend fun tryRestoreLastSession(): Boolean = withContext(Dispatchers.IO) {
            logger.d("[Session] 📱 Attempting to restore last session (iOS-style)...")

            // Mark as restoring
            _sessionState.value = SessionState.Restoring

            // If any check below throws, the catch ends the session without deleting cached data
            // and returns false, moving the state from Restoring to Guest.
            try {
                // Step 1: Check if this is a guest user
                if (userSessionManager.isGuestUser()) {
                    logger.d("[Session] ❌ No saved username found, entering guest mode")
                    _sessionState.value = SessionState.Guest
                    // Returns from the withContext block before any token check. This path does
                    // not call endCurrentSession, so stored tokens are left as they are.
                    return@withContext false
                }

                // Step 2: Get saved username
                val lastUsername = userSessionManager.getCurrentUsername(false)
                logger.d("[Session] 🔍 Found saved username: $lastUsername")

                // Step 3: Check if token still exists
                val accessToken = tokenManager.getAccessToken()
                if (accessToken == null) {
                    logger.w("[Session] ❌ Token missing, clearing session")
                    // Runs nested inside the same IO context. With clearAllData false, cached user
                    // data stays; only tokens are cleared and the state becomes Guest.
                    endCurrentSession(clearAllData = false)
                    return@withContext false
                }

                // Step 4: Check if token is expired
                if (tokenManager.isAccessTokenExpired()) {
                    logger.w("[Session] ⏰ Token expired, clearing session")
                    endCurrentSession(clearAllData = false)
                    return@withContext false
                }

                logger.d("[Session] ✅ Token valid")

                // Step 5: Successfully restored session
                val canModify = tokenManager.getCanModifyUsername()  // ✅ Get from token
                logger.d("[Session] ✅ Session restored successfully for: $lastUsername (canModify=$canModify)")
                // A null saved username still gives an Active session named "unknown". The modify
                // flag comes from the token manager, not from the saved session.
                _sessionState.value = SessionState.Active(lastUsername ?: "unknown", canModify)
                true
            } catch (e: Exception) {
                logger.e(e, "[Session] ❌ Exception during session restore")
                // Exception occurred - clear and go to guest
                endCurrentSession(clearAllData = false)
                false
            }
        }
}
