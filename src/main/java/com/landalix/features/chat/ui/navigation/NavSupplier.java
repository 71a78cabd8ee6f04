/*
 * A no-argument callback that carries a RouteController for the chat navigation graph. invoke
 * reads the variant fixed in the constructor and calls one of six static methods, each on a
 * different chatNavigationGraph holder class, passing the stored controller and returning the
 * result.
 */
package com.landalix.features.chat.ui.navigation;

import navhost.RouteController;

import kotlin.jvm.functions.Function0;

public final class NavSupplier implements Function0 {
    public final int variant;
    /**
     * Shared by every call of this instance; the callback never receives a controller from its
     * caller.
     */
    public final RouteController controller;

    public NavSupplier(RouteController controller, int i) {
        this.variant = i;
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        RouteController controller = this.controller;
        switch (i) {
            case 0:
                return ChatNavigationGraphKt$chatNavigationGraph$4$10.a(controller);
            case 1:
                return ChatNavigationGraphKt$chatNavigationGraph$4$11.c(controller);
            case 2:
                return ChatNavigationGraphKt$chatNavigationGraph$4$6.c(controller);
            case 3:
                return ChatNavigationGraphKt$chatNavigationGraph$4$7.h(controller);
            case 4:
                return ChatNavigationGraphKt$chatNavigationGraph$4$8.a(controller);
            // Variant 5 and every value outside 0 to 4 reach the $9 target.
            default:
                return ChatNavigationGraphKt$chatNavigationGraph$4$9.a(controller);
        }
    }
}
