package com.landalix.features.chat.ui.search;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * The target's expected type depends on the variant. Variants 0 to 2 need a Function0, and every
 * other variant needs a MutableState.
 */
public final class SearchSupplier implements Function0 {
    public final int variant;
    public final Object target;

    public SearchSupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ChatSearchScreenKt.e((Function0) obj);
            case 1:
                return ChatSearchScreenKt.h((Function0) obj);
            case 2:
                return ChatSearchScreenKt.t((Function0) obj);
            // Every variant above 2 reaches this branch and casts the target to MutableState.
            default:
                return ChatSearchScreenKt$ChatSearchScreen$3$1$2.a((MutableState) obj);
        }
    }
}
