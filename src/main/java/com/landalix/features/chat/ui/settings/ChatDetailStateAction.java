/*
 * Turns a ChatDetailInfo into a one-argument state update: invoke receives the current
 * ChatSettingsState and returns the state built by the reset helper for kind 0, the upload helper
 * for kind 1, or the general chat-info merge otherwise.
 */
package com.landalix.features.chat.ui.settings;

import com.landalix.features.chat.domain.entity.ChatDetailInfo;
import kotlin.jvm.functions.Function1;

/**
 * 状态更新回调：按 kind 把 ChatDetailInfo 写入 ChatSettingsState。
 */
public final class ChatDetailStateAction implements Function1 {
    public final int kind;
    public final ChatDetailInfo info;

    public ChatDetailStateAction(ChatDetailInfo info, int kind) {
        this.kind = kind;
        this.info = info;
    }

    @Override
    public final Object invoke(Object o) {
        ChatSettingsState s = (ChatSettingsState) o;
        switch (kind) {
            case 0: {
                return ChatSettingsViewModel$resetBackgroundImage$1.applyResetInfo(info, s);
            }
            case 1: {
                return ChatSettingsViewModel$uploadBackgroundImage$1.applyUploadInfo(info, s);
            }
            // Any other kind, including a negative one, falls through to applyChatInfo.
            default: {
                return ChatSettingsViewModel.applyChatInfo(info, s);
            }
        }
    }
}
