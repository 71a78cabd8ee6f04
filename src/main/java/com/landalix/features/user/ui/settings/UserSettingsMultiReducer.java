/*
 * Carries two untyped values whose types depend on caseIndex and applies them to the invoke
 * argument. The caller must pass matching types, because each branch casts.
 */
package com.landalix.features.user.ui.settings;

import android.content.Context;

import com.landalix.core.common.api.result.Result;
import com.landalix.features.user.domain.entity.UserSettings;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class UserSettingsMultiReducer implements Function1 {
	public final int caseIndex;
	/**
	 * Index 0 expects a UserSettingsViewModel and a Result.Error, and index 1 a UserSettings and a
	 * Locale. Any other index expects a UserSettingsViewModel and a Context.
	 */
	public final Object first;
	public final Object second;
	
    public UserSettingsMultiReducer(int caseIndex,Object first, Object second	) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }
    
    @Override
	public final Object invoke(Object p0) {
    	return switch (this.caseIndex) {
        case 0 -> UserSettingsViewModel$loadCacheSize$1.showCacheSizeError((UserSettingsViewModel) this.first,
        		(Result.Error) this.second, (UserSettingsState) p0);
        case 1 -> UserSettingsViewModel$selectLanguage$1.withLanguageSettings(
        		(UserSettings) first, (Locale)second, (UserSettingsState) p0);
        // Unlike the other branches, this one receives a Locale rather than a state, and it
        // returns whatever selectLanguage returns.
        default -> UserSettingsScreenKt.selectLanguage(
        		(UserSettingsViewModel) first, (Context)second, (Locale)p0);
        };
    }
}
