package com.landalix.features.user.ui.settings.blocked;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler over one MutableState, the agent awaiting unblock confirmation. Kind 0 hides the
 * confirmation, and any other kind dismisses it; both clear the state, as the blocked-agent screen
 * does.
 */
public final class MutableStateLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final MutableState state;

    public MutableStateLambda(int i, MutableState mutableState) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(null);
                return Unit.INSTANCE;
            default:
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
