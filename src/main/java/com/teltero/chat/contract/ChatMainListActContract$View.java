package com.teltero.chat.contract;

import com.teltero.chat.base.contract.BaseChatActContract$View;

/**
 * Both callbacks do nothing unless a subclass overrides them.
 */
public abstract class ChatMainListActContract$View extends BaseChatActContract$View {
    public void updateListState(boolean bl, boolean bl2) {
    }

    public void setEmptyState(boolean bz) {
    }
}
