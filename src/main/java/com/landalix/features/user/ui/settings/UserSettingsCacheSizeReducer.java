package com.landalix.features.user.ui.settings;

import com.landalix.features.user.domain.entity.CacheSizeInfo;

import kotlin.jvm.functions.Function1;

/**
 * info is Object because the branches differ. Index 0 expects a CacheSizeInfo and a
 * UserSettingsState argument. Any other index expects a Function1 in info and an Integer
 * argument.
 */
public final class UserSettingsCacheSizeReducer implements Function1 {
	public final int caseIndex;
	
        public final Object info;
        public UserSettingsCacheSizeReducer(Object info, int caseIndex) {
            this.caseIndex = caseIndex;
            this.info = info;
        }
        
        @Override
        public final Object invoke(Object state) {
        	return switch(this.caseIndex) {
        	case 0 -> UserSettingsViewModel$loadCacheSize$1.withCacheSize((CacheSizeInfo) info, (UserSettingsState) state);
            default -> UserSettingsScreenKt.selectThemeAt((Integer) state, (Function1) this.info);
        	};
           
        }
}
