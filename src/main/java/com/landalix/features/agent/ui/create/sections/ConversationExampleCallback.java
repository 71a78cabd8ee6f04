/*
 * Applies a text edit to the conversation example captured at construction by forwarding the
 * example and the new text to the example change callback.
 */
package com.landalix.features.agent.ui.create.sections;

import com.landalix.features.agent.ui.create.ConversationExample;

import kotlin.jvm.functions.Function1;

public final class ConversationExampleCallback implements Function1 {
    // Selects which text field of the example changed.
    public final int kind;
    public final Function1 onExampleChange;
    public final ConversationExample example;

    public ConversationExampleCallback(Function1 onExampleChange, ConversationExample example, int kind) {
        this.kind = kind;
        this.onExampleChange = onExampleChange;
        this.example = example;
    }

    @Override
    public final Object invoke(Object text) {
        int i = this.kind;
        String str = (String) text;
        // Kind 0 updates the message and any other kind updates the reply. A non-String argument
        // fails the cast before either handler runs.
        switch (i) {
            case 0:
                return PublicInfoSectionsKt$ConversationExampleItem$1$2$1.onMessageChange(this.onExampleChange, this.example, str);
            default:
                return PublicInfoSectionsKt$ConversationExampleItem$1$3$1.onReplyChange(this.onExampleChange, this.example, str);
        }
    }
}
