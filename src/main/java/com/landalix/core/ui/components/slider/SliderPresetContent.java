/*
 * Restart lambda for two slider presets. invoke passes the captured presets, value, onValueChange,
 * modifier and flags, together with the received Composer and Integer, to
 * SiyaSliderPresets.invokeBrightnessSlider when kind is 0 or to invokeVolumeSlider otherwise.
 */
package com.landalix.core.ui.components.slider;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition body of a slider preset; {@code kind} selects the preset.
 */
public final class SliderPresetContent implements Function2 {

	public final int kind;
    public final SiyaSliderPresets presets;
    public final float value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

	/**
	 * Kind is the last argument and is not checked, so any value other than 0 selects the volume
	 * preset.
	 */
	public SliderPresetContent(SiyaSliderPresets presets, float value, Function1 onValueChange, Modifier modifier, int changed, int defaults, int kind) {
		this.kind = kind;
		this.presets = presets;
		this.value = value;
		this.onValueChange = onValueChange;
		this.modifier = modifier;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object p, Object p2) {
		switch (kind) {
			case 0:
				return SiyaSliderPresets.invokeBrightnessSlider(presets, value, onValueChange, modifier, changed, defaults, (Composer) p, (Integer) p2);
			default:
				return SiyaSliderPresets.invokeVolumeSlider(presets, value, onValueChange, modifier, changed, defaults, (Composer) p, (Integer) p2);
		}
	}
}
