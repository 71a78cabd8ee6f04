/*
 * Drives the app's messaging service directly with hand-built RemoteMessage bundles, then reads
 * back what Robolectric's NotificationManager shadow recorded. One test checks that a message with
 * a title and body gives exactly one notification carrying both. The other checks that a message
 * with only data keys gives none. The stub server is started once for the class, before
 * AppStartTestRunner starts the app for each test.
 */
package com.landalix.android.service

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.landalix.android.AppStartTestRunner
import com.landalix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A push message reaching the app's messaging service (as Firebase delivers it) shows its notification. */
@RunWith(AppStartTestRunner::class)
class SiyaMessagingServiceTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun pushMessageShowsNotification() {
        // setupService builds the service and runs its onCreate, as the system does before it
        // delivers a message.
        val service = Robolectric.setupService(SiyaMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            // The message id is set as in a delivered message; title and body travel as plain data
            // keys.
            putString("google.message_id", "m-1")
            putString("title", "New message")
            putString("body", "Your agent replied")
        }))

        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        val shown = shadowOf(manager).allNotifications
        // Exactly one notification is recorded, so this message posted one and nothing else was
        // posted before it.
        assertEquals(1, shown.size)
        val extras = shown[0].extras
        // android.title and android.text are the keys of Notification.EXTRA_TITLE and EXTRA_TEXT,
        // where a notification's content title and text are stored.
        assertEquals("New message", extras.getString("android.title"))
        assertEquals("Your agent replied", extras.getString("android.text"))
    }

    @Test
    fun messageWithoutTitleOrBodyShowsNothing() {
        val service = Robolectric.setupService(SiyaMessagingService::class.java)
        // Besides the message id there is only a kind=sync data key; with no title or body, no
        // notification is posted.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("google.message_id", "m-2"); putString("kind", "sync") }))
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
