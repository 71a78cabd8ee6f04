/*
 * Ties the socket model to application events: it subscribes to EventBus when constructed and
 * handles events on the main thread. A connection-check event makes a logged-in user with no
 * connected socket get a new setup from the stored access token, followed by a connect. A logout
 * event disconnects. connect and initConfig calls are passed through to the model.
 */
package com.teltero.api.service.impl.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.baseservice.presenter.BaseServicePresenter;
import com.teltero.api.net.tools.AppHeaderUtil;
import com.teltero.api.service.impl.ISocketServicePresenter;
import com.teltero.api.service.impl.model.SocketServiceModel;
import com.teltero.api.service.impl.view.SocketService;
import com.teltero.api.socket.AppSocket;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.chat.ChatCheckConnectEntity;
import com.teltero.been.event.EventOutLogin;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class SocketServicePresenter extends BaseServicePresenter<SocketServiceModel, SocketService> implements ISocketServicePresenter {

    public SocketServicePresenter(Context context) {
        super(context);
        // Registering in the constructor lets the subscriber methods below receive events from
        // creation onward.
        EventBus.getDefault().register(this);
    }

    @Override
    public SocketServiceModel bindModel() {
        return new SocketServiceModel(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NewApi")
    public void chatConnectEntity(ChatCheckConnectEntity eventEntity) {
        try {
            // Logged-out users get no socket, and a live connection is left alone; initConfig
            // would return early for it anyway.
            if (SPHelper.isLogin() && (AppSocket.getInstance() == null || !AppSocket.getInstance().isConnected())) {
                initConfig(String.format("%s=%s&%s=%s",
                        URLEncoder.encode("token", StandardCharsets.UTF_8.name()),
                        URLEncoder.encode(SPHelper.getAccessToken(), StandardCharsets.UTF_8.name()),
                        URLEncoder.encode("x_exchange_info", StandardCharsets.UTF_8.name()),
                        URLEncoder.encode(AppHeaderUtil.getXExchangeInfo(ApiApplication.getApp()), StandardCharsets.UTF_8.name())));
                // initConfig only installs the setup, so connect must follow to actually open the
                // connection.
                getModel().connect();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void connect() {
        // Skips the call when a socket is already connected, so a live socket is not told to
        // connect again.
        if (AppSocket.getInstance() == null || !AppSocket.getInstance().isConnected()) {
            getModel().connect();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NewApi")
    public void eventOutLogin(EventOutLogin eventEntity) {
        // If the user still reads as logged in, the model prepares a new setup but does not
        // reconnect.
        getModel().disConnect();
    }

    @Override
    public void initConfig(String query) {
        getModel().initConfig(query);
    }

}
