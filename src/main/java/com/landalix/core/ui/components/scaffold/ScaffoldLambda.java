/*
 * Holds every argument of the drawer scaffold composable and replays them, with a supplied
 * Composer and Integer, as one call to drawerScaffoldRestart. There is a single target, so invoke
 * has no branch on kind.
 */
package com.landalix.core.ui.components.scaffold;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldLambda implements Function2 {
	public final androidx.compose.material3.DrawerState drawerState;
	public final Function3 content;
	public final androidx.compose.ui.Modifier modifier;
	public final boolean gesturesEnabled;
	/**
	 * The three color fields are raw longs and are passed on unchanged; nothing here converts or
	 * checks them.
	 */
	public final long containerColor;
	public final long contentColor;
	public final long scrimColor;
	public final Function2 topBar;
	public final Function2 bottomBar;
	public final Function2 floatingAction;
	public final com.landalix.core.ui.components.scaffold.SiyaScaffoldConfig config;
	public final Function3 bodyContent;
	/**
	 * Three captured ints are forwarded ahead of the composer in the order changedFlags, changed1,
	 * changed2. Swapping them would hand each flag word to the wrong parameter of the target.
	 */
	public final int changedFlags;
	public final int changed1;
	public final int changed2;

	public ScaffoldLambda(androidx.compose.material3.DrawerState drawerState, Function3 content, androidx.compose.ui.Modifier modifier, boolean gesturesEnabled, long containerColor, long contentColor, long scrimColor, Function2 topBar, Function2 bottomBar, Function2 floatingAction, com.landalix.core.ui.components.scaffold.SiyaScaffoldConfig config, Function3 bodyContent, int changedFlags, int changed1, int changed2) {
		this.drawerState = drawerState;
		this.content = content;
		this.modifier = modifier;
		this.gesturesEnabled = gesturesEnabled;
		this.containerColor = containerColor;
		this.contentColor = contentColor;
		this.scrimColor = scrimColor;
		this.topBar = topBar;
		this.bottomBar = bottomBar;
		this.floatingAction = floatingAction;
		this.config = config;
		this.bodyContent = bodyContent;
		this.changedFlags = changedFlags;
		this.changed1 = changed1;
		this.changed2 = changed2;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object composerArg, Object changedArg) {
		// A non-Integer changedArg raises ClassCastException, and a null one raises
		// NullPointerException on unboxing, before drawerScaffoldRestart is reached.
		final int intValue;
		androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
		intValue = (Integer) changedArg;
		// Arguments go in field declaration order, which matches the constructor's parameter
		// order.
		return com.landalix.core.ui.components.scaffold.SiyaScaffoldKt.drawerScaffoldRestart(this.drawerState, this.content, this.modifier, this.gesturesEnabled, this.containerColor, this.contentColor, this.scrimColor, this.topBar, this.bottomBar, this.floatingAction, this.config, this.bodyContent, this.changedFlags, this.changed1, this.changed2, composer2, intValue);
	}
}
