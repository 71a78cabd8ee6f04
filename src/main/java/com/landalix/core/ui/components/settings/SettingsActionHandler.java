/*
 * Holds three captured values and, depending on which constructor built it, either applies
 * switch-item semantics to a SemanticsPropertyReceiver (kind 0) or reduces a LoginState through
 * LoginViewModel.reduceEmail (kind 1). invoke returns whatever that call returns.
 */
package com.landalix.core.ui.components.settings;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.landalix.features.auth.ui.login.LoginState;
import com.landalix.features.auth.ui.login.LoginViewModel;
import kotlin.jvm.functions.Function1;

/**
 * Either the semantics of a switch item or a login state update, chosen by {@code kind}.
 */
public final class SettingsActionHandler implements Function1 {

	public final int kind;
    public final String selectedValue;
    public final String placeholder;
    public final boolean enabled;

	public SettingsActionHandler(String selectedValue, String placeholder, boolean enabled) {
		kind = 0;
		this.selectedValue = selectedValue;
		this.placeholder = placeholder;
		this.enabled = enabled;
	}
	/**
	 * This overload takes (String, boolean, String) instead of (String, String, boolean), and that
	 * parameter order alone selects kind 1. A call site that swaps its arguments therefore
	 * switches branch.
	 */
	public SettingsActionHandler(String selectedValue, boolean enabled, String placeholder) {
		kind = 1;
		this.selectedValue = selectedValue;
		this.enabled = enabled;
		this.placeholder = placeholder;
	}

	@Override
	public final Object invoke(Object p) {
		switch (kind) {
			case 0:
				return SiyaSettingsComponentsKt.switchItemSemantics(selectedValue, placeholder, enabled, (SemanticsPropertyReceiver) p);
			default:
				return LoginViewModel.reduceEmail(selectedValue, enabled, placeholder, (LoginState) p);
		}
	}
}
