package com.landalix.core.ui.components.slider;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;

import com.landalix.core.ui.widget.SwipeRefreshKt;

import kotlin.jvm.functions.Function1;

/**
 * Feeds a float state from a measured size or from the density; {@code kind} selects the golden slider or swipe refresh.
 */
public final class SliderSizeHandler implements Function1 {

	public final int kind;
    public final MutableFloatState mutableVisibleDp;

	public SliderSizeHandler(MutableFloatState mutableVisibleDp, int kind) {
		this.kind = kind;
		this.mutableVisibleDp = mutableVisibleDp;
	}

	/**
	 * kind 0 needs an IntSize and sets the slider width. Any other kind needs a Density for the
	 * swipe refresh offset. Both get the same float state.
	 */
	@Override
	public final Object invoke(Object p) {
		switch (kind) {
			case 0:
				return SiyaGoldenSliderKt.setSliderWidthFromSize(mutableVisibleDp, (IntSize) p);
			default:
				return SwipeRefreshKt.toIndicatorOffset(mutableVisibleDp, (Density) p);
		}
	}
}
