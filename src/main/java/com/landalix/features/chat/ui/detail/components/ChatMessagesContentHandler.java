/*
 * Binds one value callback to a message action chosen by an integer. Invoking it with a string
 * forwards that string and the callback to the copy, delete, rollback, long-press,
 * selection-toggle or voice-play handler.
 */
package com.landalix.features.chat.ui.detail.components;

import kotlin.jvm.functions.Function1;

public final class ChatMessagesContentHandler implements Function1 {
    public final int variant;
    public final Function1 callback;

    public ChatMessagesContentHandler(Function1 valueCallback, int i) {
        this.variant = i;
        this.callback = valueCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Function1 valueCallback = this.callback;
        // The cast runs before the switch, so a non-String argument fails with ClassCastException
        // for every variant, while null passes the cast and reaches the handler.
        String it = (String) obj;
        // Values 0 to 4 pick a named action; 5 and any other value play voice.
        switch (i) {
            case 0:
                return ChatDetailLayoutKt$ChatMessagesContent$4$1$1$2.onCopy(it, valueCallback);
            case 1:
                return ChatDetailLayoutKt$ChatMessagesContent$4$1$1$2.onDelete(it, valueCallback);
            case 2:
                return ChatDetailLayoutKt$ChatMessagesContent$4$1$1$2.onRollback(it, valueCallback);
            case 3:
                return ChatDetailLayoutKt$ChatMessagesContent$4$1$1$2.onLongPress(it, valueCallback);
            case 4:
                return ChatDetailLayoutKt$ChatMessagesContent$4$1$1$2.onToggleSelection(it, valueCallback);
            default:
                return ChatDetailLayoutKt$ChatMessagesContent$4$1$1$2.onPlayVoice(it, valueCallback);
        }
    }
}
