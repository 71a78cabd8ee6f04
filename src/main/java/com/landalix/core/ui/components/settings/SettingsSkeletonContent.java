/*
 * Restart lambda shared by three skeleton composables. Kind 0 re-enters the item skeleton, kind 1
 * the agent header skeleton, and any other value the settings header skeleton, each with the same
 * animated value, modifier, flags, Composer and Integer.
 */
package com.landalix.core.ui.components.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition body of a settings skeleton; {@code kind} selects the item, agent header or header skeleton.
 */
public final class SettingsSkeletonContent implements Function2 {

	public final int kind;
    public final float animatedValue;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

	/**
	 * Here kind is an explicit argument rather than fixed by the constructor, so any int other
	 * than 0 or 1 selects the header skeleton.
	 */
	public SettingsSkeletonContent(float animatedValue, int changed, int defaults, int kind, Modifier modifier) {
		this.kind = kind;
		this.animatedValue = animatedValue;
		this.modifier = modifier;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object p, Object p2) {
		switch (kind) {
			case 0:
				return SiyaSettingsSkeletonKt.invokeSettingsItemSkeleton(animatedValue, modifier, changed, defaults, (Composer) p, (Integer) p2);
			case 1:
				return SiyaSettingsSkeletonKt.invokeAgentHeaderSkeleton(animatedValue, modifier, changed, defaults, (Composer) p, (Integer) p2);
			default:
				return SiyaSettingsSkeletonKt.invokeSettingsHeaderSkeleton(animatedValue, modifier, changed, defaults, (Composer) p, (Integer) p2);
		}
	}
}
