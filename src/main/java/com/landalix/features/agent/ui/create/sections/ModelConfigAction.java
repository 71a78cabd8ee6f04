/*
 * A no-argument factory that captures nothing but kind. Kind 0 returns createFalseState, and any
 * other kind returns createThinkingExpandedState.
 */
package com.landalix.features.agent.ui.create.sections;

import kotlin.jvm.functions.Function0;

public final class ModelConfigAction implements Function0 {
    // Selects which state factory runs.
    public final int kind;

    public ModelConfigAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ModelConfigurationSectionKt.createFalseState();
            default:
                return ModelConfigurationSectionKt.createThinkingExpandedState();
        }
    }
}
