/*
 * Turns a screen action into a zero-argument callback: invoke picks the screen function by
 * caseIndex and passes it the stored target. Indexes 0 to 2 use the show helpers nested under
 * UserSettingsScreenKt$UserSettingsScreen$7$2 for the language, cache detail and logout dialogs.
 * Indexes 3 to 12 use top-level UserSettingsScreenKt helpers that hide dialogs, log out, clear the
 * cache or delete the account.
 */
package com.landalix.features.user.ui.settings;

import kotlin.jvm.functions.Function0;

/**
 * target is Object because one branch needs a Function0. Indexes 0 to 12 cast it to
 * UserSettingsViewModel, and every other index treats it as a Function0.
 */
public final class UserSettingsViewModelAction implements Function0 {
	public final int caseIndex;
	/**
	 * A target of the wrong type for its index is not caught at construction. It fails with
	 * ClassCastException only when invoke runs.
	 */
	public final Object target;

	    /**
	     * No type check happens here, so pairing target with caseIndex is the caller's job.
	     */
	    public UserSettingsViewModelAction( Object target, int caseIndex) {
	        this.caseIndex = caseIndex;
	        this.target = target;
	    }

	    @Override
		public final Object invoke() {
	    	return switch (this.caseIndex) {
	        case 0 -> UserSettingsScreenKt$UserSettingsScreen$7$2.showLanguageDialog(
	        		(UserSettingsViewModel) target);
	        case 1 -> UserSettingsScreenKt$UserSettingsScreen$7$2.showCacheDetailDialog(
	        		(UserSettingsViewModel) target);
	        case 2 -> UserSettingsScreenKt$UserSettingsScreen$7$2.showLogoutDialog(
	        		(UserSettingsViewModel) target);
	        case 3 -> UserSettingsScreenKt.hideDeleteAccountDialog(
	        		(UserSettingsViewModel) target);
	        case 4 -> UserSettingsScreenKt.logout(
	        		(UserSettingsViewModel) target);
	        case 5 -> UserSettingsScreenKt.hideLogoutDialog(
	        		(UserSettingsViewModel) target);
	        case 6 -> UserSettingsScreenKt.hideCacheDialogAlt(
	        		(UserSettingsViewModel) target);
	        case 7 -> UserSettingsScreenKt.clearCacheAndHide(
	        		(UserSettingsViewModel) target);
	        case 8 -> UserSettingsScreenKt.hideCacheDetailDialog(
	        		(UserSettingsViewModel) target);
	        case 9 -> UserSettingsScreenKt.hideLanguageDialog(
	        		(UserSettingsViewModel) target);
	        case 10 -> UserSettingsScreenKt.hideThemeDialog(
	        		(UserSettingsViewModel) target);
	        case 11 -> UserSettingsScreenKt.hideDocumentDialog(
	        		(UserSettingsViewModel) target);
	        case 12 -> UserSettingsScreenKt.deleteAccount(
	        		(UserSettingsViewModel) target);
	        default -> UserSettingsScreenKt.invokeCallback(
	        		(Function0) target);
	        };

	    }

	}
