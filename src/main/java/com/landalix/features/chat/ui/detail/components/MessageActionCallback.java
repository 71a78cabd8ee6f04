/*
 * Ties a chat message, an action callback and a menu MutableState together so that one no-argument
 * call runs a message popup action, with four actions selected by an integer.
 */
package com.landalix.features.chat.ui.detail.components;

import androidx.compose.runtime.MutableState;

import com.landalix.features.chat.domain.entity.ChatMessage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MessageActionCallback implements Function0 {
    public final ChatMessage message;
    public final Function1 onAction;
    public final MutableState menuState;
    public final int variant;

    public MessageActionCallback(ChatMessage chatMessage, Function1 callback, MutableState mutableState) {
        // This constructor always picks variant 2, the copy action; the four-argument constructor
        // is needed for the others.
        this.variant = 2;
        this.message = chatMessage;
        this.onAction = callback;
        this.menuState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch receives the same three captured values; only 0, 1 and 2 are fixed, and any
        // other value reaches dismissPopupAndInvokeMessageId.
        switch (this.variant) {
            case 0:
                return MessageComponentsKt.dismissPopupAndInvokeId(this.message, this.onAction, this.menuState);
            case 1:
                return MessageComponentsKt.dismissPopupAndInvokeIdAlt(this.message, this.onAction, this.menuState);
            case 2:
                return MessageComponentsKt.dismissPopupAndCopy(this.message, this.onAction, this.menuState);
            default:
                return MessageComponentsKt.dismissPopupAndInvokeMessageId(this.message, this.onAction, this.menuState);
        }
    }

    /**
     * The callback comes before the message here, the reverse of the three-argument constructor.
     */
    public MessageActionCallback(Function1 callback, ChatMessage chatMessage, MutableState mutableState, int i) {
        this.variant = i;
        this.onAction = callback;
        this.message = chatMessage;
        this.menuState = mutableState;
    }
}
