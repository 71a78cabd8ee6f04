/*
 * Applies a parameterless transition, picked by index, to a UserSettingsState.
 */
package com.landalix.features.user.ui.settings;

import kotlin.jvm.functions.Function1;

public final class UserSettingsStateAction implements Function1 {
	/**
	 * 0 selects errorClearState and 1 selects cacheDetailShownState. Any other value selects
	 * logoutDialogReset.
	 */
	public final int caseIndex;
	
     public UserSettingsStateAction( int caseIndex) {
        this.caseIndex = caseIndex;
    }
    
    @Override
	public final Object invoke(Object p0) {
    	return switch (this.caseIndex) {
        case 0 -> UserSettingsViewModel.errorClearState((UserSettingsState) p0);
        case 1 -> UserSettingsViewModel.cacheDetailShownState((UserSettingsState) p0);
        default -> UserSettingsViewModel.logoutDialogReset((UserSettingsState) p0);
    };
    }	 
}
