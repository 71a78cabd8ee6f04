/*
 * Wraps a GoogleSignInManager as a Kotlin no-argument function whose result depends on an integer
 * selector fixed at construction.
 */
package com.landalix.features.auth.ui.thirdparty;

import kotlin.jvm.functions.Function0;

public final class GoogleSignInSupplier implements Function0 {
    // Selects which GoogleSignInManager value is produced.
    public final int kind;
    public final GoogleSignInManager manager;

    public GoogleSignInSupplier(GoogleSignInManager googleSignInManager, int kind) {
        this.kind = kind;
        this.manager = googleSignInManager;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        GoogleSignInManager manager = this.manager;
        // Only 0 yields the sign-in client. Every other value, such as 1 or -1, falls to the
        // default and yields the sign-in request.
        switch (kind) {
            case 0:
                return GoogleSignInManager.createSignInClient(manager);
            default:
                return GoogleSignInManager.createSignInRequest(manager);
        }
    }
}
