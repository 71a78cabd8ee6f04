package com.landalix.core.ui.components.slider;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition body of a golden slider preset; {@code kind} selects the preset.
 */
public final class GoldenSliderContent implements Function2 {

	public final int kind;
    public final SiyaGoldenSliderPresets presets;
    public final float value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

	/**
	 * kind is the last parameter and is not checked: 0 selects the speed preset and any other
	 * value the zoom preset.
	 */
	public GoldenSliderContent(SiyaGoldenSliderPresets presets, float value, Function1 onValueChange, Modifier modifier, int changed, int defaults, int kind) {
		this.kind = kind;
		this.presets = presets;
		this.value = value;
		this.onValueChange = onValueChange;
		this.modifier = modifier;
		this.changed = changed;
		this.defaults = defaults;
	}

	/**
	 * presets goes in as the first argument of a static preset function, followed by the same
	 * stored values for either kind.
	 */
	@Override
	public final Object invoke(Object p, Object p2) {
		switch (kind) {
			case 0:
				return SiyaGoldenSliderPresets.invokeSpeedSlider(presets, value, onValueChange, modifier, changed, defaults, (Composer) p, (Integer) p2);
			default:
				return SiyaGoldenSliderPresets.invokeZoomSlider(presets, value, onValueChange, modifier, changed, defaults, (Composer) p, (Integer) p2);
		}
	}
}
