package com.teltero.chat.contract;

import com.teltero.been.user.UserInviteDetailEntity;

/**
 * What a share screen shows of the user's invite; the chat share's and the story chat share's contracts provide it.
 */
public interface InviteShareView {
    void showInviteDetail(UserInviteDetailEntity userInviteDetailEntity);
}
