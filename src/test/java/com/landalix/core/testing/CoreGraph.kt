package com.landalix.core.testing

import android.app.Application
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.test.core.app.ApplicationProvider
import com.landalix.android.MainActivity
import com.landalix.core.common.api.analytics.AnalyticsManager
import com.landalix.core.common.api.utils.AppInfo
import com.landalix.core.common.impl.locale.DefaultLocaleManager
import com.landalix.core.common.impl.logging.ConfigurableLogger
import com.landalix.core.common.impl.logging.DefaultLogger
import com.landalix.core.network.api.NetworkConfigs
import com.landalix.core.network.impl.AuthEvent
import com.landalix.core.network.impl.AuthenticationEventBus
import com.landalix.core.network.impl.DefaultFirebaseIntegration
import com.landalix.core.network.impl.DefaultNetworkClient
import com.landalix.core.network.impl.DefaultNetworkMonitor
import com.landalix.core.network.impl.DefaultTokenManager
import com.landalix.core.network.impl.TokenRefresher
import com.landalix.core.network.impl.interceptor.HeaderInterceptor
import com.landalix.core.storage.impl.cache.DefaultCacheManager
import com.landalix.core.storage.impl.cache.DefaultCacheSerializer
import com.landalix.core.storage.impl.firebase.DefaultStorageFirebaseIntegration
import com.landalix.stubdevice.FakeAndroidKeyStore
import com.landalix.stubserver.StubServer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/** Bounds a test's wait for what normally comes at once: long enough for a machine under load. */
const val WAIT_MS = 60_000L

/**
 * Makes a user centre with [create] and waits until the server has refused its signed-out load (the token store is
 * cleared on that answer), as the app's start is over before anyone signs in: a sign-in after it keeps its tokens.
 */
fun <T> afterGuestRefusal(events: AuthenticationEventBus, create: () -> T): T {
    val refused = nextRefusal(events)
    return create().also { check(refused.await(WAIT_MS, TimeUnit.MILLISECONDS)) { "the guest's home was not answered" } }
}

/** Opens when [events] next announces a refusal (Unauthorized). */
private fun nextRefusal(events: AuthenticationEventBus) = CountDownLatch(1).also { refused ->
    CoroutineScope(Dispatchers.Unconfined).launch { events.events.first { it == AuthEvent.Unauthorized }; refused.countDown() }
}

/** The stand-in's count of refused signed-out requests when this test's app was made; AppStartTestRunner sets it. */
@Volatile
var signedOutRefusalsAtAppStart = 0

/**
 * Waits until the app's signed-out start is over: the stand-in has refused its signed-out load and MainActivity has
 * handled that refusal on its main thread (it clears the auth data there), so that a sign-in after it keeps its tokens.
 */
fun AndroidComposeTestRule<*, MainActivity>.awaitSignedOutStart() {
    val refused = nextRefusal(activity.authEventBus)
    // a refusal answered before this listens has been announced already, or is at once: the main thread's turn is left
    val refusedBefore = StubServer.signedOutRefusals > signedOutRefusalsAtAppStart
    waitUntil(WAIT_MS) { refusedBefore || refused.count == 0L }
    waitForIdle()
}

/**
 * The core objects wired the way the app's singleton component wires them, against the stand-in server.
 * Analytics events are recorded instead of going to Firebase.
 */
class CoreGraph {
    init {
        FakeAndroidKeyStore.install()
    }

    val app: Application = ApplicationProvider.getApplicationContext()
    val events = CopyOnWriteArrayList<String>()
    val analytics = object : AnalyticsManager {
        override fun logEvent(eventName: String, params: Map<String, Any>?) { events += eventName }
        override fun setUserId(userId: String?) {}
        override fun setUserProperty(name: String, value: String?) {}
        override fun setAnalyticsEnabled(enabled: Boolean) {}
    }
    val logger = ConfigurableLogger(DefaultLogger())
    val baseUrl = StubServer.start()
    val networkConfig = NetworkConfigs.development(baseUrl)
    val firebase = DefaultFirebaseIntegration(analytics, logger)
    val localeManager = DefaultLocaleManager(app)
    val appInfo = AppInfo(app)
    val tokenManager = DefaultTokenManager(app)
    val headerInterceptor = HeaderInterceptor(app, appInfo, localeManager)
    val tokenRefresher = TokenRefresher(tokenManager, networkConfig, headerInterceptor, logger)
    val authEventBus = AuthenticationEventBus()
    val networkClient by lazy {
        DefaultNetworkClient(app, networkConfig, DefaultNetworkMonitor(app), firebase, tokenManager, tokenRefresher, appInfo, authEventBus, logger, localeManager)
    }
    val storageFirebase = DefaultStorageFirebaseIntegration(firebase)
    val cacheManager by lazy {
        DefaultCacheManager(app, storageFirebase, DefaultCacheSerializer(Json { ignoreUnknownKeys = true }), logger)
    }
}
