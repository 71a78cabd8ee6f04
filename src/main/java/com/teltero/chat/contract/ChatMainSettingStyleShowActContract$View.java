package com.teltero.chat.contract;

import com.teltero.chat.base.contract.BaseChatActContract$View;

/**
 * showStylePreview does nothing unless a subclass overrides it.
 */
public abstract class ChatMainSettingStyleShowActContract$View extends BaseChatActContract$View {
    public void showStylePreview() {
    }
}
