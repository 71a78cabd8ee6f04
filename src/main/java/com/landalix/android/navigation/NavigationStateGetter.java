/*
 * Turns a zero-argument callback into one of nine static calls, chosen by variant. Variants 0 to 7
 * treat target as a NavigationController. Any other value treats target as a MutableState and
 * returns the result of SiyaNavigationKt.currentRouteName.
 */
package com.landalix.android.navigation;

import androidx.compose.runtime.MutableState;

import nav.NavigationController;

import kotlin.jvm.functions.Function0;

public final class NavigationStateGetter implements Function0 {
    public final int variant;
    public final Object target;
    
    public NavigationStateGetter(final Object target, final int variant) {
        this.variant = variant;
        this.target = target;
    }
    
    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                // Reached by any variant outside 0 to 7, such as 8. A NavigationController passed
                // as target here fails with ClassCastException at invoke time, not at
                // construction.
                return SiyaNavigationKt.currentRouteName((MutableState)this.target);
            }
            case 7: {
                return SiyaNavigationKt.onDismissPressed((NavigationController)this.target);
            }
            case 6: {
                return SiyaNavigationKt.onClosePressed((NavigationController)this.target);
            }
            case 5: {
                return SiyaNavigationKt.onBackPressed((NavigationController)this.target);
            }
            case 4: {
                // Variants 0, 4 and 5 each call an onBackPressed on a different holder. Likewise,
                // 1 and 6 split onClosePressed and 2 and 7 split onDismissPressed.
                return SiyaNavigationKt$SiyaNavigation$5$1$1$1$19$1.onBackPressed((NavigationController)this.target);
            }
            case 3: {
                return SiyaNavigationKt$SiyaNavigation$5.onDonePressed((NavigationController)this.target);
            }
            case 2: {
                return SiyaNavigationKt$SiyaNavigation$5.onDismissPressed((NavigationController)this.target);
            }
            case 1: {
                return SiyaNavigationKt$SiyaNavigation$5.onClosePressed((NavigationController)this.target);
            }
            case 0: {
                return SiyaNavigationKt$SiyaNavigation$5.onBackPressed((NavigationController)this.target);
            }
        }
    }
}
