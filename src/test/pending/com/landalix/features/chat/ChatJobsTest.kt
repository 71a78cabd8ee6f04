package com.landalix.features.chat

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.android.MainActivity
import com.landalix.features.auth.ui.login.LoginEvent
import com.landalix.features.auth.ui.login.LoginMode
import com.landalix.features.auth.ui.login.LoginViewModel
import com.landalix.features.chat.data.local.ChatDatabase
import com.landalix.features.chat.domain.entity.MessageRoleType
import com.landalix.features.chat.ui.detail.ChatDetailEvent
import com.landalix.features.chat.ui.detail.ChatDetailViewModel
import com.landalix.features.chat.ui.search.ChatSearchEvent
import com.landalix.features.chat.ui.search.ChatSearchViewModel
import com.landalix.stubserver.AuthRoutes
import com.landalix.stubserver.ChatRoutes
import com.landalix.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

/**
 * The chat jobs as the app joins them: view models from the app's Hilt graph (MainActivity's factory), the chat
 * repositories and database, and the stand-in server.
 */
@RunWith(AndroidJUnit4::class)
class ChatJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private inline fun <reified T : ViewModel> viewModel(): T = ViewModelProvider(compose.activity)[T::class.java]

    private fun awaitTrue(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private lateinit var contextId: String

    @Before
    fun signInAndOpenAChat() {
        ChatRoutes.reset()
        AuthRoutes.addAccount("chatter", "secret123")
        val login = viewModel<LoginViewModel>()
        login.onEvent(LoginEvent.LoginModeChanged(LoginMode.USERNAME_PASSWORD))
        login.onEvent(LoginEvent.UsernameChanged("chatter"))
        login.onEvent(LoginEvent.PasswordChanged("secret123"))
        login.onEvent(LoginEvent.TermsAcceptedChanged(true))
        login.onEvent(LoginEvent.LoginWithPassword)
        contextId = ChatRoutes.openContext(agentId = "7", agentName = "Luna")
    }

    private fun openConversation(): ChatDetailViewModel {
        val vm = viewModel<ChatDetailViewModel>()
        vm.onEvent(ChatDetailEvent.LoadChatDetail(contextId))
        awaitTrue("chat detail") { vm.currentState.chatDetailInfo?.agent?.name == "Luna" }
        return vm
    }

    private fun replyTo(vm: ChatDetailViewModel, text: String): String {
        vm.onEvent(ChatDetailEvent.SendMessage(text))
        val expected = ChatRoutes.replyWords(text, 0, false).joinToString("")
        awaitTrue("reply to '$text'") {
            vm.currentState.messages.any { it.roleType == MessageRoleType.ASSISTANT && it.content.contains(expected) }
        }
        return expected
    }

    @Test
    fun sendingTwoMessagesStreamsEachReplyAndStoresIt() {
        val vm = openConversation()
        // Every state the list passes through while the first reply streams in.
        val seen = mutableListOf<String>()
        val watcher = Thread {
            while (!Thread.currentThread().isInterrupted) {
                vm.currentState.messages.lastOrNull { it.roleType == MessageRoleType.ASSISTANT }?.content
                    ?.let { if (seen.lastOrNull() != it) seen += it }
                try { Thread.sleep(1) } catch (e: InterruptedException) { break }
            }
        }.apply { start() }
        replyTo(vm, "hello bright moon")
        watcher.interrupt()
        // The reply grew event by event before it was complete.
        assertTrue("reply arrived in steps: $seen", seen.size > 1)
        replyTo(vm, "second message")

        // Both exchanges are in the chat database.
        val db = Room.databaseBuilder(compose.activity, ChatDatabase::class.java, ChatDatabase.DATABASE_NAME).build()
        awaitTrue("stored messages") { runBlocking { db.chatMessageDao().getMessageCount(contextId) } >= 4 }
        val stored = runBlocking { db.chatMessageDao().getMessagesByContextIdSync(contextId) }
        assertEquals(listOf(0, 1, 0, 1), stored.takeLast(4).map { it.roleType })
        assertTrue(stored.any { it.content.contains("hello bright moon") })
        db.close()

        // Search in the chat finds a sent word.
        val search = viewModel<ChatSearchViewModel>()
        search.onEvent(ChatSearchEvent.InitializeSearch(contextId))
        search.onEvent(ChatSearchEvent.UpdateSearchKeyword("bright"))
        search.onEvent(ChatSearchEvent.SearchByKeyword(contextId))
        awaitTrue("search results") { search.currentState.hasSearched && !search.currentState.isLoading }
        assertTrue(search.currentState.searchResults.isNotEmpty())
        assertTrue(search.currentState.searchResults.all { it.content.contains("bright") })
    }
}
