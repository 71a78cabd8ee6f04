/*
 * Routes one argument from the login screen to a LoginViewModel action chosen by type: 0 handles a
 * Facebook sign-in result, 1 a checkbox change, and anything else a login mode change.
 */
package com.landalix.features.auth.ui.login;

import com.landalix.features.auth.ui.thirdparty.FacebookSignInResult;

import kotlin.jvm.functions.Function1;

// One class for several single-argument view model callbacks; type selects which one runs.
public final class LoginScreenActionHandler implements Function1 {
    public final int type;
    public final LoginViewModel viewModel;

    public LoginScreenActionHandler(LoginViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (type) {
            case 0:
                return LoginScreenKt.onFacebookSignInResult(viewModel, (FacebookSignInResult) value);
            case 1:
                {
                    // The boxed Boolean is unboxed here, so a null value would throw
                    // NullPointerException.
                    boolean checked = (Boolean) value;
                    return LoginScreenKt.onCheckedChange(viewModel, checked);
                }
            default:
                // Also the fallback for unknown tags, so any type above 1 casts the value to
                // LoginMode.
                return LoginScreenKt.onLoginModeChanged(viewModel, (LoginMode) value);
        }
    }
}
