/*
 * Stores the state, view model and padding of the agent create screen so Compose can rerun part of
 * it on restart. Kind 0 reruns the screen content, and any other kind reruns the dialogs, both
 * with the same arguments.
 */
package com.landalix.features.agent.ui.create;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Composable restart callback for the agent create screen, chosen by kind.
 */
public final class ScreenContentComposable implements Function2 {

    public final int kind;
    public final AgentCreateState state;
    public final AgentCreateViewModel model;
    public final PaddingValues padding;
    public final int flags;

    public ScreenContentComposable(AgentCreateState state, AgentCreateViewModel model, PaddingValues padding, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.model = model;
        this.padding = padding;
        // The stored flags is the int passed ahead of the composer. invoke's parameter of the same
        // name shadows it, hence this.flags.
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        int flagsInt = (Integer) flags;
        return switch (kind) {
            case 0 -> AgentCreateScreenKt.renderAgentCreateContent(state, model, padding, this.flags, composer, flagsInt);
            default -> AgentCreateScreenKt.reapplyAgentCreateDialogs(state, model, padding, this.flags, composer, flagsInt);
        };
    }
}
