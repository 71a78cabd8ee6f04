/*
 * Service component that creates the socket presenter and sets up the chat socket for a logged-in
 * user. initConfig builds the token and exchange-info query and hands it to the presenter.
 * initData asks the presenter to connect. Both do nothing while the user is logged out.
 */
package com.teltero.api.service.impl.view;

import android.content.Intent;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.baseservice.view.BaseService;
import com.teltero.api.net.tools.AppHeaderUtil;
import com.teltero.api.service.impl.ISocketServiceUI;
import com.teltero.api.service.impl.presenter.SocketServicePresenter;
import com.teltero.api.utils.SPHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class SocketService extends BaseService<ISocketServiceUI, SocketServicePresenter> implements ISocketServiceUI {

    @Override
    public SocketServicePresenter createPresenter() {
        // Creating the presenter here also registers it for EventBus events.
        return new SocketServicePresenter(getServiceContext());
    }


    @Override
    public void initConfig(Intent bundle) {
        try {
            if (SPHelper.isLogin()) {
                // An encoding exception is caught below and leaves the socket without a setup.
                String query = String.format("%s=%s&%s=%s",
                        URLEncoder.encode("token", StandardCharsets.UTF_8.name()),
                        URLEncoder.encode(SPHelper.getAccessToken(), StandardCharsets.UTF_8.name()),
                        URLEncoder.encode("x_exchange_info", StandardCharsets.UTF_8.name()),
                        URLEncoder.encode(AppHeaderUtil.getXExchangeInfo(ApiApplication.getApp()), StandardCharsets.UTF_8.name()));

                getPresenter().initConfig(query);
            }
        } catch (UnsupportedEncodingException e) {
        }
    }

    @Override
    protected void initData() {
        if (SPHelper.isLogin()) {
            // The presenter connects only if no socket is connected yet.
            getPresenter().connect();
        }
    }

}
