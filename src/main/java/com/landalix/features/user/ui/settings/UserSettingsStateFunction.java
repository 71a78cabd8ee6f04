package com.landalix.features.user.ui.settings;

import kotlin.jvm.functions.Function1;

/**
 * One Function1 class serving six state updates. kind picks the update, and argument is the
 * string each update applies to the incoming UserSettingsState.
 */
public final class UserSettingsStateFunction implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final String argument;

    public UserSettingsStateFunction(String str, int i) {
        this.kind = i;
        this.argument = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return UserSettingsViewModel$sendDeleteAccountVerificationCode$2.applySentCode(this.argument, (UserSettingsState) obj);
            case 1:
                return UserSettingsViewModel$sendVerificationCode$2.applySentCode(this.argument, (UserSettingsState) obj);
            case 2:
                return UserSettingsViewModel$unblockAgent$1.removeBlockedAgent(this.argument, (UserSettingsState) obj);
            case 3:
                return UserSettingsViewModel.passwordCodeErrorState(this.argument, (UserSettingsState) obj);
            case 4:
                return UserSettingsViewModel.loginPasswordErrorState(this.argument, (UserSettingsState) obj);
            // Any kind other than 0 to 4 lands here, so an unexpected kind produces the
            // password-verify error state instead of throwing.
            default:
                return UserSettingsViewModel.passwordVerifyErrorState(this.argument, (UserSettingsState) obj);
        }
    }
}
