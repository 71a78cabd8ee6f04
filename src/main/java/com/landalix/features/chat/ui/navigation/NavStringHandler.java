/*
 * Binds a RouteController to a String callback in the chat navigation graph. Each invoke casts its
 * argument to String and hands the controller and that string to one of six static methods on the
 * chatNavigationGraph holder classes, selected by the variant given at construction, and returns
 * that method's result as is.
 */
package com.landalix.features.chat.ui.navigation;

import navhost.RouteController;

import kotlin.jvm.functions.Function1;

public final class NavStringHandler implements Function1 {
    public final int variant;
    /**
     * Captured once and final, so every call passes the same controller instance.
     */
    public final RouteController controller;

    public NavStringHandler(RouteController controller, int i) {
        this.variant = i;
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        RouteController controller = this.controller;
        // This cast runs before the switch, so a non-String argument fails for every variant
        // before any target is reached.
        String str = (String) obj;
        switch (i) {
            case 0:
                return ChatNavigationGraphKt$chatNavigationGraph$4$1.b(controller, str);
            case 1:
                return ChatNavigationGraphKt$chatNavigationGraph$4$6.e(controller, str);
            case 2:
                return ChatNavigationGraphKt$chatNavigationGraph$4$7.i(controller, str);
            case 3:
                return ChatNavigationGraphKt$chatNavigationGraph$4$7.g(controller, str);
            case 4:
                return ChatNavigationGraphKt$chatNavigationGraph$4$7.a(controller, str);
            // Variant 5 and every value outside 0 to 4 come here.
            default:
                return ChatNavigationGraphKt$chatNavigationGraph$4$7.f(controller, str);
        }
    }
}
