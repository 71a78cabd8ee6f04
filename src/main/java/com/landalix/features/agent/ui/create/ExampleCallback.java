package com.landalix.features.agent.ui.create;

import kotlin.jvm.functions.Function2;

/** Two-argument callback that forwards an index and a value together with the captured view model by kind. */
public final class ExampleCallback implements Function2 {

    public final int kind;
    public final AgentCreateViewModel model;

    public ExampleCallback(AgentCreateViewModel model, int kind) {this.kind = kind; this.model = model; }

    @Override
    public Object invoke(Object a, Object b) {
        // a must be a boxed Integer for both kinds; null throws NullPointerException before
        // dispatch. Kind 0 needs a String, every other kind a ConversationExample.
        int index = ((Integer) a).intValue();
        switch (kind) {
            case 0:
                return AgentCreateScreenKt.answerMbtiQuestion(model, index, (String) b);
            default:
                return AgentCreateScreenKt.updateConversationExample(model, index, (ConversationExample) b);
        }
    }
}
