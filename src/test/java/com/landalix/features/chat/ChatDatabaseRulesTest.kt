/*
 * Checks the query rules of ChatDatabase's message and context DAOs against a new in-memory Room
 * database for each test, closed afterwards. The msg helper sets msgId to "m-" plus the id and
 * gives created and updated the same time, so a message can be found by either key.
 */
package com.landalix.features.chat

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.features.chat.data.local.ChatDatabase
import com.landalix.features.chat.data.local.entity.ChatContextRecord
import com.landalix.features.chat.data.local.entity.ChatMessageRecord
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Rules of the chat database the conversation, search and sync jobs rest on. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ChatDatabaseRulesTest {
    private lateinit var db: ChatDatabase

    @Before
    fun open() {
        // Robolectric runs tests on the main thread, and Room rejects queries there unless
        // allowMainThreadQueries is set. Nothing persists between tests.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ChatDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    /**
     * For example, msg("b", "c1", "hello sun", 2) gets msgId "m-b".
     */
    private fun msg(id: String, ctx: String, content: String, at: Long, metadata: String? = null) =
        ChatMessageRecord(id = id, msgId = "m-$id", contextId = ctx, content = content, senderId = "u",
            createdAt = at, updatedAt = at, metadata = metadata)

    @Test
    fun searchAndWindowStayInsideTheirConversation() = runBlocking {
        val dao = db.chatMessageDao()
        dao.insertMessages(listOf(
            msg("a", "c1", "hello moon", 1), msg("b", "c1", "hello sun", 2), msg("c", "c1", "bye", 3),
            msg("d", "c2", "hello other chat", 4)))
        // Newest first, other conversations never match.
        assertEquals(listOf("b", "a"), dao.searchMessages("c1", "%hello%", 10, 0).map { it.id })
        // The window is ascending around the target, found by id or by msgId.
        assertEquals(listOf("a", "b", "c"), dao.getMessagesAroundId("c1", "m-b", 1, 1).map { it.id })
        // A target from another conversation gives nothing.
        assertTrue(dao.getMessagesAroundId("c1", "d", 5, 5).isEmpty())
        // Inserting an existing id again is ignored.
        dao.insertMessage(msg("a", "c1", "changed", 9))
        // The first content stays after the second insert with the same id.
        assertEquals("hello moon", dao.getMessageById("a")!!.content)
    }

    @Test
    fun mergeKeepsLocalFieldsAndMarksSynced() = runBlocking {
        val dao = db.chatMessageDao()
        dao.insertMessage(msg("a", "c1", "local text", 1, """{"a":1}"""))
        // Merges remote metadata and recordId "r-7" into the local row.
        dao.mergeMetadata("a", "r-7", """{"a":2,"b":3}""")
        val merged = dao.getMessageById("a")!!
        assertEquals("local text", merged.content)
        assertEquals("r-7", merged.recordId)
        assertEquals(ChatMessageRecord.SyncStatus.SYNCED, merged.syncStatus)
        // Local {"a":1} keeps a=1 over the remote a=2, gains b=3, and gets recordId written in.
        // The content stays local.
        assertEquals("""{"a":1,"b":3,"recordId":"r-7"}""", merged.metadata)
        assertEquals(listOf("a"), dao.getMessagesBySyncStatus(ChatMessageRecord.SyncStatus.SYNCED).map { it.id })
    }

    @Test
    fun contextsArePerUserPinnedFirst() = runBlocking {
        val dao = db.chatContextDao()
        fun ctx(id: String, user: String, pinned: Boolean, last: Long) = ChatContextRecord(
            id = id, username = user, mainAgentId = 1, subAgentIds = "[]", patternType = "single",
            isPinned = pinned, lastMessageTime = last)
        dao.insertOrUpdate(ctx("old", "ann", false, 1))
        dao.insertOrUpdate(ctx("new", "ann", false, 5))
        dao.insertOrUpdate(ctx("pin", "ann", true, 2))
        dao.insertOrUpdate(ctx("bob1", "bob", true, 9))
        // Pinned contexts come first, then the rest by lastMessageTime, newest first: pin, new
        // (5), old (1). bob1 belongs to another user.
        assertEquals(listOf("pin", "new", "old"), dao.getAllContexts("ann").map { it.id })
        dao.updatePinnedStatus("ann", "old", true)
        assertEquals(true, dao.getChatPinnedStatus("ann", "old"))
        // Lookups are keyed by user and id, so "old" under bob gives null.
        assertEquals(null, dao.getChatPinnedStatus("bob", "old"))
        // ann's name with bob's context id matches no row, so nothing is deleted.
        dao.deleteById("ann", "bob1")
        assertEquals(listOf("bob1"), dao.getAllContexts("bob").map { it.id })
    }
}
