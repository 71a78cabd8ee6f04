/*
 * Text-change callback for the three password fields, each bound to the same view model. Kind 0
 * forwards the new text as the current password, kind 1 as the new password, and any other kind as
 * the confirmation.
 */
package com.landalix.features.user.ui.settings.securiy;

import com.landalix.features.user.ui.settings.UserSettingsViewModel;

import kotlin.jvm.functions.Function1;

public final class PasswordInputFunction implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final UserSettingsViewModel viewModel;

    public PasswordInputFunction(UserSettingsViewModel userSettingsViewModel, int i) {
        this.kind = i;
        this.viewModel = userSettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch casts the argument to String, so any other type throws ClassCastException;
        // a null passes the cast and reaches the view-model helper as is.
        switch (this.kind) {
            case 0:
                return SettingPasswordScreenKt$SettingPasswordScreen$3.onCurrentPasswordChange(this.viewModel, (String) obj);
            case 1:
                return SettingPasswordScreenKt$SettingPasswordScreen$3.onNewPasswordChange(this.viewModel, (String) obj);
            default:
                return SettingPasswordScreenKt$SettingPasswordScreen$3.onConfirmPasswordChange(this.viewModel, (String) obj);
        }
    }
}
