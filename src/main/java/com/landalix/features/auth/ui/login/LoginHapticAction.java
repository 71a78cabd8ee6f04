/*
 * Zero-argument click handler for the login mode toggles: invoke passes the captured haptic
 * manager and callback to the password-mode handler when type is 0 and to the email-mode handler
 * for any other value.
 */
package com.landalix.features.auth.ui.login;

import com.landalix.core.ui.foundation.SiyaHapticManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Click handlers that combine haptic feedback with a callback; type selects which one runs.
public final class LoginHapticAction implements Function0 {
    public final int type;
    public final SiyaHapticManager hapticManager;
    public final Function1 callback;

    /**
     * The same two captured values serve both modes; only the tag differs.
     */
    public LoginHapticAction(SiyaHapticManager hapticManager, Function1 callback, int type) {
        this.type = type;
        this.hapticManager = hapticManager;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return LoginScreenKt.onPasswordModeSelected(hapticManager, callback);
            default:
                return LoginScreenKt.onEmailModeSelected(hapticManager, callback);
        }
    }
}
