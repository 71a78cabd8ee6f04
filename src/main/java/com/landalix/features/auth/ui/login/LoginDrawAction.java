/*
 * One Function1 serving two login-screen uses: with type 0 it draws a gradient from the captured
 * Brush on the given ContentDrawScope, otherwise it forwards the value to the Google sign-in
 * result handler with the captured GoogleSignInManager.
 */
package com.landalix.features.auth.ui.login;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import com.landalix.features.auth.ui.thirdparty.GoogleSignInManager;

import kotlin.jvm.functions.Function1;

// Shared single-argument lambda; type selects the drawing or Google result handler.
public final class LoginDrawAction implements Function1 {
    public final int type;
    /**
     * Typed Object because its class depends on type; a mismatched pair fails with
     * ClassCastException.
     */
    public final Object target;

    public LoginDrawAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                return LoginScreenKt.drawGradientContent((Brush) target, (ContentDrawScope) value);
            default:
                return LoginScreenKt.onGoogleSignInResult((GoogleSignInManager) target, (h.a_2) value);
        }
    }
}
