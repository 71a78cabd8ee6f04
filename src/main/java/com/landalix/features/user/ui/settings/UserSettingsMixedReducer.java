/*
 * Holds a view model and two loosely typed values whose meaning depends on which constructor built
 * the object, then applies them to a UserSettingsState. Each constructor fixes caseIndex itself,
 * so invoke's casts match the stored types. The CacheType/Result.Error constructor sets 0 for the
 * specific-cache error reducer, and the two-string constructor sets 1 for applyDocument from
 * showDocument.
 */
package com.landalix.features.user.ui.settings;

import com.landalix.core.common.api.result.Result;
import com.landalix.features.user.domain.entity.CacheType;

import kotlin.jvm.functions.Function1;

public final class UserSettingsMixedReducer implements Function1 {
	public final int caseIndex;
        public final UserSettingsViewModel viewModel;
        /**
         * first holds a CacheType when caseIndex is 0 and a String otherwise. second likewise
         * holds a Result.Error or a String.
         */
        public final Object first;
        public final Object second;
        public UserSettingsMixedReducer(UserSettingsViewModel userSettingsViewModel, CacheType cacheType, Result.Error error) {
            this.caseIndex = 0;
            this.viewModel = userSettingsViewModel;
            this.first = cacheType;
            this.second = error;
        }
        public UserSettingsMixedReducer(String str, UserSettingsViewModel userSettingsViewModel, String str2) {
            this.caseIndex = 1;
            this.first = str;
            this.viewModel = userSettingsViewModel;
            this.second = str2;
        }
    	@Override
        public final Object invoke(Object state) {
    		return switch (this.caseIndex) {
                case 0-> UserSettingsViewModel$clearSpecificCache$2.showClearSpecificCacheError(
                		this.viewModel, (CacheType) this.first, (Result.Error) this.second, (UserSettingsState) state);
        		// The strings keep their constructor positions: the string passed before the view
        		// model becomes first, and the one passed after becomes second.
        		default-> UserSettingsViewModel$showDocument$1.applyDocument(
        				(String) this.first, this.viewModel, (String) this.second, (UserSettingsState) state);
            };
        }
    	
}
