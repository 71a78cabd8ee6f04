/*
 * Receives Firebase Cloud Messaging pushes and acts on the "notificationType" value in the data
 * payload. A value of "4" forwards a chat reply from the payload through SendMsgProduct, and a
 * value of "2" posts a system notification that opens HomeMainActivity when tapped.
 * onMessageReceived is the entry point for both paths and swallows any exception they raise, so a
 * malformed push is dropped with no visible effect. Token refreshes go from onNewToken to
 * sendRegistrationToServer.
 */
package com.teltero.home.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.teltero.api.factory.product.SendMsgProduct;
import com.teltero.home.view.activity.HomeMainActivity;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Builds a text message from the push data and passes it to executeNoSave with an empty
     * request id. Appending "" turns a missing key into the literal string "null", so a push
     * without "sessionId" sends the session id "null" rather than a null reference. Failures are
     * logged here and never reach onMessageReceived.
     */
    private void sendChatReply(Map<String, String> data) {
        try {
            SendMsgProduct sendMsgProduct = new SendMsgProduct();
            String requestID = "";
            String sessionId = data.get("sessionId") + "";

            String role = data.get("virtualCharacterId") + "";
            String content = data.get("replyMessage") + "";
            String type = "TEXT";
            String ifast = "chat-stream";
            sendMsgProduct.executeNoSave(requestID, sessionId, role, content, type, ifast);
        } catch (Exception ex) {
            Log.e("MyFirebaseMessagingService", "Forwarding chat reply failed", ex);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // 检查消息是否包含数据负载
            if (remoteMessage.getData().size() > 0) {
                Map<String, String> data = remoteMessage.getData();
                if (data.containsKey("notificationType")) {
                    String type = data.get("notificationType");
                    if (type != null) {
                        if (type.equals("4")) {
                            sendChatReply(data);
                        }
                        if (type.equals("2")) {
                            // For type "2" the body comes from the notification payload and the
                            // title comes from the data map. Without a notification payload
                            // nothing is shown, and a blank "notificationTitle" falls back to the
                            // app's string resource.
                            RemoteMessage.Notification notification = remoteMessage.getNotification();
                            if (notification != null) {
                                String title = data.get("notificationTitle");
                                if (TextUtils.isEmpty(title)) {
                                    title = getString(com.teltero.api.R.string.user_notification_title_tv);
                                }
                                showNotification(notification.getBody(), title);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Every call posts with notification id 0 and PendingIntent request code 0, so a new push
     * replaces the notification still on screen instead of stacking beside it.
     */
    private void showNotification(String messageBody, String title) {
        // 创建 Intent 并设置标志
        Intent intent = new Intent(this, HomeMainActivity.class);
        // When the notification is tapped, CLEAR_TOP removes any activities sitting above an
        // existing HomeMainActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // 创建 PendingIntent
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_IMMUTABLE);

        // 获取默认通知声音
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // 创建通知构建器
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "fcm_default_channel")
                        .setSmallIcon(com.teltero.api.R.mipmap.app_ic_launcher_circle)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), com.teltero.api.R.mipmap.notification_ic_right))
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(soundUri)
                        .setContentIntent(pendingIntent);

        // 获取通知管理器
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // 创建通知渠道（仅适用于 Android 8.0 及更高版本）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the one given to the builder, because on Android 8.0 and
            // later a notification on an unregistered channel is not shown. Creating an existing
            // channel again leaves the user's settings for it unchanged, so this can run on every
            // push.
            NotificationChannel channel = new NotificationChannel(
                    "fcm_default_channel",
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            notificationManager.createNotificationChannel(channel);
        }

        // 显示通知
        notificationManager.notify(0, notificationBuilder.build());
    }


    @Override
    public void onNewToken(String token) {
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
    }
}
