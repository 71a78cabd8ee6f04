/*
 * Applies a stored String to a ChatSearchState: invoke casts its argument to ChatSearchState and
 * calls one of two static ChatSearchViewModel methods, text first and state second, chosen by
 * whether the variant is 0.
 */
package com.landalix.features.chat.ui.search;

import kotlin.jvm.functions.Function1;

public final class SearchQueryTransform implements Function1 {
    public final int variant;
    /**
     * Fixed at construction, so every call passes the same text whatever state it receives.
     */
    public final String text;

    public SearchQueryTransform(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        String str = this.text;
        ChatSearchState chatSearchState = (ChatSearchState) obj;
        switch (i) {
            case 0:
                return ChatSearchViewModel.h(str, chatSearchState);
            default:
                return ChatSearchViewModel.f(str, chatSearchState);
        }
    }
}
