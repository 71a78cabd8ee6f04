/*
 * Forwards six captured values plus a Composer and Integer to either a skeleton composable or a
 * star-diamond content composable, with the kind fixed by which constructor ran. The content field
 * holds a Modifier for kind 0 and a String for kind 1, and the casts in invoke rely on that
 * pairing.
 */
package com.landalix.core.ui.components.loading;

import kotlin.jvm.functions.Function2;

public final class SkeletonLambda implements Function2 {
	public final int kind;
	public final Object content;
	public final boolean enabled;
	public final int count;
	public final int limit;
	public final boolean selected;
	public final int index;
	public final int changed;

	public SkeletonLambda(androidx.compose.ui.Modifier modifier, boolean enabled, int count, int limit, boolean selected, int index, int changed) {
		this.kind = 0;
		this.content = modifier;
		this.enabled = enabled;
		this.count = count;
		this.limit = limit;
		this.selected = selected;
		this.index = index;
		this.changed = changed;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object composerArg, Object changedArg) {
		int intValue;
		switch (this.kind) {
			case 0:
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				return SiyaSkeletonKt.invokeSkeleton((androidx.compose.ui.Modifier) this.content, this.enabled, this.count, this.limit, this.selected, this.index, this.changed, composer, intValue);
			// The second constructor takes text, count, limit, index, changed, enabled, selected,
			// but this call passes count, limit, enabled, selected, index, text, changed. When
			// editing either one, match arguments by field name, not by position.
			default:
				androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				return com.landalix.features.agent.ui.detail.components.StarDiamondScreenKt.invokeStarDiamondContent(this.count, this.limit, this.enabled, this.selected, this.index, (String) this.content, this.changed, composer2, intValue);
		}
	}

	public SkeletonLambda(String text, int count, int limit, int index, int changed, boolean enabled, boolean selected) {
		this.kind = 1;
		this.count = count;
		this.limit = limit;
		this.enabled = enabled;
		this.selected = selected;
		this.index = index;
		this.content = text;
		this.changed = changed;
	}
}
