/*
 * Captures an enabled flag, a toggle callback and a chat message, and on each Offset calls one of
 * two selection-toggle tap handlers with them.
 */
package com.landalix.features.chat.ui.detail.components;

import androidx.compose.ui.geometry.Offset;

import com.landalix.features.chat.domain.entity.ChatMessage;

import kotlin.jvm.functions.Function1;

public final class MessageGestureHandler implements Function1 {
    public final ChatMessage message;
    public final boolean enabled;
    public final Function1 onToggle;
    public final int variant;

    public MessageGestureHandler(boolean z, Function1 callback, ChatMessage chatMessage, int i) {
        this.variant = i;
        this.enabled = z;
        this.onToggle = callback;
        this.message = chatMessage;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        boolean z = this.enabled;
        ChatMessage chatMessage = this.message;
        Function1 callback = this.onToggle;
        // A non-Offset argument throws ClassCastException before a handler is chosen.
        Offset offset = (Offset) obj;
        // Only 0 selects the first handler; any other value, including negatives, uses the second,
        // and both get the same four values.
        switch (i) {
            case 0:
                return MessageComponentsKt$MessageItem$4$1$3$1$1.onToggleSelectionTap(z, callback, chatMessage, offset);
            default:
                return MessageComponentsKt$MessageItem$4$1$5$1.onToggleSelectionTap(z, callback, chatMessage, offset);
        }
    }
}
