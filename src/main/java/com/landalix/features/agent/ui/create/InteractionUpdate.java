/*
 * Pairs an index with a value and applies them to a state slice. Kind 0 calls updateExampleAt on
 * AgentInteractionInfo; any other kind passes a string to withIndexedValue on AgentUiState.
 */
package com.landalix.features.agent.ui.create;

import kotlin.jvm.functions.Function1;

public final class InteractionUpdate implements Function1 {

    public final int index;
    public final int kind;
    /**
     * Must be a ConversationExample for kind 0 and a String otherwise; it is cast only at invoke.
     */
    public final Object value;

    public InteractionUpdate(int index, int kind, Object value) {
        this.index = index;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object state) {
        switch (kind) {
            case 0:
                return AgentCreateViewModel.updateExampleAt(index, (ConversationExample) value, (AgentInteractionInfo) state);
            default:
                return AgentCreateViewModel.withIndexedValue(index, (String) value, (AgentUiState) state);
        }
    }
}
