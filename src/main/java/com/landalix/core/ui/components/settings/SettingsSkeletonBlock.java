/*
 * Restart lambda for the settings section skeleton. invoke passes the captured animatedValue,
 * itemCount, modifier and change flags, plus the Composer and Integer it receives, to
 * SiyaSettingsSkeletonKt.invokeSettingsSectionSkeleton and returns that result.
 */
package com.landalix.core.ui.components.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition body of a settings section skeleton.
 */
public final class SettingsSkeletonBlock implements Function2 {

	public final float animatedValue;
    public final int itemCount;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

	/**
	 * The constructor takes modifier last, but invoke forwards it before the flags.
	 */
	public SettingsSkeletonBlock(float animatedValue, int itemCount, int changed, int defaults, Modifier modifier) {
		this.animatedValue = animatedValue;
		this.itemCount = itemCount;
		this.modifier = modifier;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object p, Object p2) {
		return SiyaSettingsSkeletonKt.invokeSettingsSectionSkeleton(animatedValue, itemCount, modifier, changed, defaults, (Composer) p, (Integer) p2);
	}
}
