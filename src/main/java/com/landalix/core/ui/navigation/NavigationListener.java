package com.landalix.core.ui.navigation;

import android.os.Bundle;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * Destination change listener bound to a {@link SoftwareKeyboardController}.
 *
 * <p>
 * Kind 0 hands the change to {@code NavigationUtilsKt}, any other kind to
 * {@code SmartNavHostKt}.
 * </p>
 */
public final
class NavigationListener
implements NavController.OnDestinationChangedListener {

    public final int kind;
    public final SoftwareKeyboardController controller;

    public NavigationListener(SoftwareKeyboardController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle args) {
        // Default is listed first, but kind 0 still goes to NavigationUtilsKt and every other
        // value to SmartNavHostKt.
        switch (kind) {
            default:
                // this.controller is the keyboard controller. The unqualified controller is the
                // NavController parameter that shadows the field.
                SmartNavHostKt.hideKeyboardOnDestinationChanged(this.controller, controller, destination, args);
                break;

            case 0:
                NavigationUtilsKt.hideKeyboardOnDestinationChanged(this.controller, controller, destination, args);
                break;
        }
    }
}
