/*
 * Builds the agent feature's view models by hand for Robolectric tests, constructing each
 * repository, mapper and service over the CoreGraph's network client, cache, logger and token
 * manager, and provides awaitTrue to wait on their asynchronous state. Fields are created in
 * declaration order, so the logger is registered globally and the cache initialized before any
 * repository built on them is used. userCenter, chat and auth are lazy and built on first use;
 * chat and auth both read userCenter. Each factory method returns a new view model over the same
 * shared objects, and createOwnAgent runs the whole create form: seed the server, wait for the
 * form's data, fill it, wait for the code check, save.
 */
package com.landalix.features.agent

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.landalix.core.common.api.logging.GlobalLogger
import com.landalix.core.common.api.session.UserSessionManager
import com.landalix.core.common.impl.i18n.DefaultI18nProvider
import com.landalix.core.common.impl.session.SessionManagerImpl
import com.landalix.core.network.impl.di.NetworkModule
import com.landalix.core.storage.impl.database.DefaultDatabaseManager
import com.landalix.core.storage.impl.preferences.DefaultPreferencesManager
import com.landalix.core.storage.impl.secure.DefaultSecureStorage
import com.landalix.core.storage.impl.upload.DefaultFileUploadService
import com.landalix.core.storage.impl.upload.cache.UploadCacheManager
import com.landalix.core.testing.CoreGraph
import com.landalix.core.testing.WAIT_MS
import com.landalix.features.agent.data.cache.AgentCacheKeys
import com.landalix.features.agent.data.di.AgentDataModule
import com.landalix.features.agent.data.mapper.AgentCreateMapper
import com.landalix.features.agent.data.mapper.AgentDiscoveryMapper
import com.landalix.features.agent.data.mapper.AgentReviewMapper
import com.landalix.features.agent.data.mapper.CharacterBookMapper
import com.landalix.features.agent.data.mapper.ChatContextMapper
import com.landalix.features.agent.data.repository.AgentDiscoveryRepository
import com.landalix.features.agent.domain.usecase.AgentCreateUseCase
import com.landalix.features.agent.ui.create.AgentCreateViewModel
import com.landalix.features.agent.ui.detail.AgentDetailViewModel
import com.landalix.features.agent.ui.explore.ExploreTabViewModel
import com.landalix.features.agent.ui.search.AgentSearchViewModel
import com.landalix.features.auth.di.AuthModule
import com.landalix.features.auth.domain.repository.AuthRepository
import com.landalix.features.chat.data.mapper.ChatMapper
import com.landalix.features.chat.data.repository.ChatLocalRepository
import com.landalix.features.chat.data.repository.ChatNetworkRepository
import com.landalix.features.chat.data.repository.ChatRepositoryImpl
import com.landalix.features.chat.data.repository.ChatStreamRepository
import com.landalix.features.chat.di.ChatModule_Companion_ProvideAgentDaoFactory
import com.landalix.features.chat.di.ChatModule_Companion_ProvideChatContextDaoFactory
import com.landalix.features.chat.di.ChatModule_Companion_ProvideChatDatabaseFactory
import com.landalix.features.chat.di.ChatModule_Companion_ProvideChatMessageDaoFactory
import com.landalix.features.chat.domain.utils.MessageIdGenerator
import com.landalix.features.shared.data.repository.AIModelRepositoryImpl
import com.landalix.features.shared.data.repository.AgentCategoryRepositoryImpl
import com.landalix.features.shared.data.services.AgentBlockServiceImpl
import com.landalix.features.shared.data.services.UserCenterImpl
import com.landalix.features.shared.di.SharedModule
import com.landalix.features.shared.domain.models.Visibility
import com.landalix.features.agent.ui.create.AgentCreateEffect
import com.landalix.features.agent.ui.create.AgentCreateEvent
import com.landalix.features.agent.ui.create.AgentCreateMode
import com.landalix.stubserver.SharedRoutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Waits for [condition], letting the main looper's clock run (view models' delays, posted results). */
fun awaitTrue(what: String, seen: () -> Any? = { null }, condition: () -> Boolean) {
    // The deadline is WAIT_MS of wall-clock time; the condition is checked before each pass, so
    // one that is already true returns at once without idling.
    val end = System.currentTimeMillis() + WAIT_MS
    while (!condition()) {
        // On time-out the failure message includes whatever seen returns, null by default.
        check(System.currentTimeMillis() < end) { "timed out waiting for $what; saw ${seen()}" }
        // Runs main-looper tasks due within the next 20 ms of looper time, so view model delays
        // and results posted to the main thread advance; the sleep gives background threads 20
        // real ms per pass.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}

/**
 * The agent view models wired as the app's singleton component wires them (AgentDataModule, and the chat, auth and
 * shared classes they take), over the core objects of [CoreGraph] and the stand-in server.
 */
class AgentGraph {
    val graph = CoreGraph()
    val app = graph.app
    val logger = graph.logger.also { GlobalLogger.initialize(it) } // as SiyaApplication does at start
    val network = graph.networkClient
    val cache = graph.cacheManager.also { // what the app's storage start-up task does for it
        // runBlocking holds construction until the cache has initialized with the default
        // StorageConfig's cacheConfig, before any repository below receives it.
        kotlinx.coroutines.runBlocking { it.initialize(com.landalix.core.storage.api.StorageConfig().cacheConfig) }
    }
    val i18n = DefaultI18nProvider(app, graph.localeManager)
    /**
     * This one instance is passed to the cache keys, the user center, chat and auth, so all of
     * them share one session manager over the token manager.
     */
    val sessions = UserSessionManager(graph.tokenManager, logger)
    /**
     * Shared by the detail, discovery and create repositories built below.
     */
    val cacheKeys = AgentCacheKeys(sessions)
    val module = AgentDataModule()
    val categories = AgentCategoryRepositoryImpl(network, cache, logger)
    val models = AIModelRepositoryImpl(network, cache, logger)
    /**
     * Lazy, so the user repository is only built when first read; AgentJobsTest first reads it
     * inside afterGuestRefusal.
     */
    val userCenter by lazy {
        UserCenterImpl(SharedModule.provideUserRepository(network, cache, logger, sessions), graph.tokenManager, logger, sessions)
    }

    /** The chat repository the detail page starts chats and locks intimacy levels with. */
    val chat by lazy {
        // One id generator is handed to both the mapper and the stream repository.
        val ids = MessageIdGenerator()
        val chatMapper = ChatMapper(NetworkModule.provideJson(), logger, ids)
        // The context, message and agent DAOs below all come from this one database.
        val db = ChatModule_Companion_ProvideChatDatabaseFactory.provideChatDatabase(app)
        // The preferences store is a DataStore file under the app's files directory;
        // PreferenceDataStoreFactory.create receives the file through the lambda.
        ChatRepositoryImpl(
            ChatNetworkRepository(cache, network, chatMapper, logger, i18n, sessions),
            ChatLocalRepository(
                DefaultDatabaseManager(app), ChatModule_Companion_ProvideChatContextDaoFactory.provideChatContextDao(db),
                ChatModule_Companion_ProvideChatMessageDaoFactory.provideChatMessageDao(db),
                ChatModule_Companion_ProvideAgentDaoFactory.provideAgentDao(db), chatMapper, logger,
            ),
            ChatStreamRepository(network, chatMapper, logger, ids), categories, models, chatMapper, userCenter,
            DefaultPreferencesManager(PreferenceDataStoreFactory.create { File(app.filesDir, "agent_jobs.preferences_pb") }),
            logger, i18n,
        )
    }
    val auth by lazy {
        // Shares the token manager, userCenter, sessions and cache with the rest of the graph, and
        // gets a SessionManagerImpl built over the same objects.
        AuthRepository(
            AuthModule.provideAuthApi(network), graph.tokenManager, DefaultSecureStorage(app), userCenter,
            AuthModule.provideAuthMapper(), logger, sessions, SessionManagerImpl(graph.tokenManager, sessions, cache, logger), cache,
        )
    }

    /**
     * Builds a new repository and view model on each call; both take the lazy chat repository, so
     * they and every later detail view model share one instance.
     */
    fun detailViewModel(): AgentDetailViewModel {
        // The review mapper comes from the module's provider with a fresh ChatContextMapper.
        val repository = module.provideAgentDetailRepository(
            network, cache, module.provideAgentReviewMapper(ChatContextMapper()), CharacterBookMapper(), chat, logger, cacheKeys,
        )
        return AgentDetailViewModel(repository, AgentBlockServiceImpl(network, cache), auth, chat, userCenter, logger, i18n)
    }

    /**
     * A new repository per call, but over the graph's cache and cacheKeys, so what one writes to
     * the cache can be read by the next one built here.
     */
    fun discoveryRepository() = AgentDiscoveryRepository(network, cache, AgentDiscoveryMapper(), logger, cacheKeys)

    fun exploreViewModel() = ExploreTabViewModel(discoveryRepository(), logger, i18n)

    /**
     * Unlike the explore view model, search also takes the app.
     */
    fun searchViewModel() = AgentSearchViewModel(discoveryRepository(), logger, i18n, app)

    /**
     * The use case joins the create repository with the category and model repositories the form
     * loads; uploads go through an UploadCacheManager over the same cache.
     */
    fun createViewModel() = AgentCreateViewModel(
        AgentCreateUseCase(module.provideAgentCreateRepository(network, cache, AgentCreateMapper(), i18n, cacheKeys), categories, models, i18n),
        DefaultFileUploadService(app, network, UploadCacheManager(cache)), i18n,
    )

    /** Gives the server the category and model a new agent takes, as the create form loads them. */
    fun serveCategory() {
        // Reset first so the server holds exactly one model and one category; the category names
        // m1, so the form can select both.
        SharedRoutes.reset()
        SharedRoutes.addModel("m1", "Model one")
        SharedRoutes.addCategory("c1", "Companion", "companion", "m1")
    }

    /** Creates a public agent of this graph's user through the create form's view model; returns its id. */
    fun createOwnAgent(name: String, code: String): String {
        // Seeded here because the form waits below for a selected category and model.
        serveCategory()
        val vm = createViewModel()
        var saved: String? = null
        // Collected on Dispatchers.Main.immediate, which runs on the main looper that awaitTrue
        // idles; started before any event so the later AgentSaved is seen.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            vm.effect.collect { if (it is AgentCreateEffect.AgentSaved) saved = it.agentId }
        }
        // Starts loading categories and models for a new agent.
        vm.initializeMode(AgentCreateMode.Create)
        awaitTrue("categories and models") {
            vm.currentState.categoryInfo.selectedCategory != null && vm.currentState.configInfo.selectAIModel != null
        }
        vm.onEvent(AgentCreateEvent.UpdateName(name))
        vm.onEvent(AgentCreateEvent.UpdateAgentCode(code))
        vm.onEvent(AgentCreateEvent.UpdatePersonality("curious"))
        vm.onEvent(AgentCreateEvent.UpdateVisibility(Visibility.PUBLIC))
        // Saving is refused for a code whose check has not passed (see
        // createAgentRefusesACodeChangedAfterItsCheck), so the save waits for
        // isAgentCodeValidated.
        awaitTrue("agent code check") { vm.currentState.operationState.isAgentCodeValidated }
        vm.onEvent(AgentCreateEvent.SaveAgent)
        awaitTrue("agent saved") { saved != null }
        // The id comes from the AgentSaved effect, not from the server's list.
        return saved!!
    }
}
