/*
 * Supplies a zero-argument function that forwards, by index, to one of three no-argument screen
 * callbacks and returns their result.
 */
package com.landalix.features.user.ui.settings;

import kotlin.jvm.functions.Function0;

public final class UserSettingsSupplier implements Function0 {
	/**
	 * 0 selects noOpHandler and 1 selects noOp. Any other value selects noOpCallback.
	 */
	public final int caseIndex;
	    public UserSettingsSupplier( int caseIndex) {
	        this.caseIndex = caseIndex;
	    }

	@Override
	    public final Object invoke() {
		return switch (caseIndex) {
            case 0 -> UserSettingsScreenKt.noOpHandler();
            case 1 -> UserSettingsScreenKt.noOp();
            default -> UserSettingsScreenKt.noOpCallback();
        };
	    }
}
