/*
 * Folds three one-argument callbacks into one Function1 type, chosen by variant. Variants 0 and 1
 * cast target to NavigationImpl and the argument to NavigationEntry. Any other variant treats
 * target as a Context and the argument as a String, so a mismatched pairing fails with
 * ClassCastException only when invoked.
 */
package com.landalix.android.navigation;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import nav.NavigationEntry;

public final class NavigationActionHandler implements Function1 {
    
    public final int variant;
    public final Object target;
    
    public NavigationActionHandler(final Object target, final int variant) {
        this.variant = variant;
        this.target = target;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.variant) {
            default: {
                return SiyaNavigationKt.onContextMessage((Context)this.target, (String)o);
            }
            case 1: {
                return NavigationImpl.applyRootOptions((NavigationImpl)this.target, (NavigationEntry)o);
            }
            case 0: {
                return NavigationImpl.applyOptions((NavigationImpl)this.target, (NavigationEntry)o);
            }
        }
    }
}
