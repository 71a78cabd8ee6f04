/*
 * Manages the shared application socket: it builds the connection setup from a URL-encoded
 * credential query, connects and disconnects it, and handles every incoming event. Each event
 * first has a delivery receipt sent back through its Ack. It is then cut down to its first
 * argument and handed to the socket type factory for dispatch. Exceptions raised inside each
 * method's try block are ignored, so callers get no error signal.
 */
package com.teltero.api.service.impl.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.baseservice.model.BaseServiceModel;
import com.teltero.api.factory.impl.SocketTypeFactory;
import com.teltero.api.net.tools.AppHeaderUtil;

import com.teltero.api.socket.AppSocket;
import com.teltero.api.socket.BaseSocket;
import com.teltero.api.socket.IEmitterListener;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.chat.BaseChatMessage;
import com.teltero.been.chat.ChatMessageEntity;

import io.socket.client.Ack;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class SocketServiceModel extends BaseServiceModel {
    public SocketServiceModel(Context context) {
        super(context);
    }


    public void connect() {
        try {
            AppSocket.getInstance().connect();
        } catch (Exception ignored) {
        }
    }


    /**
     * After disconnecting, a still-logged-in user gets a fresh setup built from the current token,
     * so a later connect uses it. This method does not reconnect by itself.
     */
    public void disConnect() {
        try {
            AppSocket.getInstance().disConnect();
            if (SPHelper.isLogin() && !AppSocket.getInstance().isConnected()) {
                // The query reads token=<token>&x_exchange_info=<info>, with every key and value
                // URL-encoded as UTF-8, so a + in the token becomes %2B.
                initConfig(String.format("%s=%s&%s=%s",
                        URLEncoder.encode("token", StandardCharsets.UTF_8.name()),
                        URLEncoder.encode(SPHelper.getAccessToken(), StandardCharsets.UTF_8.name()),
                        URLEncoder.encode("x_exchange_info", StandardCharsets.UTF_8.name()),
                        URLEncoder.encode(AppHeaderUtil.getXExchangeInfo(ApiApplication.getApp()), StandardCharsets.UTF_8.name())));
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Does nothing while a socket is connected. Otherwise it shuts down any existing instance and
     * installs a new one, leaving reconnection to the socket client.
     */
    public void initConfig(String query) {
        if (AppSocket.getInstance() != null && AppSocket.getInstance().isConnected()) {
            return;
        }
        try {
            if (AppSocket.getInstance() != null) {
                AppSocket.getInstance().disConnect();
            }
            // One client serves both the polling transport (callFactory) and the WebSocket
            // transport. It has a 100-second connect timeout and one-minute read and write
            // timeouts.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(100, TimeUnit.SECONDS)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .build();
            // Automatic reconnection is tried up to 20 times, with a delay starting at 1000 and
            // capped at 5000.
            AppSocket.init(new BaseSocket.Builder(BaseSocket.socketUrl())
                    .query(query)
                    .forceNew(true)
                    .reconnection(true)
                    .reconnectionAttempts(20)
                    .reconnectionDelay(1000)
                    .reconnectionDelayMax(5000)
                    .timeout(100000)
                    .callFactory(client)
                    .webSocketFactory(client)
                    .setEmitterListener(new IEmitterListener() {
                        @Override
                        public void emitterListenerResult(String eventId, Object... args) {
                            IEmitterListener.super.emitterListenerResult(eventId, args);
                            // The receipt goes out before dispatch, so the server is acknowledged
                            // even if handling the event fails later.
                            initSocketCall(args);
                            // Handlers see only the first argument; the Ack and any later
                            // arguments are dropped.
                            Object[] eventArgs = resetArgs(args);
                            SocketTypeFactory.getInstance().filtrationSocketType(eventId, eventArgs);
                        }

                        @Override
                        public void requestSocketResult(String eventId, String way, Object... args) {
                            IEmitterListener.super.requestSocketResult(eventId, way, args);
                        }
                    }));

        } catch (Exception ignored) {
        }
    }

    /**
     * 发送消息接收回执
     *
     * @param args 事件参数，args[1] 为回执回调
     */
    private static void initSocketCall(Object... args) {
        // With empty args, args[0] throws and the catch skips the receipt. An unparsable payload
        // likewise sends nothing.
        try {
            if (args[0] == null) {
                return;
            }
            BaseChatMessage responseMsg = GsonTools.getInstance().fromJson(args[0].toString(), ChatMessageEntity.class);
            // The receipt carries only the message id. A payload with msgId 42 is answered with
            // the JSON of a message whose other fields keep their defaults.
            BaseChatMessage chatMessage = new BaseChatMessage();
            chatMessage.setMsgId(responseMsg.getMsgId());
            // A receipt is sent only when the second argument is an Ack.
            if (args.length > 1 && args[1] instanceof Ack) {
                ((Ack) args[1]).call(GsonTools.getInstance().toJson(chatMessage));
            }
        } catch (Exception ignored) {
        }
    }

    @NonNull
    private static Object[] resetArgs(Object[] args) {
        // Always returns one element: [a, b] becomes [a], while null, empty or a null first
        // element gives [null].
        Object[] eventArgs = new Object[1];
        if (args == null) {
            return eventArgs;
        }
        try {
            if (args.length == 0) {
                return eventArgs;
            }
            if (args[0] == null) {
                return eventArgs;
            }

            eventArgs[0] = args[0];
        } catch (Exception ignored) {
        }
        return eventArgs;
    }


}
