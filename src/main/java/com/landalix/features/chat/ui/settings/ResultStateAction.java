/*
 * Turns a load Result into a one-argument state update. invoke casts its argument to
 * ChatSettingsState and returns the result applied as chat detail for kind 0, or as a load error
 * for any other kind.
 */
package com.landalix.features.chat.ui.settings;

import com.landalix.core.common.api.result.Result;
import kotlin.jvm.functions.Function1;

/**
 * 状态更新回调：按 kind 把加载结果写入 ChatSettingsState。
 */
public final class ResultStateAction implements Function1 {
    public final int kind;
    public final Result result;

    public ResultStateAction(Result result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final Object invoke(Object o) {
        ChatSettingsState s = (ChatSettingsState) o;
        switch (kind) {
            case 0: {
                return ChatSettingsViewModel$loadChatSettings$2$1.applyChatDetail(result, s);
            }
            default: {
                return ChatSettingsViewModel$loadChatSettings$2$1.showLoadError(result, s);
            }
        }
    }
}
