package com.landalix.features.chat.ui.search;

import androidx.compose.runtime.MutableState;

import composeutil.ClickAction;

/**
 * The target's expected type depends on the variant. Variants 0 to 2 need a ClickAction, and every
 * other variant needs a MutableState.
 */
public final class SearchSupplier implements ClickAction {
    public final int variant;
    public final Object target;

    public SearchSupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // composeutil.ClickAction
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ChatSearchScreenKt.e((ClickAction) obj);
            case 1:
                return ChatSearchScreenKt.h((ClickAction) obj);
            case 2:
                return ChatSearchScreenKt.t((ClickAction) obj);
            // Every variant above 2 reaches this branch and casts the target to MutableState.
            default:
                return ChatSearchScreenKt$ChatSearchScreen$3$1$2.a((MutableState) obj);
        }
    }
}
