/*
 * Binds a UserSettingsViewModel into a one-argument function whose argument type depends on
 * caseIndex. The argument is a UserSettingsState for the two email-not-found reducers, a Theme for
 * selectTheme, or a String for the delete-reason and delete-code updates.
 */
package com.landalix.features.user.ui.settings;

import com.landalix.features.user.domain.entity.Theme;

import kotlin.jvm.functions.Function1;

public final class UserSettingsViewModelDispatcher implements Function1 {
    /**
     * 0 is the sendDeleteAccountVerificationCode flow and 1 the sendVerificationCode flow. 2
     * expects a Theme, 3 a reason string, and any other index a verification code string.
     */
    public final int caseIndex;
        public final UserSettingsViewModel viewModel;
        
        public UserSettingsViewModelDispatcher(UserSettingsViewModel userSettingsViewModel, int caseIndex) {
            this.caseIndex = caseIndex;
            this.viewModel = userSettingsViewModel;
        }
        
    	@Override
    	public final Object invoke(Object state) {
        return switch(this.caseIndex) {
        case 0 -> UserSettingsViewModel$sendDeleteAccountVerificationCode$2.applyEmailNotFoundError(this.viewModel, (UserSettingsState) state);
        case 1 ->UserSettingsViewModel$sendVerificationCode$2.applyEmailNotFoundError(this.viewModel, (UserSettingsState) state);
        case 2 ->UserSettingsScreenKt.selectTheme(this.viewModel, (Theme) state);
        case 3 ->UserSettingsScreenKt.updateDeleteReason(this.viewModel, (String) state);
        default ->UserSettingsScreenKt.updateDeleteVerificationCode(this.viewModel, (String) state);
        };
    }
}
