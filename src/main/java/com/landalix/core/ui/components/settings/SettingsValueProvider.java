/*
 * No-argument click action for a stepped value setting. It hands the captured step,
 * SiyaValueSettingConfig and onValueChange to SiyaSettingsComponentsKt.valueDecrementClick when
 * kind is 0 and to valueIncrementClick for every other kind, then returns that call's result.
 */
package com.landalix.core.ui.components.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click action of a value setting; {@code kind} 0 decrements, anything else increments.
 */
public final class SettingsValueProvider implements Function0 {

	public final int kind;
    public final int step;
    public final SiyaValueSettingConfig config;
    public final Function1 onValueChange;

	public SettingsValueProvider(int step, SiyaValueSettingConfig config, Function1 onValueChange, int kind) {
		this.kind = kind;
		this.step = step;
		this.config = config;
		this.onValueChange = onValueChange;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				return SiyaSettingsComponentsKt.valueDecrementClick(step, config, onValueChange);
			default:
				return SiyaSettingsComponentsKt.valueIncrementClick(step, config, onValueChange);
		}
	}
}
