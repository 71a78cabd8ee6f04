/*
 * Runs the chat feature's navigation graph inside MainActivity against the StubServer. Each test
 * signs a new account in, opens one chat context on the server and hosts chatNavigationGraph in a
 * SmartNavHost whose controller is captured into nav. Tests navigate by route string, fetch the
 * current back-stack entry's view model through ViewModelProvider to drive or inspect it, and poll
 * the semantics tree with waitUntil because loading finishes after the call that starts it. One
 * test replaces the content with ChatMessagesContent alone to watch its paging callback.
 */
package com.landalix.features.chat

import android.content.ClipboardManager
import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.landalix.android.AppStartTestRunner
import com.landalix.android.MainActivity
import com.landalix.core.res.R
import com.landalix.core.testing.awaitSignedOutStart
import com.landalix.core.testing.WAIT_MS
import com.landalix.core.ui.navigation.SmartNavHost
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.chat.domain.entity.MessagePagingState
import com.landalix.features.chat.ui.detail.ChatDetailEvent
import com.landalix.features.chat.ui.detail.ChatDetailViewModel
import com.landalix.features.chat.ui.detail.components.ChatMessagesContent
import com.landalix.features.chat.ui.navigation.ChatNavigationExtensions
import com.landalix.features.chat.ui.navigation.chatNavigationGraph
import com.landalix.features.chat.ui.search.ChatSearchEvent
import com.landalix.features.chat.ui.search.ChatSearchViewModel
import com.landalix.features.chat.ui.settings.ChatInstructionsViewModel
import com.landalix.features.chat.ui.tab.ChatTabViewModel
import com.landalix.stubserver.AuthRoutes
import com.landalix.stubserver.ChatRoutes
import com.landalix.stubserver.StubServer
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

/**
 * Every route of chatNavigationGraph opened through the graph itself, registered on a nav host as addMainGraph
 * registers it, inside the app's own (Hilt) activity so that each route makes its view model as in the app.
 */
@RunWith(AppStartTestRunner::class)
class ChatRoutesScreenTest {
    /**
     * Starts the StubServer once for the class; JUnit runs this before any rule, so it is already
     * up when the activity rule launches MainActivity for the first test.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * Launches MainActivity before every test; setup uses its authRepository, userCenter and
     * content slot directly.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Assigned during composition, when rememberNavController runs, so it can only be used after
     * the waitForIdle at the end of setup.
     */
    private lateinit var nav: NavHostController
    /**
     * Id of the chat context opened on the server in setup; every route below takes it as its
     * argument.
     */
    private lateinit var contextId: String

    /**
     * The order of steps matters: stub data is cleared before the account is added, the app
     * settles signed out before the login, and user data is loaded before the context is opened
     * and the chat graph replaces the app's content.
     */
    @Before
    fun signInAndShowTheChatGraph() {
        // Clears chats and accounts left by earlier tests, so each test starts with one account
        // and one context.
        ChatRoutes.reset()
        AuthRoutes.reset()
        val account = AuthRoutes.addAccount("chatter", "secret123")
        val activity = compose.activity
        // Lets the app finish its own start, signed out, before signing in through its repository.
        compose.awaitSignedOutStart()
        // runBlocking holds the test thread until the login and user load finish; getOrThrow fails
        // setup on a failed login.
        runBlocking {
            activity.authRepository.loginWithPassword("chatter", "secret123").getOrThrow()
            activity.userCenter.loadUserData()
        }
        // The context's agent is named Luna; tests wait for that name to know that the list or the
        // detail has loaded.
        contextId = ChatRoutes.openContext(account.id, agentId = "7", agentName = "Luna")
        compose.runOnUiThread {
            // Replaces the app's content with the chat graph alone, so the graph's start
            // destination is the first screen shown.
            activity.setContent {
                SiyaTheme(true) {
                    val controller = rememberNavController().also { nav = it }
                    SmartNavHost(controller, "chat_graph") { chatNavigationGraph(controller) }
                }
            }
        }
        compose.waitForIdle()
    }

