/*
 * Button action for the account-unregister detail screen, run against one view model. Kind 0
 * confirms unregistering, 1 shows the second confirmation, 2 sends a verification code, and any
 * other value hides the second confirmation.
 */
package com.landalix.features.user.ui.settings.unregister;

import com.landalix.features.user.ui.settings.UserSettingsViewModel;

import kotlin.jvm.functions.Function0;

public final class UnregisterActionLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final UserSettingsViewModel viewModel;

    public UnregisterActionLambda(UserSettingsViewModel userSettingsViewModel, int i) {
        this.kind = i;
        this.viewModel = userSettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingUnregisterDetailScreenKt$SettingUnregisterDetailScreen$4.confirmUnregister(this.viewModel);
            case 1:
                return SettingUnregisterDetailScreenKt.showSecondConfirm(this.viewModel);
            case 2:
                return SettingUnregisterDetailScreenKt.sendVerificationCode(this.viewModel);
            // Any kind above 2, and any negative kind, lands here, so an unknown kind hides the
            // confirmation instead of failing.
            default:
                return SettingUnregisterDetailScreenKt.hideSecondConfirm(this.viewModel);
        }
    }
}
