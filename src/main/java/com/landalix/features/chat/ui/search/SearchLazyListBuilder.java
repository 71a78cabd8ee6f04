/*
 * Three unrelated one-argument callbacks share this class, which keeps two untyped values and
 * casts them per variant. Variant 0 takes a String and passes a view model and a stored String
 * with it. Variant 1 takes a LazyListScope together with a YearMonth and a Function1. Any other
 * variant takes a LazyListScope together with a List and a Function1.
 */
package com.landalix.features.chat.ui.search;

import androidx.compose.foundation.lazy.LazyListScope;

import java.time.YearMonth;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SearchLazyListBuilder implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * The creator must pair the variant with matching first and second types; a mismatch surfaces
     * only as ClassCastException when invoke runs, not here.
     */
    public SearchLazyListBuilder(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Object obj2 = this.first;
        Object obj3 = this.second;
        switch (i) {
            case 0:
                String str = (String) obj;
                // The stored string goes before the one passed in.
                return ChatSearchScreenKt$ChatSearchScreen$3$2.a((ChatSearchViewModel) obj2, (String) obj3, str);
            case 1:
                LazyListScope lazyListScope = (LazyListScope) obj;
                return ChatSearchScreenKt$MonthSelector$1$3.a((YearMonth) obj2, (Function1) obj3, lazyListScope);
            default:
                LazyListScope lazyListScope2 = (LazyListScope) obj;
                return ChatSearchScreenKt.o((List) obj2, (Function1) obj3, lazyListScope2);
        }
    }
}
