/*
 * A bound service that hands every client the same empty PlayBinder and creates its
 * ChatMsgPlayPresenter through BaseService. Its config, data and onCreate hooks add nothing to the
 * base behaviour.
 */
package com.teltero.chat.view.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.teltero.api.base.baseservice.view.BaseService;
import com.teltero.api.base.baseservice.view.IBaseService;
import com.teltero.chat.presenter.ChatMsgPlayPresenter;

public class ChatMsgPlayServiceView extends BaseService<IBaseService, ChatMsgPlayPresenter>
        implements IBaseService {
    /**
     * Created once per service instance and returned by every onBind call.
     */
    private final IBinder binder = new PlayBinder();

    /**
     * Has no members, so a client gets only a connection handle.
     */
    public class PlayBinder extends Binder {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    protected void initConfig(Intent intent) {
    }

    @Override
    protected void initData() {
    }

    @Override
    public ChatMsgPlayPresenter createPresenter() {
        return new ChatMsgPlayPresenter(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return 0;
    }
}
