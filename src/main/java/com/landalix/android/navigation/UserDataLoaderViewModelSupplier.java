package com.landalix.android.navigation;

import composeutil.ClickAction;

/**
 * Holds no state, so one instance can serve every caller.
 */
public final class UserDataLoaderViewModelSupplier implements ClickAction {
    @Override
    public final Object invoke() {
        return UserDataLoaderViewModel.emptyResult();
    }
}
