/*
 * Compose restart lambda. invoke receives the Composer and an Integer and passes them, after the
 * five captured values, to SiyaSettingsComponentsKt.settingsSectionRestart when kind is 0 or to
 * ChatSettingsScreenKt.recomposeSettingsSection otherwise. The captured changed and defaults bit
 * fields are forwarded unchanged, so the re-entered composable sees the same flags as the call
 * that created this lambda.
 */
package com.landalix.core.ui.components.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.landalix.features.chat.ui.settings.ChatSettingsScreenKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition body of a settings section; {@code kind} selects the settings component or the chat settings screen.
 */
public final class SettingsItemContent implements Function2 {

	public final int kind;
    public final Modifier modifier;
    public final String title;
    public final Function3 content;
    public final int changed;
    public final int defaults;

	public SettingsItemContent(Modifier modifier, String title, Function3 content, int changed, int defaults) {
		kind = 0;
		this.modifier = modifier;
		this.title = title;
		this.content = content;
		this.changed = changed;
		this.defaults = defaults;
	}
	/**
	 * Only the order of the first two parameters, title before modifier, separates this kind 1
	 * constructor from the kind 0 one.
	 */
	public SettingsItemContent(String title, Modifier modifier, Function3 content, int changed, int defaults) {
		kind = 1;
		this.title = title;
		this.modifier = modifier;
		this.content = content;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object p, Object p2) {
		switch (kind) {
			case 0:
				return SiyaSettingsComponentsKt.settingsSectionRestart(modifier, title, content, changed, defaults, (Composer) p, (Integer) p2);
			default:
				return ChatSettingsScreenKt.recomposeSettingsSection(modifier, title, content, changed, defaults, (Composer) p, (Integer) p2);
		}
	}
}
