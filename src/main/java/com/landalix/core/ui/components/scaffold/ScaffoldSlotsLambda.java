/*
 * Captures the arguments of one of two scaffold composables and, when invoked with a Composer and
 * Integer, replays them through navigationScaffoldRestart for kind 0 or scaffoldRestart for kind
 * 1. The first constructor always sets kind 0 and the second always sets kind 1. The two reuse the
 * untyped scope and items fields for different values, so the casts in invoke hold only because
 * each branch reads what its own constructor stored.
 */
package com.landalix.core.ui.components.scaffold;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldSlotsLambda implements Function2 {
	/**
	 * Only 0 and 1 are ever assigned, one by each constructor, so the default branch serves kind
	 * 1.
	 */
	public final int kind;
	public final int flags;
	/**
	 * For kind 0 this holds the kotlin.jvm.functions.Function1 scope. For kind 1 it holds an extra kotlin.jvm.functions.Function2 slot.
	 */
	public final i4.f_2 scope;
	/**
	 * A List of items for kind 0, or a second extra kotlin.jvm.functions.Function2 slot for kind 1.
	 */
	public final Object items;
	public final androidx.compose.ui.Modifier modifier;
	public final Function2 leading;
	public final Function2 trailing;
	public final com.landalix.core.ui.components.scaffold.SiyaScaffoldConfig config;
	public final Function3 content;
	public final int changed;
	public final int changed2;

	/**
	 * Builds kind 0, storing the Function1 in scope and the List in items.
	 */
	public ScaffoldSlotsLambda(int flags, Function1 scope, java.util.List items, androidx.compose.ui.Modifier modifier, Function2 leading, Function2 trailing, com.landalix.core.ui.components.scaffold.SiyaScaffoldConfig config, Function3 content, int changed, int changed2) {
		this.kind = 0;
		this.flags = flags;
		this.scope = scope;
		this.items = items;
		this.modifier = modifier;
		this.leading = leading;
		this.trailing = trailing;
		this.config = config;
		this.content = content;
		this.changed = changed;
		this.changed2 = changed2;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object composerArg, Object changedArg) {
		final int intValue;
		switch (this.kind) {
			case 0:
				androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				// These two casts assume the first constructor. changed and changed2 are passed
				// before the composer, and the invocation int comes last.
				return com.landalix.core.ui.components.scaffold.SiyaScaffoldKt.navigationScaffoldRestart(this.flags, (Function1) this.scope, (java.util.List) this.items, this.modifier, this.leading, this.trailing, this.config, this.content, this.changed, this.changed2, composer2, intValue);
			default:
				androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
				intValue = (Integer) changedArg;
				// Here flags moves to sixth place, after the two extra slots, matching the second
				// constructor's parameter order rather than the first's.
				return com.landalix.core.ui.components.scaffold.SiyaScaffoldKt.scaffoldRestart(this.modifier, this.leading, this.trailing, (Function2) this.scope, (Function2) this.items, this.flags, this.config, this.content, this.changed, this.changed2, composer3, intValue);
		}
	}

	/**
	 * Always builds kind 1. The scope and items fields receive kotlin.jvm.functions.Function2 slots, which the default
	 * branch casts back.
	 */
	public ScaffoldSlotsLambda(androidx.compose.ui.Modifier modifier, Function2 leading, Function2 trailing, Function2 scope, Function2 items, int flags, com.landalix.core.ui.components.scaffold.SiyaScaffoldConfig config, Function3 content, int changed, int changed2) {
		this.kind = 1;
		this.modifier = modifier;
		this.leading = leading;
		this.trailing = trailing;
		this.scope = scope;
		this.items = items;
		this.flags = flags;
		this.config = config;
		this.content = content;
		this.changed = changed;
		this.changed2 = changed2;
	}
}
