/*
 * Restart lambda for a dropdown setting item that captures nine arguments. invoke casts its
 * Composer and Integer arguments and passes them, after the captured values in a fixed order, to
 * SiyaSettingsComponentsKt.dropdownSettingItemRestart when kind is 0 or to
 * ChatSettingsScreenKt.recomposeDropdownSettingItem otherwise. Both targets receive identical
 * argument lists, so the two kinds differ only in which composable is re-entered.
 */
package com.landalix.core.ui.components.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.landalix.features.chat.ui.settings.ChatSettingsScreenKt;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition body of a dropdown setting item; {@code kind} selects the settings component or the chat settings screen.
 */
public final class SettingsSectionContent implements Function2 {

	public final int kind;
    public final String title;
    public final String currentValue;
    public final String stableText;
    public final List localeOptions;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

	/**
	 * Kind 1 constructor, in which stableText comes third, directly after currentValue.
	 */
	public SettingsSectionContent(String title, String currentValue, String stableText, List localeOptions, Function1 onValueChange, Modifier modifier, boolean enabled, int changed, int defaults) {
		kind = 1;
		this.title = title;
		this.currentValue = currentValue;
		this.stableText = stableText;
		this.localeOptions = localeOptions;
		this.onValueChange = onValueChange;
		this.modifier = modifier;
		this.enabled = enabled;
		this.changed = changed;
		this.defaults = defaults;
	}
	/**
	 * Kind 0 constructor, in which stableText moves to sixth place, after modifier. Passing the
	 * same values in the other order builds the other kind.
	 */
	public SettingsSectionContent(String title, String currentValue, List localeOptions, Function1 onValueChange, Modifier modifier, String stableText, boolean enabled, int changed, int defaults) {
		kind = 0;
		this.title = title;
		this.currentValue = currentValue;
		this.localeOptions = localeOptions;
		this.onValueChange = onValueChange;
		this.modifier = modifier;
		this.stableText = stableText;
		this.enabled = enabled;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object p, Object p2) {
		switch (kind) {
			case 0:
				// Constructor parameter order does not carry over here. Both branches pass
				// stableText third, so the forwarded list is the same whichever constructor built
				// the object.
				return SiyaSettingsComponentsKt.dropdownSettingItemRestart(title, currentValue, stableText, localeOptions, onValueChange, modifier, enabled, changed, defaults, (Composer) p, (Integer) p2);
			default:
				return ChatSettingsScreenKt.recomposeDropdownSettingItem(title, currentValue, stableText, localeOptions, onValueChange, modifier, enabled, changed, defaults, (Composer) p, (Integer) p2);
		}
	}
}
