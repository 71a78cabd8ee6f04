package com.landalix.features.user.ui.settings.blocked;

import com.landalix.features.user.ui.settings.UserSettingsViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Click handler bound to the view model. Kind 0 closes the unblocked prompt, and every other kind
 * dismisses it through a separate function of the blocked-agent screen.
 */
public final class UserSettingsViewModelLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final UserSettingsViewModel viewModel;

    public UserSettingsViewModelLambda(UserSettingsViewModel userSettingsViewModel, int i) {
        this.kind = i;
        this.viewModel = userSettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingBlockedAgentScreenKt$SettingBlockedAgentScreen$7.closeUnblockedPrompt(this.viewModel);
            default:
                return SettingBlockedAgentScreenKt.dismissUnblockedPrompt(this.viewModel);
        }
    }
}
