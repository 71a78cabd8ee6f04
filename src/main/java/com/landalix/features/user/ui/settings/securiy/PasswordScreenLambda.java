/*
 * Action with no arguments on the password screen's view model. Kind 0 asks for a password code to
 * be sent, and any other kind submits the password change. Only the view model is captured, so
 * every effect goes through it.
 */
package com.landalix.features.user.ui.settings.securiy;

import com.landalix.features.user.ui.settings.UserSettingsViewModel;

import kotlin.jvm.functions.Function0;

public final class PasswordScreenLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final UserSettingsViewModel viewModel;

    public PasswordScreenLambda(UserSettingsViewModel userSettingsViewModel, int i) {
        this.kind = i;
        this.viewModel = userSettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingPasswordScreenKt$SettingPasswordScreen$3.sendPasswordCode(this.viewModel);
            default:
                return SettingPasswordScreenKt$SettingPasswordScreen$3.submitPasswordChange(this.viewModel);
        }
    }
}
