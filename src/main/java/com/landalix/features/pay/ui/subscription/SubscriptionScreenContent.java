/*
 * Composable callback that renders one of three pieces, each receiving the same flag and size-flag
 * ints. The pieces are the empty state driven by a lambda, a section header from a string, or the
 * Google Play test screen for a view model. Because one field carries whichever input the chosen
 * piece needs, the kind and the value's type must be paired correctly when constructing.
 */
package com.landalix.features.pay.ui.subscription;

import androidx.compose.runtime.Composer;

import com.landalix.features.pay.ui.test.GooglePlayTestScreenKt;
import com.landalix.features.pay.ui.test.GooglePlayTestViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubscriptionScreenContent implements Function2 {
    public final int $flags;
    public final int $sizeFlags;
    /**
     * The type of $value depends on $kind$. It is an Function0 for kind 0, a String for kind 1, and
     * otherwise a GooglePlayTestViewModel.
     */
    public final Object $value;
    public final int $kind$;

    public SubscriptionScreenContent(Object value, int flags, int sizeFlags, int kind) {
        this.$kind$ = kind;
        this.$value = value;
        this.$flags = flags;
        this.$sizeFlags = sizeFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.$kind$) {
            case 0: {
                // A mismatched value type is not caught by the constructor. It surfaces only here,
                // as a ClassCastException during composition.
                return SubscriptionScreenKt.invokeEmptyState((Function0)this.$value, this.$flags, this.$sizeFlags, (Composer)composer, (Integer)changed);
            }
            case 1: {
                return SubscriptionScreenKt.invokeSectionHeader((String)this.$value, this.$flags, this.$sizeFlags, (Composer)composer, (Integer)changed);
            }
        }
        // Any kind outside 0 and 1 lands here, so an unexpected kind paired with a non-view-model
        // value fails on this cast.
        return GooglePlayTestScreenKt.recomposeScreen((GooglePlayTestViewModel)this.$value, this.$flags, this.$sizeFlags, (Composer)composer, (Integer)changed);
    }
}
