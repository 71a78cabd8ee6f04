package com.teltero.chat.contract;

import com.teltero.been.user.UserInviteDetailEntity;
import com.teltero.chat.base.contract.BaseChatActContract$View;

/**
 * The activity must override showInviteDetail, or the details are dropped.
 */
public abstract class StoryChatShareActContract$View extends BaseChatActContract$View {
    public void showInviteDetail(UserInviteDetailEntity userInviteDetailEntity) {
    }
}
