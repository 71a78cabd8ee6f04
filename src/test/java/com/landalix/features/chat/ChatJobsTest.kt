/*
 * Runs the chat features through ChatDetailViewModel, ChatSearchViewModel, ChatTabViewModel and
 * ChatSettingsViewModel. They sit over ChatRepositoryImpl, its network, local and stream
 * repositories, the Room ChatDatabase and ChatMessageSyncManager, all built with the modules'
 * factories and talking to StubServer through DefaultNetworkClient. Each test gets fresh fields,
 * so a fresh client and database. @Before resets the route data, signs an account in, stores its
 * tokens, loads the user centre and opens a server conversation with agent "7". Tests act through
 * events and poll with awaitTrue, then check ChatRoutes, UserRoutes or the message DAO.
 */
package com.landalix.features.chat

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.landalix.android.di.AppModule
import com.landalix.android.di.AppModule_ProvideApiBaseUrlFactory
import com.landalix.android.di.AppModule_ProvideEnvironmentFactory
import com.landalix.core.common.api.logging.GlobalLogger
import com.landalix.core.common.api.session.UserSessionManager
import com.landalix.core.common.api.utils.AppInfo
import com.landalix.core.common.impl.analytics.FirebaseAnalyticsManager
import com.landalix.core.common.impl.i18n.DefaultI18nProvider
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
import com.landalix.core.res.AppResources
import com.landalix.core.storage.api.FileConfig
import com.landalix.core.storage.impl.cache.DefaultCacheManager
import com.landalix.core.storage.impl.cache.DefaultCacheSerializer
import com.landalix.core.storage.impl.database.DefaultDatabaseManager
import com.landalix.core.common.impl.di.DataStoreModule_ProvideDataStoreFactory
import com.landalix.core.storage.impl.di.FileUploadModule_Companion_ProvideUploadCacheManagerFactory
import com.landalix.core.storage.impl.file.DefaultFileManager
import com.landalix.core.storage.impl.firebase.DefaultStorageFirebaseIntegration
import com.landalix.core.storage.impl.preferences.DefaultPreferencesManager
import com.landalix.core.storage.impl.upload.DefaultFileUploadService
import com.landalix.core.testing.WAIT_MS
import com.landalix.core.testing.afterGuestRefusal
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.auth.di.AuthModule
import com.landalix.features.auth.domain.repository.helper.AuthNetworkHelper
import com.landalix.features.chat.data.local.ChatDatabase
import com.landalix.features.chat.data.local.entity.ChatMessageRecord
import com.landalix.features.chat.data.mapper.ChatMapper
import com.landalix.features.chat.data.repository.ChatLocalRepository
import com.landalix.features.chat.data.repository.ChatNetworkRepository
import com.landalix.features.chat.data.repository.ChatRepositoryImpl
import com.landalix.features.chat.data.repository.ChatStreamRepository
import com.landalix.features.chat.di.ChatApiModule_ProvideChatApiFactory
import com.landalix.features.chat.di.ChatModule_Companion_ProvideAgentDaoFactory
import com.landalix.features.chat.di.ChatModule_Companion_ProvideChatContextDaoFactory
import com.landalix.features.chat.di.ChatModule_Companion_ProvideChatDatabaseFactory
import com.landalix.features.chat.di.ChatModule_Companion_ProvideChatMessageDaoFactory
import com.landalix.features.chat.di.ChatModule_Companion_ProvideSmartMessageWindowManagerFactory
import com.landalix.features.chat.di.ChatModule_Companion_ProvideSyncCoroutineScopeFactory
import com.landalix.features.chat.domain.entity.MessageRoleType
import com.landalix.features.chat.domain.usecase.ChatMessageSyncManager
import com.landalix.features.chat.domain.usecase.ChatSessionManager
import com.landalix.features.chat.domain.utils.MessageIdGenerator
import com.landalix.features.chat.ui.detail.ChatDetailEvent
import com.landalix.features.chat.ui.detail.ChatDetailViewModel
import com.landalix.features.chat.ui.detail.managers.ChatDetailLoader
import com.landalix.features.chat.ui.detail.managers.ChatStreamManager
import com.landalix.features.chat.ui.detail.managers.MediaManager
import com.landalix.features.chat.ui.detail.managers.MessageManager
import com.landalix.features.chat.ui.search.ChatSearchEvent
import com.landalix.features.chat.ui.settings.ChatSettingsEffect
import com.landalix.features.chat.ui.settings.ChatSettingsEvent
import com.landalix.features.chat.ui.settings.ChatSettingsViewModel
import com.landalix.features.chat.ui.search.ChatSearchViewModel
import com.landalix.features.chat.ui.tab.ChatTabViewModel
import com.landalix.features.shared.data.repository.AIModelRepositoryImpl
import com.landalix.features.shared.data.repository.AgentCategoryRepositoryImpl
import com.landalix.features.shared.data.services.UserCenterImpl
import com.landalix.features.shared.di.SharedModule_Companion_ProvideUserRepositoryFactory
import com.landalix.stubserver.AuthRoutes
import com.landalix.stubserver.ChatRoutes
import com.landalix.stubserver.StubServer
import com.landalix.stubserver.UserRoutes
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import timber.log.Timber

