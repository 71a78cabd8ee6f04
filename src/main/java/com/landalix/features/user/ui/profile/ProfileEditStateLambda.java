package com.landalix.features.user.ui.profile;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Merged no-argument lambdas; {@code caseIndex} selects the body.
 * The captured value is a {@link Function0} or a {@link MutableState}.
 */
public final class ProfileEditStateLambda implements Function0 {

    public final Object lambda;
    public final int caseIndex;

    public ProfileEditStateLambda(Object lambda, int caseIndex) {
        this.caseIndex = caseIndex;
        this.lambda = lambda;
    }

    @Override
    public Object invoke() {
        // Index 0 needs a Function0 and any other index a MutableState. Because the field is typed
        // Object, a mismatch only shows up as ClassCastException on invocation.
        switch (caseIndex) {
            case 0:
                return ProfileEditScreenKt$ProfileEditScreen$5.navigateBack(
                        (Function0) lambda);
            default:
                return ProfileEditScreenKt$ProfileEditScreen$6$1$1$2.showGenderDialog(
                        (MutableState) lambda);
        }
    }
}
