/*
 * Applies a loaded UserSettings to a UserSettingsState through the reducer that caseIndex selects.
 */
package com.landalix.features.user.ui.settings;

import com.landalix.features.user.domain.entity.UserSettings;

import kotlin.jvm.functions.Function1;

public final class UserSettingsDataReducer implements Function1 {
	/**
	 * 0 uses the loadSettings reducer and 1 the selectLanguage one. Any other value uses
	 * withThemeSettings from selectTheme.
	 */
	public final int caseIndex;
    public final UserSettings settings;
	
    public UserSettingsDataReducer(UserSettings userSettings, int caseIndex ) {
    	this.caseIndex = caseIndex;
    	this.settings = userSettings;
    }

    @Override
    public final Object invoke(Object p0) {
    	return switch (caseIndex) {
        case 0 -> UserSettingsViewModel$loadSettings$2.withSettings(this.settings, (UserSettingsState) p0);
        case 1 -> UserSettingsViewModel$selectLanguage$1.withSettings(this.settings, (UserSettingsState) p0);
        default -> UserSettingsViewModel$selectTheme$1.withThemeSettings(this.settings, (UserSettingsState) p0);
        };
    }
}
