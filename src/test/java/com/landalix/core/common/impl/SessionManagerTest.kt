/*
 * Checks how SessionManagerImpl restores a previous session from the tokens held by a CoreGraph
 * token manager. jwt builds a token whose payload carries sub and exp, so each test sets the
 * expiry it needs. An expiry one hour ahead restores an Active session. No token, or one expiring
 * two minutes ahead, leaves Guest and clears the tokens. A later opaque token replaces the earlier
 * token's expiry, so restore succeeds.
 */
package com.landalix.core.common.impl

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.core.common.api.session.SessionState
import com.landalix.core.common.api.session.UserSessionManager
import com.landalix.core.common.impl.session.SessionManagerImpl
import com.landalix.core.testing.CoreGraph
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SessionManagerTest {
    private val graph = CoreGraph()
    /**
     * The session manager and the UserSessionManager share one token manager, so tokens saved
     * through graph.tokenManager are what restore reads.
     */
    private val sessions = SessionManagerImpl(graph.tokenManager, UserSessionManager(graph.tokenManager, graph.logger), graph.cacheManager, graph.logger)

    /**
     * Builds three base64url parts without padding, joined by dots. The signature part is the
     * literal sig, so the payload's exp is what each test varies. exp is in seconds, so
     * currentTimeMillis / 1000 + 3600 is one hour ahead.
     */
    private fun jwt(expSeconds: Long): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        return listOf("""{"alg":"HS256"}""", """{"sub":"alice","exp":$expSeconds}""", "sig")
            .joinToString(".") { enc.encodeToString(it.toByteArray()) }
    }

    @Test
    fun storedValidTokenRestoresTheSession() = runBlocking {
        // The expiry is an hour ahead, well past the 5-minute buffer. The fourth argument, true,
        // shows up in the restored state as Active("alice", true).
        graph.tokenManager.saveTokenWithUserInfo(jwt(System.currentTimeMillis() / 1000 + 3600), "r1", "alice", true)
        assertTrue(sessions.tryRestoreLastSession())
        assertEquals(SessionState.Active("alice", true), sessions.getCurrentSessionState())
    }

    @Test
    fun expiredOrMissingTokenFallsBackToGuest() = runBlocking {
        // Nothing is stored yet, so restore returns false and the state stays Guest.
        assertFalse(sessions.tryRestoreLastSession())
        assertEquals(SessionState.Guest, sessions.getCurrentSessionState())

        // expiring within the 5-minute buffer counts as expired, and the tokens are cleared
        graph.tokenManager.saveTokenWithUserInfo(jwt(System.currentTimeMillis() / 1000 + 120), "r1", "alice", true)
        assertFalse(sessions.tryRestoreLastSession())
        assertEquals(SessionState.Guest, sessions.getCurrentSessionState())
        // The raw read returns null, so the expired tokens were removed from storage.
        assertNull(graph.tokenManager.getAccessTokenRaw())
    }

    @Test
    fun aNewTokenWithoutExpiryDropsThePreviousTokensExpiry() = runBlocking {
        // On its own this token would fail to restore, since 120 s is inside the 5-minute buffer.
        graph.tokenManager.saveTokenWithUserInfo(jwt(System.currentTimeMillis() / 1000 + 120), "r1", "alice", true)
        // signing in again, the server hands out an opaque token
        graph.tokenManager.saveTokenWithUserInfo("at-opaque", "r2", "alice", true)
        assertEquals("at-opaque", graph.tokenManager.getAccessToken())
        // Restore succeeds, so the first token's expiry is not carried over to the opaque token,
        // which has no expiry to read.
        assertTrue(sessions.tryRestoreLastSession())
    }
}
