/*
 * Adapts a stored Function1 into a String-taking callback: invoke casts its argument to String and
 * passes it, with the stored callback, to one of two static methods on
 * ChatNavigationGraphKt$chatNavigationGraph$4$6 chosen by variant.
 */
package com.landalix.features.chat.ui.navigation;

import kotlin.jvm.functions.Function1;

public final class NavStringChain implements Function1 {
    public final int variant;
    public final Function1 callback;

    public NavStringChain(Function1 valueCallback, int i) {
        this.variant = i;
        this.callback = valueCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Function1 valueCallback = this.callback;
        String str = (String) obj;
        // Only 0 selects the first target; 1 and every other value select the second.
        switch (i) {
            case 0:
                return ChatNavigationGraphKt$chatNavigationGraph$4$6.a(str, valueCallback);
            default:
                return ChatNavigationGraphKt$chatNavigationGraph$4$6.b(str, valueCallback);
        }
    }
}
