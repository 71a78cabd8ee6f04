/*
 * Routes one-argument navigation callbacks by variant to fixed static helpers and holds no state
 * but the variant. Variants 1, 6 and 7 expect a NavigationEntry and variant 3 expects a String.
 * Variants 0, 2, 4, 5 and 8, and every other value, expect a NavigationOptions.
 */
package com.landalix.android.navigation;

import nav.NavigationEntry;
import nav.NavigationOptions;

import kotlin.jvm.functions.Function1;

public final class NavigationRouteHandler implements Function1 {
    public final int variant;
    
    public NavigationRouteHandler(final int variant) {
        this.variant = variant;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.variant) {
            // Any variant outside 0 to 8 lands here. For example, new NavigationRouteHandler(9) or
            // new NavigationRouteHandler(-1) applies the inclusive pop options.
            default: {
                return NavigationImpl.applyInclusivePopOptions((NavigationOptions)o);
            }
            case 8: {
                return NavigationImpl.applyPopOptions((NavigationOptions)o);
            }
            case 7: {
                // Variants 7 and 6 call helpers of the same name on different holders, so the
                // variant number, not the method name, decides which one runs.
                return SiyaNavigationKt$SiyaNavigation$5$1$1$1$19$2.configureEntry((NavigationEntry)o);
            }
            case 6: {
                return SiyaNavigationKt$SiyaNavigation$5$1$1$1$1$1.configureEntry((NavigationEntry)o);
            }
            case 5: {
                return SiyaNavigationKt$SiyaNavigation$5$1$1$1$1$1.configureInclusivePopUp((NavigationOptions)o);
            }
            case 4: {
                return SiyaNavigationKt$SiyaNavigation$5$1$1$1$1$1.configurePopUp((NavigationOptions)o);
            }
            case 3: {
                return SiyaNavigationKt$SiyaNavigation$5.onRouteString((String)o);
            }
            case 2: {
                return SiyaNavigationKt$SiyaNavigation$5.configurePopUpOptions((NavigationOptions)o);
            }
            case 1: {
                return SiyaNavigationKt$SiyaNavigation$3$1.configureEntry((NavigationEntry)o);
            }
            case 0: {
                return SiyaNavigationKt$SiyaNavigation$3$1.configurePopUp((NavigationOptions)o);
            }
        }
    }
}
