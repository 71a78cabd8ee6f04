package com.landalix.features.user.ui.settings.unregister;

import com.landalix.features.user.ui.settings.UserSettingsViewModel;

import composeutil.ClickAction;

/**
 * Click handler for the unregister detail screen. Kind 0 confirms unregistering, 1 shows the
 * second confirmation, 2 sends a verification code, and anything else hides the second
 * confirmation.
 */
public final class UnregisterActionLambda implements ClickAction {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final UserSettingsViewModel viewModel;

    public UnregisterActionLambda(UserSettingsViewModel userSettingsViewModel, int i) {
        this.kind = i;
        this.viewModel = userSettingsViewModel;
    }

    @Override // composeutil.ClickAction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingUnregisterDetailScreenKt$SettingUnregisterDetailScreen$4.confirmUnregister(this.viewModel);
            case 1:
                return SettingUnregisterDetailScreenKt.showSecondConfirm(this.viewModel);
            case 2:
                return SettingUnregisterDetailScreenKt.sendVerificationCode(this.viewModel);
            default:
                return SettingUnregisterDetailScreenKt.hideSecondConfirm(this.viewModel);
        }
    }
}
