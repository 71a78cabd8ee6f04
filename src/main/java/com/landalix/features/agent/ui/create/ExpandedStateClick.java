package com.landalix.features.agent.ui.create;

import y4.a_2;

/**
 * Each invoke returns whatever createExpandedState produces, with no captured state.
 */
public final class ExpandedStateClick implements a_2 {
    @Override
    public final Object invoke() {
        return AgentCreateScreenKt.createExpandedState();
    }
}
