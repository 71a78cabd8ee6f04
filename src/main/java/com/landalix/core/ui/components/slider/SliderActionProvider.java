/*
 * No-argument slider action. It passes its captured SiyaSliderConfig, SiyaHapticManager and
 * onAction to SiyaSliderKt.rangeSliderClick when kind is 0 or to SiyaSliderKt.sliderClick for any
 * other kind, and returns that call's result.
 */
package com.landalix.core.ui.components.slider;

import com.landalix.core.ui.foundation.SiyaHapticManager;
import kotlin.jvm.functions.Function0;

/**
 * Slider action with haptics; {@code kind} selects which slider handler runs.
 */
public final class SliderActionProvider implements Function0 {

	public final int kind;
    public final SiyaSliderConfig config;
    public final SiyaHapticManager haptics;
    public final Function0 onAction;

	public SliderActionProvider(SiyaSliderConfig config, SiyaHapticManager haptics, Function0 onAction, int kind) {
		this.kind = kind;
		this.config = config;
		this.haptics = haptics;
		this.onAction = onAction;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				return SiyaSliderKt.rangeSliderClick(config, haptics, onAction);
			default:
				return SiyaSliderKt.sliderClick(config, haptics, onAction);
		}
	}
}
