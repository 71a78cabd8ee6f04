/*
 * Adapts one Function1 slot to two handlers that both use an AgentDetailViewModel. Kind 0 takes a
 * CharacterBookEntry and passes it, with state as a State, to entryHeaderPart. Any other kind
 * takes an Integer and passes it, with state as an ArrayList, to onLevelSelected. The type of
 * state follows kind, so the constructor's kind and state must match or invoke throws
 * ClassCastException.
 */
package com.landalix.features.agent.ui.detail.components;

import androidx.compose.runtime.State;

import com.landalix.features.agent.domain.entity.CharacterBookEntry;
import com.landalix.features.agent.ui.detail.AgentDetailViewModel;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class AgentActionCallback implements Function1 {
    public AgentActionCallback(int i, AgentDetailViewModel agentDetailViewModel, Object state) {
        this.kind = i;
        this.viewModel = agentDetailViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                CharacterBookEntry characterBookEntry = (CharacterBookEntry) obj;
                return CharacterEditScreenKt$CharacterEditScreen$2$3.entryHeaderPart(this.viewModel, (State) this.state, characterBookEntry);
            }
            default: {
                // Unboxing means a null argument throws NullPointerException here.
                int n3 = (Integer) obj;
                ArrayList stateList = (ArrayList) this.state;
                return IntimacyScreenKt.onLevelSelected(this.viewModel, stateList, n3);
            }
        }
    }

    /** Selects which handler receives the value. */
    public final int kind;
    public final AgentDetailViewModel viewModel;
    public final Object state;
}
