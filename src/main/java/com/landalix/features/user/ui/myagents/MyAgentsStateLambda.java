/*
 * Runs one of three actions on a captured Compose MutableState, picked by the fixed case index: a
 * screen state update, or dismissing one of two dialogs.
 */
package com.landalix.features.user.ui.myagents;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Merged no-argument lambdas capturing a {@link MutableState};
 * {@code caseIndex} selects the body.
 */
public final class MyAgentsStateLambda implements Function0 {

    public final MutableState state;
    public final int caseIndex;

    public MyAgentsStateLambda(int caseIndex, MutableState state) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (caseIndex) {
            case 0:
                return MyAgentsScreenKt$MyAgentsScreen$6.updateState(state);
            case 1:
                return MyAgentsScreenKt.dismissPayToCreateAgentDialog(state);
            // Every index above 1, and any negative one, dismisses the quota dialog.
            default:
                return MyAgentsScreenKt.dismissQuotaExceededDialog(state);
        }
    }
}
