/*
 * Turns one Result.Error into a new UserSettingsState by routing it to the error reducer of the
 * settings action that caseIndex names. The function is built with the error and the index, then
 * invoked with the current state.
 */
package com.landalix.features.user.ui.settings;

import com.landalix.core.common.api.result.Result;

import kotlin.jvm.functions.Function1;

public final class UserSettingsErrorReducer implements Function1 {
	/**
	 * Indexes 0 to 10 map, in order, to clearCache, deleteAccount, loadBlockedAgents,
	 * loadSettings, selectTheme, sendDeleteAccountVerificationCode, sendVerificationCode,
	 * setLoginPassword, showBlockedAgentsDialog, showDocument and unblockAgent. Any other value,
	 * such as 11 or -1, falls to loadBlockedErrorState, so an out-of-range index never fails here.
	 */
	public final int caseIndex;
	public final Result.Error error;

    public UserSettingsErrorReducer(Result.Error error, int caseIndex) {
        this.caseIndex = caseIndex;
        this.error = error;
    }
    @Override
    public final Object invoke(Object p0) {
    	return switch (caseIndex) {
        case 0 -> UserSettingsViewModel$clearCache$2.showCacheClearError(error, (UserSettingsState) p0);
        case 1 ->UserSettingsViewModel$deleteAccount$2.showDeleteAccountError(error, (UserSettingsState) p0);
        case 2 ->UserSettingsViewModel$loadBlockedAgents$1.showBlockedAgentsError(error, (UserSettingsState) p0);
        case 3 ->UserSettingsViewModel$loadSettings$2.withError(error, (UserSettingsState) p0);
        case 4 ->UserSettingsViewModel$selectTheme$1.withThemeError(error, (UserSettingsState) p0);
        case 5 ->UserSettingsViewModel$sendDeleteAccountVerificationCode$2.applyErrorMessage(error, (UserSettingsState) p0);
        case 6 ->UserSettingsViewModel$sendVerificationCode$2.applyVerificationError(error, (UserSettingsState) p0);
        case 7 ->UserSettingsViewModel$setLoginPassword$4.applyPasswordError(error, (UserSettingsState) p0);
        case 8 ->UserSettingsViewModel$showBlockedAgentsDialog$2.applyBlockedAgentsError(error, (UserSettingsState) p0);
        case 9 ->UserSettingsViewModel$showDocument$1.applyDocumentError(error, (UserSettingsState) p0);
        case 10 ->UserSettingsViewModel$unblockAgent$1.withErrorMessage(error, (UserSettingsState) p0);
        default -> UserSettingsViewModel.loadBlockedErrorState(error, (UserSettingsState) p0);
        };
    }
}
