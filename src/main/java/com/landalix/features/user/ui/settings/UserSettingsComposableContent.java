/*
 * Adapts a two-argument Compose call, which takes a Composer and an Integer, to one of two
 * composable functions. The stored strings, supplier and flags are passed on unchanged.
 */
package com.landalix.features.user.ui.settings;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserSettingsComposableContent implements Function2 {
	/**
	 * 0 renders settingsItem, and any other value renders documentDialog.
	 */
	public final int caseIndex;
	public final String first;
	public final String second;
	public final Function0 supplier;
	public final int flags;
	
	    public UserSettingsComposableContent( String first, String second, Function0 supplier, int flags,
			int params) {
	        this.caseIndex = params;
	        this.first = first;
	        this.second = second;
	        this.supplier = supplier;
	        this.flags = flags;
	    }

	    @Override
		public final Object invoke(Object p0, Object p1) {
	        Composer composer = (Composer) p0;
			// The second argument is unboxed here, so a null Integer throws NullPointerException
			// before any branch is chosen.
			int intValue = (Integer) p1;
			return switch (this.caseIndex) {
            case 0 -> UserSettingsScreenKt.settingsItem(first, second, supplier, flags, composer, intValue);
            default -> UserSettingsScreenKt.documentDialog(first, second, supplier, flags, composer, intValue);
        };
	    }
	}
