/*
 * Holds only an integer tag, so one class stands in for twenty-one stateless lambdas. invoke
 * switches on the tag and forwards the single argument to the matching static helper: most take a
 * LoginState and return an updated one, grouped by flow (recovery confirmation, email verification
 * login, username and password login, code sending, Facebook and Google sign-up, countdown), while
 * tag 19 builds the background draw from a CacheDrawScope.
 */
package com.landalix.features.auth.ui.login;

import androidx.compose.ui.draw.CacheDrawScope;

import kotlin.jvm.functions.Function1;

// Capture-free state updates used by the login coroutines; type selects which one runs.
public final class LoginStateTransform implements Function1 {
    public final int type;

    /**
     * Tags 0 to 19 have their own cases; any other value, including negatives, clears the error.
     */
    public LoginStateTransform(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object value) {
        switch (type) {
            // Loading, success and failure tags are not numbered in one order across flows, for
            // example recovery uses 0 for loading and 3 for success while username login uses 8
            // for loading and 7 for success, so read each case rather than assuming a pattern.
            case 0:
                return LoginViewModel$confirmRecovery$1.applyLoading((LoginState) value);
            case 1:
                return LoginViewModel$confirmRecovery$1.applyFailure((LoginState) value);
            case 2:
                return LoginViewModel$confirmRecovery$1.applyError((LoginState) value);
            case 3:
                return LoginViewModel$confirmRecovery$1.applySuccess((LoginState) value);
            case 4:
                return LoginViewModel$loginWithEmailVerification$1.applyLoading((LoginState) value);
            case 5:
                return LoginViewModel$loginWithEmailVerification$1.applySuccess((LoginState) value);
            case 6:
                return LoginViewModel$loginWithEmailVerification$1.applyFailure((LoginState) value);
            case 7:
                return LoginViewModel$loginWithUsernamePassword$1.applySuccess((LoginState) value);
            case 8:
                return LoginViewModel$loginWithUsernamePassword$1.applyLoading((LoginState) value);
            case 9:
                return LoginViewModel$loginWithUsernamePassword$1.applyFailure((LoginState) value);
            case 10:
                return LoginViewModel$sendVerificationCode$1.applyFailure((LoginState) value);
            case 11:
                return LoginViewModel$sendVerificationCode$1.applySuccess((LoginState) value);
            case 12:
                return LoginViewModel$signUpWithFacebook$1.applySuccess((LoginState) value);
            case 13:
                return LoginViewModel$signUpWithFacebook$1.applyLoading((LoginState) value);
            case 14:
                return LoginViewModel$signUpWithFacebook$1.applyFailure((LoginState) value);
            case 15:
                return LoginViewModel$signUpWithGoogle$1.applyFailure((LoginState) value);
            case 16:
                return LoginViewModel$signUpWithGoogle$1.applyLoading((LoginState) value);
            case 17:
                return LoginViewModel$signUpWithGoogle$1.applySuccess((LoginState) value);
            case 18:
                return LoginViewModel$startCountdown$1.applyTick((LoginState) value);
            // The only case whose argument is not a LoginState, so a caller using tag 19 must pass
            // a CacheDrawScope.
            case 19:
                return LoginScreenKt.buildBackgroundDraw((CacheDrawScope) value);
            default:
                return LoginViewModel.clearError((LoginState) value);
        }
    }
}
