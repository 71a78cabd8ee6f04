package com.landalix.features.chat.ui.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The target type depends on the variant: a view model for 0, an Exception for 1, a Function0
 * for 2 and a SearchMode otherwise. The input is a String for 0 and 2 and a ChatSearchState for
 * the rest.
 */
public final class SearchStateMapper implements Function1 {
    public final int variant;
    public final Object target;

    public SearchStateMapper(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                return ChatSearchScreenKt$ChatSearchScreen$3$2.b((ChatSearchViewModel) obj2, (String) obj);
            case 1:
                return ChatSearchViewModel$initializeSearch$1.a((Exception) obj2, (ChatSearchState) obj);
            case 2:
                return ChatSearchScreenKt.f((Function0) obj2, (String) obj);
            default:
                return ChatSearchViewModel.e((SearchMode) obj2, (ChatSearchState) obj);
        }
    }
}
