/*
 * Builds an ExploreTabViewModel and an AgentDiscoveryRepository from the app's own network client,
 * token manager and cache, pointed at the URL StubServer.start() returns, and checks what they
 * show against the data AgentRoutes holds. Each call to discoveryRepository assembles a new chain,
 * and exploreViewModel wraps one, so every test gets its own client and cache. The view model is
 * sent no load event, so it loads as it is built. The test polls its currentState through
 * awaitTrue, which runs the main looper between checks so work posted there can run.
 * AgentRoutes.reset() comes first in each test, so the expected sets are built from known route
 * data.
 */
package com.landalix.features.agent

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.core.common.api.analytics.AnalyticsManager
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.session.UserSessionManager
import com.landalix.core.common.api.utils.AppInfo
import com.landalix.core.common.impl.i18n.DefaultI18nProvider
import com.landalix.core.common.impl.locale.DefaultLocaleManager
import com.landalix.core.common.impl.logging.DefaultLogger
import com.landalix.core.network.impl.AuthenticationEventBus
import com.landalix.core.network.impl.DefaultFirebaseIntegration
import com.landalix.core.network.impl.DefaultNetworkClient
import com.landalix.core.network.impl.DefaultNetworkMonitor
import com.landalix.core.network.impl.DefaultTokenManager
import com.landalix.core.network.impl.TokenRefresher
import com.landalix.core.network.impl.di.NetworkModule
import com.landalix.core.network.impl.interceptor.HeaderInterceptor
import com.landalix.core.storage.impl.cache.DefaultCacheManager
import com.landalix.core.storage.impl.cache.DefaultCacheSerializer
import com.landalix.core.storage.impl.firebase.DefaultStorageFirebaseIntegration
import com.landalix.core.testing.WAIT_MS
import com.landalix.features.agent.data.cache.AgentCacheKeys
import com.landalix.features.agent.data.mapper.AgentDiscoveryMapper
import com.landalix.features.agent.data.repository.AgentDiscoveryRepository
import com.landalix.features.agent.ui.explore.ExploreTabEvent
import com.landalix.features.agent.ui.explore.ExploreTabViewModel
import com.landalix.stubserver.AgentRoutes
import com.landalix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The Discover tab's view model and repository over the app's own network and cache classes, wired as the app's
 * modules wire them (NetworkModule, AgentDataModule), against the stand-in server.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ExploreTabJobTest {
    /** Firebase Analytics is outside code; the test records nothing. */
    private object NoAnalytics : AnalyticsManager {
        override fun logEvent(eventName: String, params: Map<String, Any>?) = Unit
        override fun setUserId(userId: String?) = Unit
        override fun setUserProperty(name: String, value: String?) = Unit
        override fun setAnalyticsEnabled(enabled: Boolean) = Unit
    }

    /**
     * Parts are built in dependency order. The network config comes from the server URL. The token
     * manager and Firebase integration then go into DefaultNetworkClient. TokenRefresher is given
     * the same token manager and config, so it uses the same server and the same stored tokens.
     */
    private fun discoveryRepository(context: Context): AgentDiscoveryRepository {
        val logger = DefaultLogger()
        val locale = DefaultLocaleManager(context)
        val appInfo = AppInfo(context)
        val config = NetworkModule.provideNetworkConfig(StubServer.start(), "dev", false)
        val tokens = DefaultTokenManager(context)
        val firebase = DefaultFirebaseIntegration(NoAnalytics, logger)
        val network = DefaultNetworkClient(
            context, config, DefaultNetworkMonitor(context), firebase, tokens,
            TokenRefresher(tokens, config, HeaderInterceptor(context, appInfo, locale), logger),
            appInfo, AuthenticationEventBus(), logger, locale,
        )
        // runBlocking makes the cache's initialize, with StorageConfig's default cacheConfig,
        // finish on the test thread before the repository is built around that cache.
        val cache = DefaultCacheManager(
            context, DefaultStorageFirebaseIntegration(firebase), DefaultCacheSerializer(NetworkModule.provideJson()), logger,
        ).also { kotlinx.coroutines.runBlocking { it.initialize(com.landalix.core.storage.api.StorageConfig().cacheConfig) } }
        // UserSessionManager is built over the same tokens instance the network client holds, so
        // the cache keys and the client read the same session data.
        return AgentDiscoveryRepository(
            network, cache, AgentDiscoveryMapper(), logger, AgentCacheKeys(UserSessionManager(tokens, logger)),
        )
    }

    private fun exploreViewModel(context: Context): ExploreTabViewModel =
        ExploreTabViewModel(discoveryRepository(context), DefaultLogger(), DefaultI18nProvider(context, DefaultLocaleManager(context)))

    /**
     * Supplies the state that awaitTrue prints when it times out. A test sets it once its view
     * model exists; while it is null, the message shows "null".
     */
    private var lastState: (() -> Any?)? = null

    /**
     * Polls the condition until it holds or WAIT_MS has passed. Each round runs the tasks due on
     * the main looper, then sleeps 20 ms so network threads can progress. On timeout, check throws
     * IllegalStateException with the latest state in its message.
     */
    private fun awaitTrue(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + WAIT_MS
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: ${lastState?.invoke()}" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun discoverListsTheAgentsOfTheSelectedTagAndSwitchesTags() {
        AgentRoutes.reset()
        val vm = exploreViewModel(ApplicationProvider.getApplicationContext())
        // Set before the first wait, so a timeout reports this view model's state.
        lastState = { vm.currentState }
        awaitTrue("discover agents") { vm.currentState.agents.isNotEmpty() }
        // The shown tag ids must equal AgentRoutes' discover tag keys compared as sets, so their
        // order does not count.
        assertEquals(AgentRoutes.discoverTags.keys, vm.currentState.availableTags.map { it.id }.toSet())
        // Banners have their own loading flag, so the test waits for isLoadingBanners to clear
        // before it requires a non-empty list.
        awaitTrue("banners") { !vm.currentState.isLoadingBanners }
        assertTrue(vm.currentState.banners.isNotEmpty())

        // The expected ids for a tag are those of every agent in AgentRoutes whose discoverTagIds
        // contain that tag, compared as a set.
        fun expectedFor(tagId: String) = AgentRoutes.agents.values.filter { tagId in it.discoverTagIds }.map { it.id }.toSet()
        // selectedTag must already be set once agents have arrived; the !! fails the test if it is
        // not.
        assertEquals(expectedFor(vm.currentState.selectedTag!!.id), vm.currentState.agents.map { it.id }.toSet())

        // Takes the first tag other than the selected one. If only one tag exists, first throws
        // NoSuchElementException.
        val other = vm.currentState.availableTags.first { it != vm.currentState.selectedTag }
        vm.onEvent(ExploreTabEvent.SelectTag(other))
        // Both parts must hold at once, so a state that shows the new tag but still lists the old
        // tag's agents keeps the wait going.
        awaitTrue("agents of ${other.name}") {
            vm.currentState.selectedTag == other && vm.currentState.agents.map { it.id }.toSet() == expectedFor(other.id)
        }
    }

    @Test
    fun searchFindsAgentsByNamePageByPage() {
        AgentRoutes.reset()
        val repository = discoveryRepository(ApplicationProvider.getApplicationContext())
        // Calls the repository directly, with no view model. With pageSize 20, page 1 for "lun"
        // must hold exactly one agent, Luna. Page 2 must be an empty Success, not a failure.
        val found = kotlinx.coroutines.runBlocking { repository.searchAgents("lun", page = 1, pageSize = 20) }
        // The cast to Result.Success throws ClassCastException if the call failed, which fails the
        // test.
        assertEquals(listOf("Luna"), (found as Result.Success).data.map { it.name })
        val none = kotlinx.coroutines.runBlocking { repository.searchAgents("lun", page = 2, pageSize = 20) }
        assertEquals(emptyList<Any>(), (none as Result.Success).data)
    }
}
