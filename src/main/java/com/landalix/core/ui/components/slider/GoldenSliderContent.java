package com.landalix.core.ui.components.slider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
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
	 * The preset is called on presets with the same stored values for either kind, its changed
	 * flags marked for a forced recomposition as Compose's restart does; p2 is not used.
	 */
	@Override
	public final Object invoke(Object p, Object p2) {
		switch (kind) {
			case 0:
				presets.SpeedSlider(value, onValueChange, modifier, (Composer) p, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
				return Unit.INSTANCE;
			default:
				presets.ZoomSlider(value, onValueChange, modifier, (Composer) p, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
				return Unit.INSTANCE;
		}
	}
}
