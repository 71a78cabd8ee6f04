package com.teltero.chat.presenter;

import com.teltero.api.base.baseservice.presenter.PresenterServiceCenter;
import com.teltero.api.base.baseservice.view.IBaseService;
import com.teltero.chat.view.service.ChatMsgPlayServiceView;

/**
 * Presenter of the message-play service; the service's binder exposes no methods, so it only holds the service view.
 */
public class ChatMsgPlayPresenter extends PresenterServiceCenter<IBaseService> {
    private final ChatMsgPlayServiceView service;

    public ChatMsgPlayPresenter(ChatMsgPlayServiceView service) {
        this.service = service;
    }
}
