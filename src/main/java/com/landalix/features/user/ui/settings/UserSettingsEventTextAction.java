/*
 * Pairs an event with a string and applies both to a UserSettingsState when invoked.
 */
package com.landalix.features.user.ui.settings;

import kotlin.jvm.functions.Function1;

public final class UserSettingsEventTextAction implements Function1 {
	/**
	 * 0 routes to passwordValidationState. Every other value routes to emailInputState, which
	 * receives the same event and text.
	 */
	public final int caseIndex;
	public final UserSettingsEvent event;
	public final String text;
	
	    public UserSettingsEventTextAction( UserSettingsEvent uevnt, String str, int caseIndex) {
	        this.caseIndex = caseIndex;
	        event = uevnt;
	        text = str;
	    }
	    
	    @Override
		public final Object invoke(Object p0) {
	    	return switch (this.caseIndex) {
            case 0 -> UserSettingsViewModel.passwordValidationState(event, text, (UserSettingsState) p0);
            default -> UserSettingsViewModel.emailInputState(event, text, (UserSettingsState) p0);
        };
	    }
}
