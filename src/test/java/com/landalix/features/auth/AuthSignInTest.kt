/*
 * Exercises AuthNetworkHelper's sign-in calls over AuthModule's AuthApi and a DefaultNetworkClient
 * aimed at the URL that StubServer publishes in a system property. It also checks
 * AuthTokenHelper's expiry rule on a locally saved token. The server starts once for the class,
 * while wire() builds a new client and helper before every test. Tests read server-side facts,
 * such as the mailed code or the account record, from AuthRoutes and compare them with what the
 * client returns.
 */
package com.landalix.features.auth

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.common.api.utils.AppInfo
import com.landalix.core.common.impl.analytics.FirebaseAnalyticsManager
import com.landalix.core.common.impl.locale.DefaultLocaleManager
import com.landalix.core.common.impl.logging.ConfigurableLogger
import com.landalix.core.common.impl.logging.DefaultLogger
import com.landalix.core.network.impl.AuthenticationEventBus
import com.landalix.core.network.impl.DefaultFirebaseIntegration
import com.landalix.core.network.impl.DefaultNetworkClient
import com.landalix.core.network.impl.DefaultNetworkMonitor
import com.landalix.core.network.impl.DefaultTokenManager
import com.landalix.core.network.impl.TokenRefresher
import com.landalix.core.network.impl.di.NetworkModule_Companion_ProvideNetworkConfigFactory
import com.landalix.core.network.impl.interceptor.HeaderInterceptor
import com.landalix.core.storage.impl.secure.DefaultSecureStorage
import com.landalix.features.auth.di.AuthModule
import com.landalix.features.auth.domain.repository.helper.AuthNetworkHelper
import com.landalix.features.auth.domain.repository.helper.AuthTokenHelper
import com.landalix.stubserver.AuthRoutes
import com.landalix.stubserver.StubServer
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Sign-in's data path as the app builds it (AuthModule's AuthApi from core's DefaultNetworkClient, AuthNetworkHelper),
 * against the stand-in server: e-mail code sign-up, the server's refusal of a wrong password, and recovery of an
 * account that was deleted.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AuthSignInTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    private lateinit var auth: AuthNetworkHelper

    @Before
    fun wire() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        // What the app's Firebase start task sets up; analytics needs it.
        if (FirebaseApp.getApps(ctx).isEmpty()) {
            FirebaseApp.initializeApp(ctx, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("siya-test").setApiKey("test").build())
        }
        // The one ConfigurableLogger is handed to every component built below.
        val logger = ConfigurableLogger(DefaultLogger())
        val config = NetworkModule_Companion_ProvideNetworkConfigFactory.provideNetworkConfig(
            System.getProperty(StubServer.BASE_URL_PROPERTY)!!, "dev", false
        )
        val tokens = DefaultTokenManager(ctx)
        val appInfo = AppInfo(ctx)
        val locale = DefaultLocaleManager(ctx)
        val client = DefaultNetworkClient(
            ctx, config, DefaultNetworkMonitor(ctx), DefaultFirebaseIntegration(FirebaseAnalyticsManager(ctx, logger), logger),
            tokens, TokenRefresher(tokens, config, HeaderInterceptor(ctx, appInfo, locale), logger), appInfo,
            AuthenticationEventBus(), logger, locale
        )
        // Every test that signs in goes through this helper.
        auth = AuthNetworkHelper(AuthModule.provideAuthApi(client), logger)
    }

    @Test
    fun emailCodeSignUpIssuesTokensForTheNewAccount() = runBlocking {
        // The returned verification token must be sent back with the code at login. AuthRoutes
        // records the code it would have mailed, and the test reads it from there.
        val token = auth.sendEmailVerificationCode("ann@example.com").getOrThrow()
        val code = AuthRoutes.lastCodeSentTo("ann@example.com")!!
        val result = auth.loginWithEmail("ann@example.com", code, token).getOrThrow()
        // The expected username is the one on the account that AuthRoutes created for this address
        // at sign-up.
        assertEquals(AuthRoutes.accountByEmail("ann@example.com")!!.username, result.token.username)
        assertTrue(result.token.accessToken.isNotEmpty() && result.token.canModifyUsername)
        // A code is spent once.
        assertTrue(auth.loginWithEmail("ann@example.com", code, token).isFailure)
    }

    @Test
    fun storedTokenPastItsExpiryIsDueForRefresh() = runBlocking {
        // Builds a token shaped "h.<payload>.s" in which only the middle part is real. It is
        // base64url JSON with exp set 60 seconds in the past, in Unix seconds: at
        // 1_700_000_000_000 ms, exp is 1_699_999_940. The outer parts are plain text.
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        val tokens = DefaultTokenManager(ctx)
        val exp = System.currentTimeMillis() / 1000 - 60
        // The URL-safe encoder without padding matches how JWT segments are encoded, so a reader
        // that follows JWT rules can decode the payload.
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"exp\":$exp}".toByteArray())
        tokens.saveTokenWithUserInfo("h.$payload.s", "rt-old", "dan_pw", false)
        val helper = AuthTokenHelper(tokens, DefaultSecureStorage(ctx))
        // getCurrentToken must return the token just saved, since the !! fails the test otherwise;
        // shouldRefreshToken must judge it due.
        assertTrue(helper.shouldRefreshToken(helper.getCurrentToken()!!))
    }

    @Test
    fun wrongPasswordComesBackAsTheServersError() = runBlocking {
        // The account is placed straight into AuthRoutes, without going through sign-up.
        AuthRoutes.addAccount("bob_pw", "rightpass1")
        // exceptionOrNull yields the failure. The cast to SiyaException exposes errorCode, which
        // must equal the server's ERROR_PASSWORD_INCORRECT.
        val error = auth.loginWithPassword("bob_pw", "wrongpass1").exceptionOrNull()
        assertEquals(AuthRoutes.ERROR_PASSWORD_INCORRECT, (error as SiyaException).errorCode)
        // The right password still works after a refusal, so the wrong attempt did not lock the
        // account.
        assertEquals("bob_pw", auth.loginWithPassword("bob_pw", "rightpass1").getOrThrow().token.username)
    }

    @Test
    fun deletedAccountOffersRecoveryAndRecovers() = runBlocking {
        val account = AuthRoutes.addAccount("cat_pw", "rightpass1")
        AuthRoutes.deleteAccount(account)
        // Signing in to a deleted account must fail with a ServerError; any other error type fails
        // the cast. The retention flag and the recovery token are read from that error.
        val error = auth.loginWithPassword("cat_pw", "rightpass1").exceptionOrNull() as SiyaException.NetworkException.ServerError
        assertTrue(error.isAccountInRetentionPeriod())
        val recoveryToken = error.recoveryToken
        assertNotNull(recoveryToken)
        // Recovery takes only the token. Afterwards the server-side account object shows deletedAt
        // cleared.
        assertEquals("cat_pw", auth.recoverAccountWithToken(recoveryToken!!).getOrThrow().token.username)
        assertEquals(null, account.deletedAt)
    }
}
