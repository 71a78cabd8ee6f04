/*
 * Zero-argument click handler whose captured target is read according to type: tags 0 and 1 treat
 * it as a LoginViewModel for sending a verification code or logging in, and any other tag treats
 * it as a Function1 for going back.
 */
package com.landalix.features.auth.ui.login;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared click handler; type selects which action runs on the target.
public final class LoginViewModelAction implements Function0 {
    public final int type;
    public final Object target;

    public LoginViewModelAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                return LoginScreenKt.onSendVerificationCodeClick((LoginViewModel) target);
            case 1:
                return LoginScreenKt.onLoginClick((LoginViewModel) target);
            default:
                return LoginScreenKt.onBackClick((Function1) target);
        }
    }
}
