package com.landalix.core.ui.components.settings;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function1;

/**
 * Semantics block for a settings row built from its two texts; {@code kind} selects the row type.
 */
public final class SettingsSemanticsHandler implements Function1 {

	public final int kind;
    public final String title;
    public final String subtitle;

	public SettingsSemanticsHandler(String title, String subtitle, int kind) {
		this.kind = kind;
		this.title = title;
		this.subtitle = subtitle;
	}

	/**
	 * kind 0 builds dropdown item semantics, and every other value, not just 1, builds action item
	 * semantics. Both get title and subtitle in the same order.
	 */
	@Override
	public final Object invoke(Object p) {
		switch (kind) {
			case 0:
				return SiyaSettingsComponentsKt.dropdownItemSemantics(title, subtitle, (SemanticsPropertyReceiver) p);
			default:
				return SiyaSettingsComponentsKt.actionItemSemantics(title, subtitle, (SemanticsPropertyReceiver) p);
		}
	}
}
