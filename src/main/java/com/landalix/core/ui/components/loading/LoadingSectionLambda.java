/*
 * Packages one set of captured arguments, a Modifier and two ints, as a two-argument function
 * whose kind selects which of fifteen static composable entry points receives them. invoke casts
 * the Composer and the boxed Integer it is given, forwards them after the captured values, and
 * returns whatever the chosen target returns. All four fields are final and set once in the
 * constructor, so one instance always routes to the same target.
 */
package com.landalix.core.ui.components.loading;

import kotlin.jvm.functions.Function2;

public final class LoadingSectionLambda implements Function2 {
	/**
	 * Selects the target in invoke: 0 through 13 each map to one call, and every other value,
	 * including negatives, falls to the default branch.
	 */
	public final int kind;
	public final androidx.compose.ui.Modifier modifier;
	public final int count;
	public final int columns;

	/**
	 * The parameter order differs from the field order because kind comes last here, so new
	 * LoadingSectionLambda(m, 3, 2, 5) yields count 3, columns 2 and the agent grid card target.
	 */
	public LoadingSectionLambda(androidx.compose.ui.Modifier modifier, int count, int columns, int kind) {
		this.kind = kind;
		this.modifier = modifier;
		this.count = count;
		this.columns = columns;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object composerArg, Object changedArg) {
		int intValue;
		// Every target receives the same argument order: modifier, count, columns, composer, then
		// the unboxed int. A new case must call a target that accepts that same shape.
		switch (this.kind) {
			case 0:
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				// Kinds 0 and 1 resolve to the SiyaSettingsSkeletonKt in this package, while kinds
				// 2 to 4 explicitly name the class with the same simple name in the settings
				// package.
				return SiyaSettingsSkeletonKt.updateChatSettingsSkeleton(this.modifier, this.count, this.columns, composer, intValue);
			case 1:
				androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				return SiyaSettingsSkeletonKt.updateThemeSettingsSkeleton(this.modifier, this.count, this.columns, composer2, intValue);
			case 2:
				androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				return com.landalix.core.ui.components.settings.SiyaSettingsSkeletonKt.invokeChatSettingsSkeleton(this.modifier, this.count, this.columns, composer3, intValue);
			case 3:
				androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				return com.landalix.core.ui.components.settings.SiyaSettingsSkeletonKt.invokeBondSettingsSkeleton(this.modifier, this.count, this.columns, composer4, intValue);
			case 4:
				androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				return com.landalix.core.ui.components.settings.SiyaSettingsSkeletonKt.invokeThemeSettingsSkeleton(this.modifier, this.count, this.columns, composer5, intValue);
			case 5:
				androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				return com.landalix.features.agent.ui.components.AgentGridListShimmerKt.invokeAgentGridCardShimmer(this.modifier, this.count, this.columns, composer6, intValue);
			case 6:
				androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				return com.landalix.features.agent.ui.components.BannerCarouselKt.restartBannerCarouselShimmer(this.modifier, this.count, this.columns, composer7, intValue);
			case 7:
				androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				return com.landalix.features.agent.ui.detail.components.AgentDetailComponentsKt.invokeBackgroundUpdateIndicator(this.modifier, this.count, this.columns, composer8, intValue);
			case 8:
				androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				return com.landalix.features.agent.ui.detail.components.AgentDetailComponentsKt.invokeLoadingIndicator(this.modifier, this.count, this.columns, composer9, intValue);
			case 9:
				androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				return com.landalix.features.agent.ui.search.AgentSearchScreenKt.recomposeEmptySearchResults(this.modifier, this.count, this.columns, composer10, intValue);
			case 10:
				androidx.compose.runtime.Composer composer11 = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				return com.landalix.features.chat.ui.detail.components.ChatDetailLayoutKt.updateLoadingIndicator(this.modifier, this.count, this.columns, composer11, intValue);
			case 11:
				androidx.compose.runtime.Composer composer12 = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				return com.landalix.features.chat.ui.detail.components.TypingIndicatorKt.animatedTypingTextUpdate(this.modifier, this.count, this.columns, composer12, intValue);
			case 12:
				androidx.compose.runtime.Composer composer13 = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				return com.landalix.features.chat.ui.detail.components.TypingIndicatorKt.simpleTypingIndicatorUpdate(this.modifier, this.count, this.columns, composer13, intValue);
			case 13:
				androidx.compose.runtime.Composer composer14 = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				return com.landalix.features.chat.ui.settings.ChatInstructionsScreenKt.showEmptyInstructionsCard(this.modifier, this.count, this.columns, composer14, intValue);
			// Reached for kind 14 and for any kind outside 0 to 13, so an unexpected kind still
			// calls ChatTabScreenKt.updateEmptyStateContent instead of throwing.
			default:
				androidx.compose.runtime.Composer composer15 = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				return com.landalix.features.chat.ui.tab.ChatTabScreenKt.updateEmptyStateContent(this.modifier, this.count, this.columns, composer15, intValue);
		}
	}
}
