/*
 * Applies a caught Exception to a UserSettingsState, for either the loadSettings flow or the
 * selectLanguage flow.
 */
package com.landalix.features.user.ui.settings;

import kotlin.jvm.functions.Function1;

public final class UserSettingsExceptionReducer implements Function1 {
	/**
	 * 0 selects withException from loadSettings, and any other index selects withLanguageError
	 * from selectLanguage.
	 */
	public final int caseIndex;
        public final Exception error;
        
        public UserSettingsExceptionReducer(Exception exc,int caseIndex) {
            this.caseIndex = caseIndex;
            this.error = exc;
        }
        
        @Override
        public final Object invoke(Object state) {
        	return switch(this.caseIndex) {
        	case 0 -> UserSettingsViewModel$loadSettings$2.withException(this.error, (UserSettingsState) state);
        	default -> UserSettingsViewModel$selectLanguage$1.withLanguageError(this.error, (UserSettingsState) state);
        	};
           
        }
}
