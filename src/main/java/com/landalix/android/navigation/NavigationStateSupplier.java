/*
 * Reads a state on demand by passing the same NavigationController and State to one of three
 * helpers. Variant 0 calls readRouteState on SiyaNavigationKt$SiyaNavigation$5 and variant 1 calls
 * readOverlayState there. Any other value calls readRouteState on the $19$1 holder. Construction
 * makes no call, and each invoke makes a fresh one.
 */
package com.landalix.android.navigation;

import androidx.compose.runtime.State;

import nav.NavigationController;

import kotlin.jvm.functions.Function0;

public final class NavigationStateSupplier implements Function0 {
    public final int variant;
    public final NavigationController controller;
    public final State state;
    
    public NavigationStateSupplier(final NavigationController controller, final State state, final int variant) {
        this.variant = variant;
        this.controller = controller;
        this.state = state;
    }
    
    @Override
    public final Object invoke() {
        final int variant = this.variant;
        switch (variant) {
            default: {
                return SiyaNavigationKt$SiyaNavigation$5$1$1$1$19$1.readRouteState(this.controller, this.state);
            }
            case 1: {
                return SiyaNavigationKt$SiyaNavigation$5.readOverlayState(this.controller, this.state);
            }
            case 0: {
                return SiyaNavigationKt$SiyaNavigation$5.readRouteState(this.controller, this.state);
            }
        }
    }
}
