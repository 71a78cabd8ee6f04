/*
 * Maps a LoginState to a new one using a captured string: type 0 applies it as the message from
 * the verification-code send flow, and any other type applies it as an error message.
 */
package com.landalix.features.auth.ui.login;

import kotlin.jvm.functions.Function1;

// State updates that carry a captured text; type selects which one runs.
public final class LoginStateStringReducer implements Function1 {
    public final int type;
    public final String text;

    public LoginStateStringReducer(String text, int type) {
        this.type = type;
        this.text = text;
    }

    @Override
    public final Object invoke(Object value) {
        int type = this.type;
        String text = this.text;
        // Throws ClassCastException if called with anything other than a LoginState.
        LoginState state = (LoginState) value;
        switch (type) {
            case 0:
                return LoginViewModel$sendVerificationCode$1.applyMessage(text, state);
            default:
                return LoginViewModel.applyErrorMessage(text, state);
        }
    }
}
