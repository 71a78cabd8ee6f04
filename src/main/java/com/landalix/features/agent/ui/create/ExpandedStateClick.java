/*
 * Stateless no-argument lambda whose invoke returns the result of
 * AgentCreateScreenKt.createExpandedState.
 */
package com.landalix.features.agent.ui.create;

import kotlin.jvm.functions.Function0;

public final class ExpandedStateClick implements Function0 {
    @Override
    public final Object invoke() {
        return AgentCreateScreenKt.createExpandedState();
    }
}
