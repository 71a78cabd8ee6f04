package com.landalix.features.agent.ui.create.sections;

import y4.a_2;

public final class ModelConfigAction implements a_2 {
    // Selects which state factory runs.
    public final int kind;

    public ModelConfigAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields the false state, and any other kind the thinking-expanded state. Nothing
        // is captured.
        switch (this.kind) {
            case 0:
                return ModelConfigurationSectionKt.createFalseState();
            default:
                return ModelConfigurationSectionKt.createThinkingExpandedState();
        }
    }
}
