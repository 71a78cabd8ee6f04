/*
 * Applies a stored UserSettingsEvent to a UserSettingsState through one of three view model
 * reducers.
 */
package com.landalix.features.user.ui.settings;

import kotlin.jvm.functions.Function1;

public final class UserSettingsEventStateAction implements Function1 {
	/**
	 * 0 selects verificationCodeInputState and 1 selects deleteReasonState. Any other value
	 * selects deleteCodeState.
	 */
	public final int caseIndex;
	public final UserSettingsEvent event;
	
	    public UserSettingsEventStateAction( UserSettingsEvent uevnt, int caseIndex ) {
	        this.caseIndex = caseIndex;
	        event = uevnt;
	    }
	    
	    @Override
		public final Object invoke(Object p0) {
	    	return switch (this.caseIndex) {
            case 0 -> UserSettingsViewModel.verificationCodeInputState(event,(UserSettingsState) p0);
            case 1 -> UserSettingsViewModel.deleteReasonState(event,(UserSettingsState) p0);
            default -> UserSettingsViewModel.deleteCodeState(event,(UserSettingsState) p0);
        };
	    }
}
