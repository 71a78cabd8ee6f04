package com.teltero.chat.contract;

import com.teltero.chat.base.contract.BaseChatActContract$View;

/**
 * All three callbacks are no-ops unless the activity overrides them.
 */
public abstract class ChatMainSettingStyleActContract$View extends BaseChatActContract$View {
    public void setStyleIndex(int i10) {
    }

    public void showStyleReset() {
    }

    public void showStyleSaved() {
    }
}
