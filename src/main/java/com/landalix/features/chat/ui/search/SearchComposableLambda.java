/*
 * A two-argument callback taking a Composer and an Integer for composable content that needs a
 * list, a Function1 and an int. invoke unboxes the Integer and passes the stored list, callback
 * and flags, plus the composer and that int, to ChatSearchScreenKt for variant 0 or to
 * SubscriptionScreenKt in the pay feature otherwise.
 */
package com.landalix.features.chat.ui.search;

import androidx.compose.runtime.Composer;

import com.landalix.features.pay.ui.subscription.SubscriptionScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class SearchComposableLambda implements Function2 {
    public final int variant;
    public final int flags;
    public final List items;
    public final Function1 callback;

    /**
     * Argument order differs from field order: the first int becomes flags and the second becomes
     * variant, so new SearchComposableLambda(5, 0, list, cb) calls the ChatSearchScreenKt target
     * with flags 5.
     */
    public SearchComposableLambda(int i, int i3, List list, Function1 valueCallback) {
        this.variant = i3;
        this.items = list;
        this.callback = valueCallback;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        // A null second argument throws NullPointerException here on unboxing.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ChatSearchScreenKt.j(this.items, this.callback, this.flags, composer, intValue);
            default:
                return SubscriptionScreenKt.v(this.items, this.callback, this.flags, composer, intValue);
        }
    }
}
