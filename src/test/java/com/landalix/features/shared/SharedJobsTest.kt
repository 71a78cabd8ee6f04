/*
 * Checks that the shared feature's model and category repositories turn what StubServer is seeded
 * with into successful domain results. The server starts once for the class, and every test first
 * resets the shared routes, so each test sees only its own seeds. The fields build the client and
 * cache by hand from the app's own classes. One logger, token manager and Firebase integration are
 * passed to every component that takes one. Both repositories get the same network client, cache
 * and logger instances.
 */
package com.landalix.features.shared

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.landalix.android.di.AppModule
import com.landalix.android.di.AppModule_ProvideApiBaseUrlFactory
import com.landalix.android.di.AppModule_ProvideEnvironmentFactory
import com.landalix.core.common.api.result.Result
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
import com.landalix.core.network.impl.di.NetworkModule_Companion_ProvideJsonFactory
import com.landalix.core.network.impl.di.NetworkModule_Companion_ProvideNetworkConfigFactory
import com.landalix.core.network.impl.interceptor.HeaderInterceptor
import com.landalix.core.storage.impl.cache.DefaultCacheManager
import com.landalix.core.storage.impl.cache.DefaultCacheSerializer
import com.landalix.core.storage.impl.firebase.DefaultStorageFirebaseIntegration
import com.landalix.features.shared.data.repository.AIModelRepositoryImpl
import com.landalix.features.shared.data.repository.AgentCategoryRepositoryImpl
import com.landalix.stubserver.SharedRoutes
import com.landalix.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Models and agent categories of features.shared, read through the app's own network and cache classes, wired as
 * the Hilt component wires them (its singleton cases), from the base URL that AppModule reads from the stand-in
 * server's system property.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SharedJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // @BeforeClass runs before any test instance exists, so the fields below are built
            // after the server is already running.
            StubServer.start()
        }
    }

    private val context = ApplicationProvider.getApplicationContext<Context>().also {
        // Firebase has no configuration here (google-services values are empty): the test gives it options
        if (FirebaseApp.getApps(it).isEmpty()) {
            // FirebaseApp is kept per process, and a second initializeApp for the default app
            // throws, so the getApps check lets only the first test instance initialise it.
            FirebaseApp.initializeApp(it, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("siya-test").setApiKey("test-key").build())
        }
    }
    /**
     * This single logger goes to every component built below.
     */
    private val logger = ConfigurableLogger(DefaultLogger())
    private val locale = DefaultLocaleManager(context)
    private val appInfo = AppInfo(context)
    /**
     * These are the same provide methods the component calls: base URL, environment and the
     * logging flag from AppModule feed the network config.
     */
    private val config = NetworkModule_Companion_ProvideNetworkConfigFactory.provideNetworkConfig(
        AppModule_ProvideApiBaseUrlFactory.provideApiBaseUrl(), AppModule_ProvideEnvironmentFactory.provideEnvironment(), AppModule.provideEnableLogging()
    )
    /**
     * The client and its TokenRefresher take this same token manager instance.
     */
    private val tokens = DefaultTokenManager(context)
    private val firebase = DefaultFirebaseIntegration(FirebaseAnalyticsManager(context, logger), logger)
    /**
     * The config, app info and locale passed here are the same instances the header interceptor
     * inside the refresher uses.
     */
    private val network = DefaultNetworkClient(
        context, config, DefaultNetworkMonitor(context), firebase, tokens,
        TokenRefresher(tokens, config, HeaderInterceptor(context, appInfo, locale), logger), appInfo, AuthenticationEventBus(), logger, locale
    )
    /**
     * The cache serializer uses the network module's Json provider, and it shares the Firebase
     * integration and logger with the network client.
     */
    private val cache = DefaultCacheManager(context, DefaultStorageFirebaseIntegration(firebase), DefaultCacheSerializer(NetworkModule_Companion_ProvideJsonFactory.provideJson()), logger)

    @Before
    fun resetServer() = SharedRoutes.reset()

    @Test
    fun modelsAndCategoriesComeFromTheServer() = runBlocking {
        SharedRoutes.addModel("m1", "Model One", "p1")
        // The category refers to model m1 by id, and its temperature is seeded as the string
        // "0.8".
        SharedRoutes.addCategory("c1", "Companion", "chat", "m1", temperature = "0.8")

        // If the repository returns anything but Result.Success, the cast below throws
        // ClassCastException, which fails the test at that point.
        val models = AIModelRepositoryImpl(network, cache, logger).getAIModels()
        assertEquals(listOf("Model One"), (models as Result.Success).data.map { it.modelName })

        // single() throws unless the server returned exactly one category.
        val category = (AgentCategoryRepositoryImpl(network, cache, logger).getCategories() as Result.Success).data.single()
        assertEquals("Companion", category.name)
        // The safe call yields null when there are no default settings, so this assertion fails
        // before the !! below could throw.
        assertEquals("m1", category.defaultModelSettings?.id)
        // The seeded string "0.8" has to come back as the Float 0.8f.
        assertEquals(0.8f, category.defaultModelSettings!!.temperature)
    }
}
