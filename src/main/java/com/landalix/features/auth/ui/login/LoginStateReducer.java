/*
 * Applies the captured LoginEvent to a LoginState: invoke casts its argument to the current state
 * and returns whatever the LoginViewModel reducer chosen by type produces.
 */
package com.landalix.features.auth.ui.login;

import kotlin.jvm.functions.Function1;

// Applies a login event to the state; type selects the reducer.
public final class LoginStateReducer implements Function1 {
    public final int type;
    public final LoginEvent event;

    public LoginStateReducer(LoginEvent event, int type) {
        this.type = type;
        this.event = event;
    }

    @Override
    public final Object invoke(Object value) {
        int type = this.type;
        LoginEvent event = this.event;
        LoginState state = (LoginState) value;
        // Tags 0 to 3 pick login mode, username, password and email; any other value falls to the
        // verification code reducer.
        switch (type) {
            case 0:
                return LoginViewModel.reduceLoginMode(event, state);
            case 1:
                return LoginViewModel.reduceUsername(event, state);
            case 2:
                return LoginViewModel.reducePassword(event, state);
            case 3:
                return LoginViewModel.reduceEmail(event, state);
            default:
                return LoginViewModel.reduceVerificationCode(event, state);
        }
    }
}
