/*
 * Captures one untyped object and on invoke hands it, cast by kind, to one of three targets. Kind
 * 0 sends it to showInputDialog as a MutableState, kind 1 to resolveAvatarUrl as an
 * AgentCreateState, and any other kind to runCallback as a Function0.
 */
package com.landalix.features.agent.ui.create;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class StateClickAction implements Function0 {
    public final Object state;
    public final int kind;

    public StateClickAction(Object state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object state = this.state;
        switch (kind) {
            case 0:
                return TagSelectScreenKt$TagSelectScreen$2.showInputDialog((MutableState) state);
            case 1:
                return AgentCreateScreenKt.resolveAvatarUrl((AgentCreateState) state);
            default:
                return AgentCreateScreenKt.runCallback((Function0) state);
        }
    }
}
