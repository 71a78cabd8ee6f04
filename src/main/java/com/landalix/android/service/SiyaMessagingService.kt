/*
 * Handles Firebase Cloud Messaging callbacks. onNewToken only notes that a token arrived.
 * onMessageReceived reads a title and body, preferring the notification payload and falling back
 * to the data map. It then posts a notification on the siya_messages channel that opens
 * MainActivity. A message that has neither a title nor a body posts nothing. The logger is filled
 * in by the generated Hilt base class.
 */
package com.landalix.android.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.landalix.android.MainActivity
import com.landalix.android.R
import com.landalix.core.common.api.logging.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 推送消息服务 (Firebase Cloud Messaging): 每条消息显示为一条通知，点击打开应用
 */
@AndroidEntryPoint(FirebaseMessagingService::class)
class SiyaMessagingService : Hilt_SiyaMessagingService() {

    @Inject
    lateinit var logger: Logger

    override fun onNewToken(token: String) {
        // The token itself is neither logged nor stored here.
        logger.d("SiyaMessagingService: new FCM token received")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // A data-only message with data["title"] = "Hi" gives the title "Hi". A notification
        // title, when present, wins over the data map.
        val title = message.notification?.title ?: message.data["title"]
        val body = message.notification?.body ?: message.data["body"]
        logger.d("SiyaMessagingService: message from ${message.from}, title=$title")
        // A message with only one of the two still posts, and the missing one stays null in the
        // builder.
        if (title == null && body == null) return

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs for every message. Creating a channel whose ID already exists keeps the user's
            // settings for it.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent. Android 12 and later require a mutability flag such as FLAG_IMMUTABLE.
        val contentIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
        // The ID comes from the message ID's hash, so a repeat of the same message replaces its
        // notification. Without a message ID, the current time truncated to Int is used.
        manager.notify(message.messageId?.hashCode() ?: System.currentTimeMillis().toInt(), notification)
    }

    private companion object {
        const val CHANNEL_ID = "siya_messages"
    }
}
