/*
 * Dispatches a one-argument navigation callback to one of eighteen static helpers, passing the
 * captured NavigationController first and the argument second in every branch. Variants 7 and 10,
 * and any value outside 0 to 16, take a NavigationEntry; every other variant takes a String.
 * Variants 0 to 9 go to SiyaNavigationKt$SiyaNavigation$5 and 10 goes to the $1$1$1$1$1 holder.
 * Variants 11 and 12 go to the $19$1 holder and 13 goes to the $19$2 holder. Variants 14 to 16 and
 * the default go to SiyaNavigationKt itself.
 */
package com.landalix.android.navigation;

import nav.NavigationController;
import nav.NavigationEntry;

import kotlin.jvm.functions.Function1;

public final class NavigationStringHandler implements Function1 {
    public final int variant;
    public final NavigationController controller;
    
    public NavigationStringHandler(final NavigationController controller, final int variant) {
        this.variant = variant;
        this.controller = controller;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int variant = this.variant;
        // Read once into a local so that every branch passes the same controller reference.
        final NavigationController controller = this.controller;
        switch (variant) {
            default: {
                // Any variant above 16 or below 0 ends here. For example, 17 calls
                // SiyaNavigationKt.onEntryConfigured with the argument cast to NavigationEntry, so
                // a String argument throws ClassCastException.
                return SiyaNavigationKt.onEntryConfigured(controller, (NavigationEntry)o);
            }
            case 16: {
                return SiyaNavigationKt.onIdSelected(controller, (String)o);
            }
            case 15: {
                return SiyaNavigationKt.onItemSelected(controller, (String)o);
            }
            case 14: {
                return SiyaNavigationKt.onRouteSelected(controller, (String)o);
            }
            case 13: {
                return SiyaNavigationKt$SiyaNavigation$5$1$1$1$19$2.onRouteSelected(controller, (String)o);
            }
            case 12: {
                return SiyaNavigationKt$SiyaNavigation$5$1$1$1$19$1.onItemSelected(controller, (String)o);
            }
            case 11: {
                return SiyaNavigationKt$SiyaNavigation$5$1$1$1$19$1.onRouteSelected(controller, (String)o);
            }
            case 10: {
                return SiyaNavigationKt$SiyaNavigation$5$1$1$1$1$1.configureControllerEntry(controller, (NavigationEntry)o);
            }
            case 9: {
                return SiyaNavigationKt$SiyaNavigation$5.onOptionSelected(controller, (String)o);
            }
            case 8: {
                return SiyaNavigationKt$SiyaNavigation$5.onLabelSelected(controller, (String)o);
            }
            case 7: {
                return SiyaNavigationKt$SiyaNavigation$5.onEntryConfigured(controller, (NavigationEntry)o);
            }
            case 6: {
                return SiyaNavigationKt$SiyaNavigation$5.onValueSelected(controller, (String)o);
            }
            case 5: {
                return SiyaNavigationKt$SiyaNavigation$5.onDetailSelected(controller, (String)o);
            }
            case 4: {
                return SiyaNavigationKt$SiyaNavigation$5.onTextSubmitted(controller, (String)o);
            }
            case 3: {
                return SiyaNavigationKt$SiyaNavigation$5.onLinkSelected(controller, (String)o);
            }
            case 2: {
                return SiyaNavigationKt$SiyaNavigation$5.onIdSelected(controller, (String)o);
            }
            case 1: {
                return SiyaNavigationKt$SiyaNavigation$5.onItemSelected(controller, (String)o);
            }
            case 0: {
                // onRouteSelected exists on four holders, used by variants 0, 11, 13 and 14.
                // Changing the variant number therefore changes which one runs, even though the
                // method name stays the same.
                return SiyaNavigationKt$SiyaNavigation$5.onRouteSelected(controller, (String)o);
            }
        }
    }
}
