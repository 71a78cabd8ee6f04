package com.teltero.chat.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseOnClick;
import com.teltero.chat.R;

import mvp.ChatMainPresenter;

/**
 * Clicks of the chat page that need no click throttle: the voice/keyboard switch.
 */
public class ChatMainActClick extends BaseOnClick<ChatMainPresenter> {
    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.chat_main_is_sign_img) {
            if (isLogin()) {
                return;
            }
            getPresenter().onSignImgClick();
        }
    }
}
