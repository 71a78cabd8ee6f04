/*
 * A no-argument callback that stores three untyped values and casts them on invoke for the target
 * chosen by kind. Kind 0 handles a chat-detail click with the state, the detail and a callback.
 * Kind 1 saves an instruction edit. Any other kind runs an action and dismisses a confirm dialog
 * through two MutableState values.
 */
package com.landalix.features.chat.ui.settings;

import androidx.compose.runtime.MutableState;

import com.landalix.features.chat.domain.entity.ChatDetailInfo;
import com.landalix.features.chat.domain.entity.ChatInstruction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 无参回调：按 kind 把捕获的三个值转交给对应的界面回调。
 */
public final class SettingsActionLambda implements Function0 {
    public final int kind;
    /**
     * These fields have no fixed type and the constructor accepts any values, so a wrong value
     * shows up only as a ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public SettingsActionLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return ChatSettingsScreenKt$ChatSettingsContent$1$1$4$1.onChatDetailClick(
                        (ChatSettingsState) first,
                        (ChatDetailInfo) second,
                        (Function1) third);
            }
            case 1: {
                return ChatInstructionsScreenKt.saveInstructionEdit(
                        (Function0) first,
                        (ChatInstruction) second,
                        (MutableState) third);
            }
            default: {
                return ChatSettingsScreenKt.invokeActionAndDismissConfirmDialog(
                        (Function0) first,
                        (MutableState) second,
                        (MutableState) third);
            }
        }
    }
}
