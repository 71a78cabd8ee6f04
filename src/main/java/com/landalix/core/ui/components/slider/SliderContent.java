/*
 * Restart lambda for the labeled slider. invoke forwards the eleven captured arguments in
 * constructor order, followed by the Composer and Integer it receives, to
 * SiyaSliderKt.labeledSliderBody.
 */
package com.landalix.core.ui.components.slider;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition body of the labeled slider.
 */
public final class SliderContent implements Function2 {

    public final float value;
    public final Function1 onValueChange;
    public final String label;
    public final Modifier modifier;
    /**
     * This class only stores this value and forwards it unchanged; nothing here reads it.
     */
    public final E4.e_2 valueRange;
    public final int steps;
    public final Function1 valueLabelFormatter;
    public final Function0 onValueChangeFinished;
    public final SiyaSliderConfig config;
    public final int changed;
    public final int defaults;

	/**
	 * Parameters are in the same order that labeledSliderBody receives them, with changed and
	 * defaults last, just before the Composer and Integer.
	 */
	public SliderContent(float value, Function1 onValueChange, String label, Modifier modifier, E4.e_2 valueRange, int steps, Function1 valueLabelFormatter, Function0 onValueChangeFinished, SiyaSliderConfig config, int changed, int defaults) {
		this.value = value;
		this.onValueChange = onValueChange;
		this.label = label;
		this.modifier = modifier;
		this.valueRange = valueRange;
		this.steps = steps;
		this.valueLabelFormatter = valueLabelFormatter;
		this.onValueChangeFinished = onValueChangeFinished;
		this.config = config;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object p, Object p2) {
		// If p is not a Composer or p2 is not an Integer, the casts throw ClassCastException
		// before labeledSliderBody runs.
		return SiyaSliderKt.labeledSliderBody(value, onValueChange, label, modifier, valueRange, steps, valueLabelFormatter, onValueChangeFinished, config, changed, defaults, (Composer) p, (Integer) p2);
	}
}
