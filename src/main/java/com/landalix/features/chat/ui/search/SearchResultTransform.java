/*
 * Holds a List and feeds it to one of three targets. Variants 0 and 1 go to the initializeSearch
 * or searchByKeyword holder with a ChatSearchState, and any other variant goes to
 * ChatSearchScreenKt with an Integer.
 */
package com.landalix.features.chat.ui.search;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SearchResultTransform implements Function1 {
    public final int variant;
    public final List items;

    public SearchResultTransform(List list, int i) {
        this.variant = i;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        List list = this.items;
        switch (i) {
            case 0:
                return ChatSearchViewModel$initializeSearch$1.c(list, (ChatSearchState) obj);
            case 1:
                return ChatSearchViewModel$searchByKeyword$1.a(list, (ChatSearchState) obj);
            // Here the argument comes first and the list second, the reverse of the two cases
            // above.
            default:
                return ChatSearchScreenKt.l((Integer) obj, list);
        }
    }
}
