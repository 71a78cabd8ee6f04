package com.landalix.core.ui.components.loading;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Forwards the captured arguments to one of two composables, chosen by kind. Kind 0 comes from the
 * Modifier constructor and kind 1 from the kotlin.jvm.functions.Function0 constructor.
 */
public final class SettingsSkeletonLambda implements Function2 {
	public final int kind;
	public final int count;
	public final boolean animated;
	public final boolean visible;
	/**
	 * Holds a Modifier when kind is 0 and a kotlin.jvm.functions.Function0 when kind is 1. The casts in invoke depend on
	 * this pairing.
	 */
	public final Object content;
	public final int changed;

	public SettingsSkeletonLambda(int count, boolean animated, boolean visible, Function0 content, int changed) {
		this.kind = 1;
		this.count = count;
		this.animated = animated;
		this.visible = visible;
		this.content = content;
		this.changed = changed;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object composerArg, Object changedArg) {
		int intValue;
		// A kind other than 0 takes the default branch. A null changedArg throws when it is
		// unboxed.
		switch (this.kind) {
			case 0:
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				return SiyaSettingsSkeletonKt.updateSettingItemSkeleton((androidx.compose.ui.Modifier) this.content, this.animated, this.visible, this.count, this.changed, composer, intValue);
			default:
				androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				// The order differs from the kind 0 call: count comes first here, and content is
				// passed after the two flags.
				return com.landalix.features.chat.ui.search.ChatSearchScreenKt.renderDateCell(this.count, this.animated, this.visible, (Function0) this.content, this.changed, composer2, intValue);
		}
	}

	public SettingsSkeletonLambda(androidx.compose.ui.Modifier modifier, boolean animated, boolean visible, int count, int changed) {
		this.kind = 0;
		this.content = modifier;
		this.animated = animated;
		this.visible = visible;
		this.count = count;
		this.changed = changed;
	}
}
