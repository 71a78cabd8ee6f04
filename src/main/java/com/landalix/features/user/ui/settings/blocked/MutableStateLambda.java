package com.landalix.features.user.ui.settings.blocked;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Click handler over one MutableState. Kind 0 hides the unblock confirmation, and any other kind
 * runs the unblocked-success action on the same state.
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
                return SettingBlockedAgentScreenKt$SettingBlockedAgentScreen$4$3.hideUnblockConfirm(this.state);
            default:
                return SettingBlockedAgentScreenKt.unblockedSuccess(this.state);
        }
    }
}
