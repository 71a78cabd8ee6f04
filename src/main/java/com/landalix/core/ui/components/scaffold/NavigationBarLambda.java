/*
 * A no-argument function that passes its captured index and Function1 to SiyaNavigationBar's
 * selectItem and returns the result. Both values are fixed at construction.
 */
package com.landalix.core.ui.components.scaffold;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationBarLambda implements Function0 {
	public final Function1 scope;
	public final int index;

	public NavigationBarLambda(Function1 scope, int index) {
		this.scope = scope;
		this.index = index;
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		return com.landalix.core.ui.components.scaffold.SiyaScaffoldKt$SiyaNavigationBar$1.selectItem(this.index, this.scope);
	}
}
