/*
 * Maps an integer index to one of thirty parameterless UserSettingsState transitions, so one class
 * can serve as the state update for many view model steps. The object keeps no data beyond the
 * index, and invoke only casts its argument and forwards it.
 */
package com.landalix.features.user.ui.settings;

import kotlin.jvm.functions.Function1;

public final class UserSettingsStateReducer implements Function1 {
	/**
	 * Indexes 0 to 8 pick reducers nested under specific actions: clearCache, clearSpecificCache,
	 * deleteAccount, logout twice, selectLanguage, setLoginPassword, startCountdown and
	 * startDeleteCountdown. Indexes 9 to 28 pick static UserSettingsViewModel methods, and
	 * anything else goes to the default.
	 */
	public final int caseIndex;
	
	    public UserSettingsStateReducer( int param) {
	    	caseIndex = param;
	    }

	    @Override
	    public final Object invoke(Object p0) {
	        return switch (caseIndex){
	        case 0 -> UserSettingsViewModel$clearCache$2
	        			.markCacheCleared((UserSettingsState) p0);
	        case 1 -> UserSettingsViewModel$clearSpecificCache$2
	        			.clearSpecificCacheError((UserSettingsState) p0);
	        case 2 -> UserSettingsViewModel$deleteAccount$2
	        			.clearDeleteAccountError((UserSettingsState) p0);
	        // Indexes 3 and 4 both come from logout: 3 uses markLoggedOut and 4 uses resetState.
	        case 3 -> UserSettingsViewModel$logout$2
	        			.markLoggedOut((UserSettingsState) p0);
	        case 4 -> UserSettingsViewModel$logout$2
        				.resetState((UserSettingsState) p0);
	        case 5 -> UserSettingsViewModel$selectLanguage$1
        				.clearError((UserSettingsState) p0);
	        case 6 -> UserSettingsViewModel$setLoginPassword$4
        				.clearPasswordFields((UserSettingsState) p0);
	        // Indexes 7 and 8 serve two separate countdowns, each with its own reducer.
	        case 7 -> UserSettingsViewModel$startCountdown$2
	        			.decrementCountdown((UserSettingsState)p0);
	        case 8 -> UserSettingsViewModel$startDeleteCountdown$2
        				.decrementDeleteCountdown((UserSettingsState) p0);
	        case 9 -> UserSettingsViewModel.deleteDialogFlagState((UserSettingsState) p0);
	        case 10 -> UserSettingsViewModel.loadSettingsState((UserSettingsState) p0);
	        case 11 -> UserSettingsViewModel.showBlockedAgentsDialogState((UserSettingsState) p0);
	        case 12 -> UserSettingsViewModel.startDeleteCountdownState((UserSettingsState) p0);
	        case 13 -> UserSettingsViewModel.showLanguageDialogState((UserSettingsState) p0);
	        case 14 -> UserSettingsViewModel.languageDialogHidden((UserSettingsState) p0);
	        case 15 -> UserSettingsViewModel.clearCacheLoadingState((UserSettingsState) p0);
	        case 16 -> UserSettingsViewModel.blockedAgentsFlagReset((UserSettingsState) p0);
	        case 17 -> UserSettingsViewModel.sendDeleteCodeState((UserSettingsState) p0);
	        case 18 -> UserSettingsViewModel.themeFlagState((UserSettingsState) p0);
	        case 19 -> UserSettingsViewModel.startCountdownState((UserSettingsState) p0);
	        case 20 -> UserSettingsViewModel.themeDialogReset((UserSettingsState) p0);
	        case 21 -> UserSettingsViewModel.documentDialogHidden((UserSettingsState) p0);
	        case 22 -> UserSettingsViewModel.clearSpecificCacheState((UserSettingsState) p0);
	        case 23 -> UserSettingsViewModel.languageDialogReset((UserSettingsState) p0);
	        case 24 -> UserSettingsViewModel.dialogClearState((UserSettingsState) p0);
	        case 25 -> UserSettingsViewModel.logoutState((UserSettingsState) p0);
	        case 26 -> UserSettingsViewModel.verificationCodeSentState((UserSettingsState) p0);
	        case 27 -> UserSettingsViewModel.loginPasswordSetState((UserSettingsState) p0);
	        case 28 -> UserSettingsViewModel.deleteAccountLoadingState((UserSettingsState) p0);
	        // Any index not matched above, such as 29 or -1, lands here rather than raising an
	        // error.
	        default -> UserSettingsViewModel.showDeleteDialogState((UserSettingsState) p0);
	        
	        };
	        
	    }
	}
