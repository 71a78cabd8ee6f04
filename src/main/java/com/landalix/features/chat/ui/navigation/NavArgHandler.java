/*
 * A single Function1 class stands in for eighteen separate one-argument callbacks of the chat
 * navigation graph, and the variant fixed at construction selects which one it is. invoke casts
 * its argument to the type that variant expects and forwards it to one static method on
 * ChatNavigationGraphKt, ChatNavigationExtensions or a chatNavigationGraph holder class. That type
 * is RouteArgumentBuilder for variants 0 to 6 and 8 to 10, RouteTransitionScope for 11 to 14, and
 * String for 7, 15, 16 and the default. The target's result is returned unchanged.
 */
package com.landalix.features.chat.ui.navigation;

import navhost.RouteArgumentBuilder;
import navhost.RouteTransitionScope;

import kotlin.jvm.functions.Function1;

public final class NavArgHandler implements Function1 {
    /**
     * Set once by the constructor and final, so an instance always routes to the same target.
     */
    public final int variant;

    public NavArgHandler(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        // A wrong argument type for the chosen variant fails with ClassCastException at the cast,
        // before any target runs; for example, variant 7 given a RouteArgumentBuilder throws
        // instead of forwarding.
        switch (i) {
            case 0:
                return ChatNavigationGraphKt$chatNavigationGraph$4$1.a((RouteArgumentBuilder) obj);
            case 1:
                return ChatNavigationGraphKt$chatNavigationGraph$4$11.b((RouteArgumentBuilder) obj);
            case 2:
                return ChatNavigationGraphKt$chatNavigationGraph$4$6.d((RouteArgumentBuilder) obj);
            case 3:
                return ChatNavigationGraphKt$chatNavigationGraph$4$7.c((RouteArgumentBuilder) obj);
            case 4:
                return ChatNavigationGraphKt$chatNavigationGraph$4$7.d((RouteArgumentBuilder) obj);
            case 5:
                return ChatNavigationGraphKt$chatNavigationGraph$4$7.e((RouteArgumentBuilder) obj);
            case 6:
                return ChatNavigationGraphKt$chatNavigationGraph$4$7.b((RouteArgumentBuilder) obj);
            case 7:
                return ChatNavigationGraphKt$chatNavigationGraph$4$7.j((String) obj);
            case 8:
                return ChatNavigationExtensions.a((RouteArgumentBuilder) obj);
            case 9:
                return ChatNavigationExtensions.c((RouteArgumentBuilder) obj);
            case 10:
                return ChatNavigationExtensions.b((RouteArgumentBuilder) obj);
            case 11:
                return ChatNavigationGraphKt.d((RouteTransitionScope) obj);
            case 12:
                return ChatNavigationGraphKt.c((RouteTransitionScope) obj);
            case 13:
                return ChatNavigationGraphKt.g((RouteTransitionScope) obj);
            case 14:
                return ChatNavigationGraphKt.b((RouteTransitionScope) obj);
            case 15:
                return ChatNavigationGraphKt.a((String) obj);
            case 16:
                return ChatNavigationGraphKt.e((String) obj);
            // Every variant above 16, and any negative value, lands here, so an out-of-range
            // variant is not rejected but treated as a String callback on ChatNavigationGraphKt.
            default:
                return ChatNavigationGraphKt.f((String) obj);
        }
    }
}