/**
 * The chat jobs through their view models, over the chat repositories, managers and database wired as the app's
 * singleton component wires them (its cases 56-74 and the chat view model cases), against the stand-in server.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ChatJobsTest {
    /**
     * Started once, before any test of the class runs.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * The property initializers run in order, so FirebaseApp exists before firebase is built
     * below. The check skips it if a default app already exists, since a second initializeApp
     * throws.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>().also {
        if (FirebaseApp.getApps(it).isEmpty()) {
            FirebaseApp.initializeApp(it, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("siya-test").setApiKey("test-key").build())
        }
    }
    private val logger = ConfigurableLogger(DefaultLogger()).also { GlobalLogger.initialize(it) } // as SiyaApplication does at start
    private val locale = DefaultLocaleManager(context)
    private val i18n = DefaultI18nProvider(context, locale)
    private val appInfo = AppInfo(context)
    /**
     * The base URL, environment and logging flag come from AppModule's providers.
     */
    private val config = NetworkModule_Companion_ProvideNetworkConfigFactory.provideNetworkConfig(
        AppModule_ProvideApiBaseUrlFactory.provideApiBaseUrl(), AppModule_ProvideEnvironmentFactory.provideEnvironment(), AppModule.provideEnableLogging()
    )
    private val tokens = DefaultTokenManager(context)
    private val authEvents = AuthenticationEventBus()
    private val firebase = DefaultFirebaseIntegration(FirebaseAnalyticsManager(context, logger), logger)
    private val network = DefaultNetworkClient(
        context, config, DefaultNetworkMonitor(context), firebase, tokens,
        TokenRefresher(tokens, config, HeaderInterceptor(context, appInfo, locale), logger), appInfo, authEvents, logger, locale
    )
    /**
     * One cache, shared by the user, chat network, category and model repositories and by the
     * upload cache managers.
     */
    private val cache = DefaultCacheManager(context, DefaultStorageFirebaseIntegration(firebase), DefaultCacheSerializer(NetworkModule_Companion_ProvideJsonFactory.provideJson()), logger)
    private val session = UserSessionManager(tokens, logger)
    /**
     * UserCenterImpl is built inside afterGuestRefusal, which is given authEvents, the same bus
     * the network client holds.
     */
    private val userCenter = afterGuestRefusal(authEvents) {
        UserCenterImpl(SharedModule_Companion_ProvideUserRepositoryFactory.provideUserRepository(network, cache, logger, session), tokens, logger, session)
    }
    private val db: ChatDatabase = ChatModule_Companion_ProvideChatDatabaseFactory.provideChatDatabase(context)
    private val messageDao = ChatModule_Companion_ProvideChatMessageDaoFactory.provideChatMessageDao(db)
    /**
     * One MessageIdGenerator, shared by the mapper, the stream repository and the message manager.
     */
    private val idGenerator = MessageIdGenerator()
    private val mapper = ChatMapper(NetworkModule_Companion_ProvideJsonFactory.provideJson(), logger, idGenerator)
    private val categories = AgentCategoryRepositoryImpl(network, cache, logger)
    private val repository = ChatRepositoryImpl(
        ChatNetworkRepository(cache, network, mapper, logger, i18n, session),
        ChatLocalRepository(DefaultDatabaseManager(context), ChatModule_Companion_ProvideChatContextDaoFactory.provideChatContextDao(db), messageDao,
            ChatModule_Companion_ProvideAgentDaoFactory.provideAgentDao(db), mapper, logger),
        ChatStreamRepository(network, mapper, logger, idGenerator),
        categories, AIModelRepositoryImpl(network, cache, logger), mapper, userCenter,
        DefaultPreferencesManager(DataStoreModule_ProvideDataStoreFactory.provideDataStore(context)), logger, i18n,
    )
    private val chatApi = ChatApiModule_ProvideChatApiFactory.provideChatApi(network)
    private val fileManager = DefaultFileManager(context)
    /**
     * Shared by messageManager and every ChatDetailViewModel; the sync test also calls it
     * directly.
     */
    private val syncManager = ChatMessageSyncManager(chatApi, messageDao, mapper, logger, i18n, fileManager)
    private val messageManager = MessageManager(repository, syncManager, messageDao, chatApi, idGenerator, logger)

    /**
     * Each call builds a new loader, media, stream and session manager, plus a window manager with
     * its own sync scope. The repository, messageManager, syncManager and database stay shared.
     */
    private fun chatDetailViewModel() = ChatDetailViewModel(
        ChatDetailLoader(repository, categories, logger), messageManager,
        MediaManager(DefaultFileUploadService(context, network, FileUploadModule_Companion_ProvideUploadCacheManagerFactory.provideUploadCacheManager(cache)), context, logger, i18n, fileManager),
        ChatStreamManager(repository, idGenerator, messageManager, logger), repository,
        ChatSessionManager(messageDao, syncManager, mapper, logger), syncManager,
        ChatModule_Companion_ProvideSmartMessageWindowManagerFactory.provideSmartMessageWindowManager(logger, ChatModule_Companion_ProvideSyncCoroutineScopeFactory.provideSyncCoroutineScope()),
        userCenter, i18n, logger, fileManager,
    )

    /**
     * Runs the main looper's due tasks and sleeps 10 ms per round until the condition holds or
     * WAIT_MS has passed.
     */
    private fun awaitTrue(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + WAIT_MS
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    private lateinit var contextId: String
    private lateinit var account: AuthRoutes.Account

    @Before
    fun signInAndOpenAChat() = runBlocking {
        ChatRoutes.reset()
        AuthRoutes.reset()
        UserRoutes.reset()
        // The account is created on the server and signed in by password, and its tokens are
        // stored so later requests carry them. The user centre is loaded before any view model
        // needs it.
        account = AuthRoutes.addAccount("chatter", "secret123")
        val token = AuthNetworkHelper(AuthModule.provideAuthApi(network), logger).loginWithPassword("chatter", "secret123").getOrThrow().token
        tokens.saveTokenWithUserInfo(token.accessToken, token.refreshToken, token.username, token.canModifyUsername)
        userCenter.loadUserData()
        // Agent "7" is named Luna; openConversation waits for that name.
        contextId = ChatRoutes.openContext(account.id, agentId = "7", agentName = "Luna")
    }

    @After
    fun closeDatabase() = db.close()

    /**
     * Sends LoadChatDetail, then waits until the loaded detail shows the agent.
     */
    private fun openConversation(): ChatDetailViewModel = chatDetailViewModel().also { vm ->
        vm.onEvent(ChatDetailEvent.LoadChatDetail(contextId))
        awaitTrue("chat detail") { vm.currentState.chatDetailInfo?.agent?.name == "Luna" }
    }

    /** Sends [text] and waits for the whole reply; returns every text the reply showed on its way. */
    private fun send(vm: ChatDetailViewModel, text: String): List<String> {
        // The full reply is replyWords(text, 0, false) joined with no separator. The wait ends
        // when the last assistant text seen contains it.
        val expected = ChatRoutes.replyWords(text, 0, false).joinToString("")
        // The watcher appends on whatever thread changes the state while the test thread reads,
        // hence a thread-safe list.
        val seen = CopyOnWriteArrayList<String>()
        // Unconfined: the watcher runs inside each state change, so it sees every step of the reply.
        val watcher = CoroutineScope(Dispatchers.Unconfined).launch {
            vm.state.collect { state ->
                state.messages.lastOrNull { it.roleType == MessageRoleType.ASSISTANT }?.content
                    ?.let { if (seen.lastOrNull() != it) seen += it }
            }
        }
        vm.onEvent(ChatDetailEvent.SendMessage(text))
        awaitTrue("reply to '$text'") { seen.lastOrNull()?.contains(expected) == true }
        // Cancelling stops this collector, so it cannot go on recording into a later send.
        watcher.cancel()
        return seen
    }

    @Test
    fun openingAConversationShowsTheAgent() {
        val vm = openConversation()
        assertEquals(contextId, vm.currentState.chatDetailInfo!!.contextId)
    }

    @Test
    fun aNewChatIsCreatedWithItsSubAgents() {
        // Afterwards the server holds a context for this account and agent "9", with sub-agents 11
        // and 12 in that order.
        runBlocking { repository.createChatContextAndSession("9", listOf("11", "12")) }
        assertEquals(listOf("11", "12"), ChatRoutes.subAgentIds(ChatRoutes.contextOf(account.id, "9")!!))
    }

    @Test
    fun twoSentMessagesGetTheirRepliesStreamedInAndStored() {
        val vm = openConversation()
        for (text in listOf("hello bright moon", "good night stars")) {
            val steps = send(vm, text)
            // More than one distinct text means the reply showed up in several steps rather than
            // all at once.
            assertTrue("reply to '$text' arrived in steps: $steps", steps.size > 1)
            // The reply is kept in the chat database once it has streamed in.
            val reply = ChatRoutes.replyWords(text, 0, false).joinToString("")
            awaitTrue("stored reply to '$text'") {
                // In these filters, stored roleType 1 holds the reply and 0 the user's message.
                runBlocking { messageDao.getMessagesByContextIdSync(contextId) }.any { it.roleType == 1 && it.content.contains(reply) }
            }
        }
        // The sent messages are kept too, and each reached the server once.
        val sent = listOf("hello bright moon", "good night stars")
        // Both the database and the server must hold exactly the two sent texts, in order; a
        // repeated send would add an entry.
        assertEquals(sent, runBlocking { messageDao.getMessagesByContextIdSync(contextId) }.filter { it.roleType == 0 }.sortedBy { it.createdAt }.map { it.content })
        assertEquals(sent, ChatRoutes.messages(contextId).filter { it.roleType == 0 }.map { it.content })
    }

    @Test
    fun aReplyTakenForItsFirstChunkStopsReadingThere() = runBlocking {
        // Records every Timber message while the tree is planted. finally uproots it even if
        // first() throws.
        val logged = CopyOnWriteArrayList<String>()
        val tree = object : Timber.Tree() { override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message } }
        Timber.plant(tree)
        // first() takes the first emitted chunk and then cancels the flow.
        try { ChatStreamRepository(network, mapper, logger, idGenerator).sendMessageStreaming("m1", contextId, "7", "", "hello bright moon").first() } finally { Timber.uproot(tree) }
        // The chunks after the first are not read into a collector that is gone, nor logged as unreadable.
        assertTrue(logged.none { it.startsWith("Failed to parse SSE response") })
    }

    @Test
    fun anAddedImageIsUploadedAndKeptForTheNextMessage() {
        runBlocking { fileManager.initialize(FileConfig()) } // as the app's storage start does
        val vm = chatDetailViewModel()
        // A 16-byte file in cacheDir; Uri.fromFile gives it a file URI string.
        val image = File(context.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(16)) }
        vm.onEvent(ChatDetailEvent.AddImage(Uri.fromFile(image).toString()))
        // Waits for one uploaded URL with the upload flag cleared. One local path must then be
        // kept too.
        awaitTrue("uploaded image") { vm.currentState.pendingImageUrls.size == 1 && !vm.currentState.isUploadingImage }
        assertEquals(1, vm.currentState.pendingImageLocalPaths.size)
    }

    @Test
    fun searchFindsASentWord() {
        // Sending first puts the message in the database and on the server before the search runs.
        send(openConversation(), "hello bright moon")
        val search = ChatSearchViewModel(repository, i18n, userCenter)
        search.onEvent(ChatSearchEvent.InitializeSearch(contextId))
        search.onEvent(ChatSearchEvent.UpdateSearchKeyword("bright"))
        search.onEvent(ChatSearchEvent.SearchByKeyword(contextId))
        awaitTrue("search results") { search.currentState.hasSearched && !search.currentState.isLoading }
        assertTrue(search.currentState.searchResults.any { it.roleType == MessageRoleType.USER && it.content == "hello bright moon" })
    }

    @Test
    fun aLocalSearchKeepsToItsDates() = runBlocking {
        // Three records at noon local time on May 1, 2 and 3, 2024. Converting them with the
        // system zone keeps them aligned with the LocalDateTime bounds, so May 2 from 00:00 to
        // 23:59 matches only d2.
        messageDao.insertMessages((1..3).map { day ->
            val at = LocalDateTime(2024, 5, day, 12, 0).toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
            ChatMessageRecord(id = "d$day", msgId = "m$day", contextId = contextId, content = "moon", senderId = "u", createdAt = at, updatedAt = at)
        })
        val found = repository.searchLocalChatRecords(contextId, "moon", LocalDateTime(2024, 5, 2, 0, 0), LocalDateTime(2024, 5, 2, 23, 59))
        assertEquals(listOf("d2"), found.map { it.id })
    }

    @Test
    fun theChatListLoadsTheConversations() {
        // A second account gets a conversation with agent "8"; the tab must still list only the
        // signed-in user's conversation.
        ChatRoutes.openContext(AuthRoutes.addAccount("other", "secret456").id, agentId = "8", agentName = "Orion")
        val vm = ChatTabViewModel(repository, logger, i18n)
        vm.loadChatList()
        awaitTrue("chat list") { vm.currentState.chatContexts.any { it.id == contextId && it.agentName == "Luna" } }
        // another account's conversation is not among the user's
        assertEquals(listOf(contextId), vm.currentState.chatContexts.map { it.id })
    }

    /**
     * The conversation's stored messages, oldest first.
     */
    private fun stored() = runBlocking { messageDao.getMessagesByContextIdSync(contextId) }.sortedBy { it.createdAt }

    @Test
    fun messageActionsDeleteOneAndSeveralSelected() {
        val vm = openConversation()
        send(vm, "one two")
        send(vm, "three four")
        // Two sends give four messages: each user message and its reply.
        awaitTrue("four stored messages") { stored().size == 4 && vm.currentState.messages.size == 4 }
        // Sorted by time they are user, reply, user, reply. Destructuring throws if there are
        // fewer than four.
        val (first, firstReply, second, secondReply) = vm.currentState.messages.sortedBy { it.createdAt }
        // Delete: the message leaves the database and the server.
        vm.onEvent(ChatDetailEvent.DeleteMessage(first.id))
        awaitTrue("deleted") { stored().none { it.id == first.id } }
        assertTrue(ChatRoutes.messages(contextId).none { it.content == "one two" })
        // Multi-select: two messages picked, then deleted together.
        vm.onEvent(ChatDetailEvent.EnterMultiSelectMode(second.id))
        vm.onEvent(ChatDetailEvent.ToggleMessageSelection(secondReply.id))
        assertEquals(setOf(second.id, secondReply.id), vm.currentState.selectedMessageIds)
        vm.onEvent(ChatDetailEvent.DeleteSelectedMessages)
        // After both deletions only firstReply is left locally, and multi-select mode has ended.
        awaitTrue("selected deleted") { !vm.currentState.isMultiSelectMode && stored().map { it.id } == listOf(firstReply.id) }
    }

    @Test
    fun aVoiceMessagePlayedToItsEndIsNoLongerShownAsPlaying() {
        val vm = chatDetailViewModel()
        val voice = File(context.cacheDir, "voice_played.m4a").apply { writeBytes(ByteArray(16)) }
        // Robolectric's MediaPlayer needs registered info for a data source. This gives a length
        // of 1000 ms and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.absolutePath), ShadowMediaPlayer.MediaInfo(1000, 0))
        vm.toggleVoicePlay(voice.absolutePath)
        assertEquals(voice.absolutePath, vm.playingVoiceUrl.value)
        // Moving the main looper's clock 2 s ahead passes the 1 s end, so playback completes and
        // the playing URL clears.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(null, vm.playingVoiceUrl.value)
    }

    @Test
    fun syncPullsNewerThenOlderMessages() = runBlocking {
        // Three records are added on the server in order, and their record ids are kept.
        val ids = listOf("first", "second", "third").map { ChatRoutes.addRecord(contextId, 0, it) }
        // Syncing newer from the record of "second" stores only "third".
        syncManager.syncNewerMessages(contextId, "7", null, fromRecordId = ids[1])
        assertEquals(listOf("third"), stored().map { it.content })
        // Loading older messages (the list's pull at the top) fetches what lies before the oldest one kept.
        syncManager.syncOlderMessages(contextId, "7", null)
        assertEquals(listOf("first", "second", "third"), stored().map { it.content })
    }

    /**
     * Settings for contextId are loaded before the view model is returned.
     */
    private fun settingsViewModel() = ChatSettingsViewModel(
        repository, DefaultFileUploadService(context, network, FileUploadModule_Companion_ProvideUploadCacheManagerFactory.provideUploadCacheManager(cache)),
        context, logger, i18n, fileManager,
    ).also { vm ->
        vm.onEvent(ChatSettingsEvent.LoadChatSettings(contextId))
        awaitTrue("settings") { vm.currentState.chatDetailInfo != null }
    }

    @Test
    fun chatSettingsAreSavedToTheServer() {
        settingsViewModel().onEvent(ChatSettingsEvent.UpdatePinned(true))
        // toString lets the check pass whether the server stores enablePin as a boolean or as the
        // string "true".
        awaitTrue("pinned on the server") { ChatRoutes.settings(contextId)?.get("enablePin")?.toString() == "true" }
    }

    @Test
    fun reportingTheAgentBlocksIt() {
        val vm = settingsViewModel()
        val effects = CopyOnWriteArrayList<ChatSettingsEffect>()
        // Collects effects on the emitting thread. The report request must emit ShowReportDialog
        // for agent "7".
        val watcher = CoroutineScope(Dispatchers.Unconfined).launch { vm.effect.collect { effects += it } }
        vm.onEvent(ChatSettingsEvent.ReportAndBlockAgent)
        awaitTrue("report dialog") { ChatSettingsEffect.ShowReportDialog("7") in effects }
        watcher.cancel()
        val toasts = CopyOnWriteArrayList<String>()
        val toastWatcher = CoroutineScope(Dispatchers.Unconfined).launch { ToastManager.toastFlow.collect { toasts += it.message } }
        // Blocks agent "7" with reason "spam". The server's block list for the account must then
        // contain it.
        vm.blockAgent("7", "spam")
        awaitTrue("agent blocked") { "7" in UserRoutes.blockedOf(account.id) }
        // The app tells the user the agent is blocked.
        awaitTrue("the blocked message") { i18n.getString(AppResources.string.chat_settings_agent_blocked) in toasts }
        toastWatcher.cancel()
    }
}
