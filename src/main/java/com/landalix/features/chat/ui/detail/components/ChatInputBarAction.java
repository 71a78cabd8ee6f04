/*
 * Holds a receiver and an argument and, when invoked, either submits a chat input string through
 * the view model or runs the input bar launcher with a haptic manager, depending on the integer
 * passed first to the constructor.
 */
package com.landalix.features.chat.ui.detail.components;

import com.landalix.core.ui.foundation.SiyaHapticManager;
import com.landalix.features.chat.ui.detail.ChatDetailViewModel;

import f.l;

import kotlin.jvm.functions.Function0;

public final class ChatInputBarAction implements Function0 {
    public final Object argument;
    public final Object receiver;
    public final int variant;

    public ChatInputBarAction(int i, Object obj, Object obj2) {
        this.variant = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 submits text; any other value takes the launcher path and needs a
        // SiyaHapticManager receiver.
        switch (this.variant) {
            case 0:
                return ChatInputBarKt.submitChatInputText((ChatDetailViewModel) this.receiver, (String) this.argument);
            default:
                return ChatInputBarKt.invokeChatInputBarLauncher((SiyaHapticManager) this.receiver, (l) this.argument);
        }
    }
}
