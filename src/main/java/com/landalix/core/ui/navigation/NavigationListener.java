package com.landalix.core.ui.navigation;

import android.os.Bundle;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * Destination change listener bound to a {@link SoftwareKeyboardController}.
 *
 * <p>
 * Kind 0 stands for the listener of {@code rememberNavigationKeyboardManager}, any other kind
 * for the one of {@code SmartNavHost}; both hide the keyboard on every change.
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
        // Default is listed first, but kind 0 still stands for rememberNavigationKeyboardManager's
        // listener and every other value for SmartNavHost's.
        switch (kind) {
            default:
                // this.controller is the keyboard controller. The unqualified controller is the
                // NavController parameter that shadows the field. A null keyboard controller hides
                // nothing.
                if (this.controller != null) {
                    this.controller.hide();
                }
                break;

            case 0:
                if (this.controller != null) {
                    this.controller.hide();
                }
                break;
        }
    }
}
