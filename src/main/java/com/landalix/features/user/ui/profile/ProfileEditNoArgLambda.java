/*
 * A capture-free Function0 whose invoke returns the result of ProfileEditScreenKt.emptyAction().
 */
package com.landalix.features.user.ui.profile;

import kotlin.jvm.functions.Function0;

public final class ProfileEditNoArgLambda implements Function0 {

    @Override
    public Object invoke() {
        return ProfileEditScreenKt.emptyAction();
    }
}
