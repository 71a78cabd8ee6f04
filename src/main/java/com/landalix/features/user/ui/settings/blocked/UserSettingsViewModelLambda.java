package com.landalix.features.user.ui.settings.blocked;

import com.landalix.features.user.ui.settings.UserSettingsViewModel;

import composeutil.ClickAction;

/**
 * Click handler bound to the view model. Kind 0 closes the unblocked prompt, and every other kind
 * dismisses it through a separate function of the blocked-agent screen.
 */
public final class UserSettingsViewModelLambda implements ClickAction {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final UserSettingsViewModel viewModel;

    public UserSettingsViewModelLambda(UserSettingsViewModel userSettingsViewModel, int i) {
        this.kind = i;
        this.viewModel = userSettingsViewModel;
    }

    @Override // composeutil.ClickAction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingBlockedAgentScreenKt$SettingBlockedAgentScreen$7.closeUnblockedPrompt(this.viewModel);
            default:
                return SettingBlockedAgentScreenKt.dismissUnblockedPrompt(this.viewModel);
        }
    }
}
