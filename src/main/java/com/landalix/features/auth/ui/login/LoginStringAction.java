/*
 * Text-field change handler: invoke casts the incoming value to a String and passes it with the
 * captured callback to the password, username, email or code handler for tag 0, 1, 2 or any other
 * value respectively.
 */
package com.landalix.features.auth.ui.login;

import kotlin.jvm.functions.Function1;

// Text change handlers forwarding to a callback; type selects which one runs.
public final class LoginStringAction implements Function1 {
    public final int type;
    public final Function1 callback;

    public LoginStringAction(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        int type = this.type;
        Function1 callback = this.callback;
        // A non-String argument fails here before any handler runs.
        String text = (String) value;
        switch (type) {
            case 0:
                return LoginScreenKt.onPasswordChanged(text, callback);
            case 1:
                return LoginScreenKt.onUsernameChanged(text, callback);
            case 2:
                return LoginScreenKt.onEmailChanged(text, callback);
            default:
                return LoginScreenKt.onCodeChanged(text, callback);
        }
    }
}
