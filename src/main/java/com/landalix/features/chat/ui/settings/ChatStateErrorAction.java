/*
 * Turns a Result.Error and the view model into a one-argument state update. invoke casts its
 * argument to ChatSettingsState and returns the state built by the block-failure helper for kind
 * 0, or by the initialize-failure helper for every other kind.
 */
package com.landalix.features.chat.ui.settings;

import com.landalix.core.common.api.result.Result;
import kotlin.jvm.functions.Function1;

/**
 * 状态更新回调：按 kind 把错误写入 ChatSettingsState。
 */
public final class ChatStateErrorAction implements Function1 {
    public final int kind;
    public final Result.Error error;
    public final ChatSettingsViewModel viewModel;

    /**
     * The error comes before the view model, and kind is passed explicitly rather than fixed by
     * the overload.
     */
    public ChatStateErrorAction(Result.Error error, ChatSettingsViewModel viewModel, int kind) {
        this.kind = kind;
        this.error = error;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        ChatSettingsState s = (ChatSettingsState) o;
        switch (kind) {
            case 0: {
                return ChatSettingsViewModel$blockAgent$1.showBlockFailure(error, viewModel, s);
            }
            default: {
                return ChatSettingsViewModel$performInitializeChat$1.showInitializeFailure(error, viewModel, s);
            }
        }
    }

}
