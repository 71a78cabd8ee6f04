/*
 * Captures two ints, a Modifier and a changed-flag int, and forwards them with a supplied Composer
 * and Integer to one of three composable targets chosen by kind. Both constructors fill the same
 * final fields. The five-argument constructor takes kind explicitly and the four-argument one
 * fixes it to 1.
 */
package com.landalix.core.ui.components.loading;

import kotlin.jvm.functions.Function2;

public final class ShimmerLambda implements Function2 {
	public final int kind;
	public final int count;
	public final androidx.compose.ui.Modifier modifier;
	public final int columns;
	public final int changed;

	public ShimmerLambda(int count, int columns, int changed, int kind, androidx.compose.ui.Modifier modifier) {
		this.kind = kind;
		this.count = count;
		this.modifier = modifier;
		this.columns = columns;
		this.changed = changed;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object composerArg, Object changedArg) {
		int intValue;
		// Kinds 0 and 1 have explicit cases, and any other kind, such as 2, reaches the store
		// bonus tag target.
		switch (this.kind) {
			case 0:
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				// In every branch the captured changed value sits after the composer and before
				// the invocation int.
				return SiyaSettingsSkeletonKt.updateSettingsSectionSkeleton(this.count, this.columns, this.modifier, composer, this.changed, intValue);
			case 1:
				androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				return com.landalix.features.agent.ui.components.AgentGridListShimmerKt.invokeAgentGridListShimmer(this.count, this.columns, this.modifier, composer2, this.changed, intValue);
			default:
				androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				return com.landalix.features.pay.ui.store.StoreScreenKt.updateBonusTag(this.count, this.columns, this.modifier, composer3, this.changed, intValue);
		}
	}

	public ShimmerLambda(androidx.compose.ui.Modifier modifier, int count, int columns, int changed) {
		this.kind = 1;
		this.modifier = modifier;
		this.count = count;
		this.columns = columns;
		this.changed = changed;
	}
}
