package com.landalix.features.user.ui.settings.blocked;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.landalix.features.shared.domain.models.BlockedAgentInfo;
import com.landalix.features.user.ui.settings.UserSettingsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BlockedAgentScreenLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final UserSettingsViewModel viewModel;
    /**
     * subject and holder are untyped because their types depend on kind. Kind 0 expects a
     * BlockedAgentInfo and a MutableState, and other kinds expect a State and a Function1.
     */
    public final Object subject;
    public final Object holder;

    public BlockedAgentScreenLambda(UserSettingsViewModel userSettingsViewModel, Object obj, Object obj2, int i) {
        this.kind = i;
        this.viewModel = userSettingsViewModel;
        this.subject = obj;
        this.holder = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A kind paired with the wrong field types fails only here, as a ClassCastException when
        // clicked.
        switch (this.kind) {
            case 0:
                return SettingBlockedAgentScreenKt$SettingBlockedAgentScreen$4$2.showUnblockConfirm(this.viewModel, (BlockedAgentInfo) this.subject, (MutableState) this.holder);
            default:
                return SettingBlockedAgentScreenKt$SettingBlockedAgentScreen$6.viewUnblockedAgent(this.viewModel, (State) this.subject, (Function1) this.holder);
        }
    }
}