    /**
     * Navigation runs on the UI thread, as NavHostController requires.
     */
    private fun open(route: String) = compose.runOnUiThread { nav.navigate(route) }

    /**
     * Passes once any node's text contains the given text, for example "Luna" inside a longer
     * title, and fails after WAIT_MS.
     */
    private fun awaitText(text: String) =
        compose.waitUntil(WAIT_MS) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun str(id: Int) = compose.activity.getString(id)

    @Test
    fun everyRouteOpensItsScreen() {
        awaitText("Luna") // chat_list, the graph's start
        for ((route, text) in listOf(
            "chat_settings/$contextId" to str(R.string.chat_settings_title),
            "chat_instructions/$contextId" to str(R.string.chat_instructions_title),
            "bond_settings/$contextId" to str(R.string.bond_title),
            "theme_settings/$contextId" to str(R.string.theme_settings_title),
        )) {
            open(route)
            awaitText(text)
        }
        // the search, as ChatNavigationExtensions opens it
        compose.runOnUiThread { with(ChatNavigationExtensions) { nav.navigateToChatSearch(contextId) } }
        compose.waitUntil(WAIT_MS) {
            compose.onAllNodes(hasContentDescription(str(R.string.chat_search_by_keyword))).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun theChatListShowsItsEmptyStateOnceTheLastChatIsDeleted() {
        awaitText("Luna") // chat_list, the graph's start
        // Scoped to the chat_list back-stack entry, so this returns the instance the screen uses,
        // not a new one.
        val vm = ViewModelProvider(nav.currentBackStackEntry!!)[ChatTabViewModel::class.java]
        // Idling the main looper inside the poll runs the view model's posted work; the delete
        // waits until every page has loaded and no more are loading.
        compose.waitUntil(WAIT_MS) { ShadowLooper.idleMainLooper(); !vm.currentState.hasMorePages && !vm.currentState.isLoadingMore }
        compose.runOnUiThread { vm.deleteChat(contextId) }
        // With the only chat deleted, the list shows its no-records text.
        awaitText(str(R.string.chat_no_records))
    }

    @Test
    fun theMessageListAsksForOlderMessagesOncePagingAllowsIt() {
        // Written from the test thread after composition; the composable reads paging.value, so
        // the change recomposes it.
        val paging = mutableStateOf<MessagePagingState?>(null)
        // Gathers every onLoadMore argument; a copy-on-write list because the callback runs on the
        // UI thread while the test thread reads it.
        val asked = CopyOnWriteArrayList<Boolean>()
        compose.runOnUiThread {
            compose.activity.setContent {
                SiyaTheme(true) {
                    // The list starts empty, enabled and with no paging state, so a load request
                    // can only come from the paging state set next.
                    ChatMessagesContent(emptyList(), null, false, "", false, emptySet(), null, false, footerText = null, isEnabled = true,
                        onMessageAction = {}, listState = rememberLazyListState(), pagingState = paging.value, onLoadMore = { asked += it }, floatAnimatedPadding = 0.dp)
                }
            }
        }
        compose.waitForIdle()
        paging.value = MessagePagingState(hasMoreOlder = true) // older pages to load, none loading
        // Passes once onLoadMore has been called with true.
        compose.waitUntil(WAIT_MS) { ShadowLooper.idleMainLooper(); true in asked }
    }

    @Test
    fun cancellingAKeywordSearchBringsTheCalendarBack() {
        ChatRoutes.addRecord(contextId, 0, "hello bright moon")
        open("chat_detail/$contextId")
        awaitText("hello bright moon") // now kept in the chat database, where the search looks
        // The search route is pushed over the detail.
        open("chat_search_messages/$contextId")
        val search = hasContentDescription(str(R.string.chat_search_by_keyword))
        compose.waitUntil(WAIT_MS) { compose.onAllNodes(search).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(search).performClick() // the top bar's icon shows the search bar
        // The view model belongs to the search entry; the keyword is set before the search event
        // is sent.
        val vm = ViewModelProvider(nav.currentBackStackEntry!!)[ChatSearchViewModel::class.java]
        compose.runOnUiThread { vm.onEvent(ChatSearchEvent.UpdateSearchKeyword("bright")); vm.onEvent(ChatSearchEvent.SearchByKeyword(contextId)) }
        awaitText("hello bright moon")
        // Cancelling must clear the results: the test passes once no node contains the message
        // text.
        compose.onNode(hasText(str(R.string.common_cancel))).performClick()
        compose.waitUntil(WAIT_MS) { compose.onAllNodes(hasText("hello bright moon", substring = true)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun deletingAnInstructionAboveTheEditedOneKeepsTheEdit() {
        open("chat_instructions/$contextId")
        awaitText(str(R.string.chat_instructions_title))
        val vm = ViewModelProvider(nav.currentBackStackEntry!!)[ChatInstructionsViewModel::class.java]
        // Waits until the view model holds this context's settings and has stopped loading, so the
        // instructions added next go into those settings.
        compose.waitUntil(WAIT_MS) { ShadowLooper.idleMainLooper(); vm.currentState.contextId == contextId && !vm.currentState.isLoading }
        compose.runOnUiThread {
            // Adds an entry and fills it at index i, leaving alpha, beta and gamma in that order.
            listOf("alpha", "beta", "gamma").forEachIndexed { i, text -> vm.addInstruction(""); vm.updateInstruction(i, text) }
        }
        // "beta" is edited, then "alpha", above it, is deleted.
        compose.onNode(hasText("beta")).performClick()
        // onNode needs exactly one text field on screen, the one opened by tapping beta.
        compose.onNode(hasSetTextAction()).performTextReplacement("beta two")
        // The first delete icon belongs to alpha; the next click taps the node whose text is the
        // delete label, confirming it.
        compose.onAllNodes(hasContentDescription(str(R.string.common_delete)))[0].performClick()
        compose.onNode(hasText(str(R.string.common_delete))).performClick()
        compose.waitUntil(WAIT_MS) { ShadowLooper.idleMainLooper(); vm.currentState.settings.instructions.size == 2 }
        compose.waitForIdle()
        // Alpha's removal moves beta from index 1 to 0; the edit must follow it rather than be
        // lost or land on gamma.
        assertEquals(listOf("beta two", "gamma"), vm.currentState.settings.instructions.map { it.content })
    }

    @Test
    fun detailSendsNoEmptyMessageAndCopiesOne() {
        open("chat_detail/$contextId")
        awaitText("Luna")
        val field = compose.onNode(hasSetTextAction())
        // An empty input: the send button takes the tap and nothing is sent (checked below, once the next
        // message has been answered: only that message reached the server).
        field.performClick()
        compose.onNodeWithContentDescription(str(R.string.common_send)).performClick()
        compose.waitForIdle()
        // A typed word is sent and its reply shown.
        field.performClick()
        field.performTextInput("hi there")
        compose.onNodeWithContentDescription(str(R.string.common_send)).performClick()
        // The expected reply text is rebuilt with the same ChatRoutes helper the server uses to
        // answer.
        awaitText(ChatRoutes.replyWords("hi there", 0, false).joinToString(""))
        // Exactly one roleType 0 entry, the typed text, shows that the earlier tap on an empty
        // input sent nothing.
        assertEquals(listOf("hi there"), ChatRoutes.messages(contextId).filter { it.roleType == 0 }.map { it.content })
        // Copy: the screen puts the message on the clipboard.
        val vm = ViewModelProvider(nav.currentBackStackEntry!!)[ChatDetailViewModel::class.java]
        vm.onEvent(ChatDetailEvent.CopyMessage("hi there"))
        val clipboard = compose.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Polled because the copy can finish after onEvent returns.
        compose.waitUntil(WAIT_MS) { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == "hi there" }
    }
}
