package com.teltero.chat.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.LongClickUtils;

import mvp.ChatMainPresenter;

/**
 * Long presses on a message bubble (text, voice or card): the bubble's tag is its row position,
 * and a long press opens the message's actions.
 */
public class ChatMainActAudioRestriction extends BaseRestrictionOnClick<ChatMainPresenter>
        implements LongClickUtils.ViewLongClick {
    /** No view takes this as its click listener: the bubbles hand it their long presses only. */
    @Override
    protected void onViewClick(View view) {
    }

    @Override
    public void onLongClick(View view) {
        if (getPresenter().getSelectShowType() != 0) {
            return;
        }
        if (!(view.getTag() instanceof Integer)) {
            return;
        }
        getPresenter().onMessageLongClick((Integer) view.getTag(), view, 3);
    }

    /** Lifting the finger after a long press leaves the opened actions up: nothing was recorded to cancel. */
    @Override
    public void clickRemove(boolean isCancelAudio) {
    }
}
