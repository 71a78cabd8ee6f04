/*
 * Routes a single value change, either a String or a Boolean, together with captured objects and a
 * MutableState, to one of three handlers. The handlers are tag input submission, personality
 * change and the advanced settings toggle.
 */
package com.landalix.features.agent.ui.create;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.landalix.core.common.api.logging.Logger;

import kotlin.jvm.functions.Function1;

public final class ValueChangeHandler implements Function1 {
    public final Object first;
    public final MutableState state;
    public final Object second;
    public final int kind;

    /**
     * General constructor. First must be a SnapshotStateList for kind 0 and a Logger for any other
     * kind.
     */
    public ValueChangeHandler(Object first, MutableState state, MutableState second, int kind) {
        this.first = first;
        this.state = state;
        this.second = second;
        this.kind = kind;
    }

    /**
     * Always sets kind 1 and stores the view model in second, which the general constructor could
     * only fill with a MutableState.
     */
    public ValueChangeHandler(Logger logger, AgentCreateViewModel vm, MutableState lastPersonality) {
        this.kind = 1;
        this.first = logger;
        this.second = vm;
        this.state = lastPersonality;
    }

    @Override
    public final Object invoke(Object receiver) {
        int kind = this.kind;
        Object second = this.second;
        MutableState state = this.state;
        Object first = this.first;
        switch (kind) {
            case 0:
                return TagSelectScreenKt$TagSelectScreen$2.submitInputTag(
                        (SnapshotStateList) first,
                        state,
                        (MutableState) second,
                        (String) receiver);
            case 1:
                return AgentCreateScreenKt.onPersonalityChanged(
                        (Logger) first,
                        (AgentCreateViewModel) second,
                        state,
                        (String) receiver);
            default:
                // The default branch unboxes a Boolean argument, so a null argument throws
                // NullPointerException; kinds 0 and 1 expect a String instead.
                return AgentCreateScreenKt.onAdvancedSettingsToggled(
                        (Logger) first,
                        state,
                        (MutableState) second,
                        ((Boolean) receiver).booleanValue());
        }
    }
}
