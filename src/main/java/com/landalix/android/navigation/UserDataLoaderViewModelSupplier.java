/*
 * A stateless zero-argument callback that returns UserDataLoaderViewModel.emptyResult() on every
 * call.
 */
package com.landalix.android.navigation;

import kotlin.jvm.functions.Function0;

public final class UserDataLoaderViewModelSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return UserDataLoaderViewModel.emptyResult();
    }
}
