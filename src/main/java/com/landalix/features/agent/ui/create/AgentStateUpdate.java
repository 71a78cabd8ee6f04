/*
 * Selects which part of an AgentCreateState a slice-level function is applied to, and passes both
 * to a static AgentCreateViewModel update method. A slice reducer such as AgentEventReducer or
 * ImagePickerClickLambda fits the update field by type.
 */
package com.landalix.features.agent.ui.create;

import kotlin.jvm.functions.Function1;

/* Applies a captured update to one part of AgentCreateState; kind selects the part. */
public final class AgentStateUpdate implements Function1 {
    public final Function1 update;
    /**
     * Values 0 to 6 pick the basic, personality, interaction, category, visibility, config and UI
     * parts in that order; any other value reaches updateOperationState.
     */
    public final int kind;

    public AgentStateUpdate(Function1 update, int kind) {
        this.update = update;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        int kind = this.kind;
        Function1 u = update;
        // The cast happens before the switch, so a receiver of any other type fails before any
        // branch runs.
        AgentCreateState state = (AgentCreateState) receiver;
        switch (kind) {
            case 0:
                return AgentCreateViewModel.updateBasicInfo(u, state);
            case 1:
                return AgentCreateViewModel.updatePersonalityInfo(u, state);
            case 2:
                return AgentCreateViewModel.updateInteractionInfo(u, state);
            case 3:
                return AgentCreateViewModel.updateCategoryInfo(u, state);
            case 4:
                return AgentCreateViewModel.updateVisibilityInfo(u, state);
            case 5:
                return AgentCreateViewModel.updateConfigInfo(u, state);
            case 6:
                return AgentCreateViewModel.updateUiState(u, state);
            default:
                return AgentCreateViewModel.updateOperationState(u, state);
        }
    }
}
