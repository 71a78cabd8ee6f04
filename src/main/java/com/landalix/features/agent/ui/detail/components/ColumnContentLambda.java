/*
 * Holds the arguments of one of two composable calls and replays them when invoked with a Composer
 * and an int. Kind 0 draws headerColumn from a ColumnScope, and kind 1 draws loginButtonEntry with
 * a click Function0. Each constructor fixes kind and stores the matching type in scope, so the
 * cast in invoke fits whichever constructor was used.
 */
package com.landalix.features.agent.ui.detail.components;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.landalix.features.auth.ui.login.LoginScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ColumnContentLambda implements Function2 {
    /**
     * Only the constructors set this: 0 for the ColumnScope form and 1 for the Function0 form;
     * invoke sends any value other than 0 to the login button.
     */
    public final int kind;
    /** A {@link ColumnScope} or a {@link Function0}, depending on {@code kind}. */
    public final Object scope;
    public final boolean flag;
    public final boolean enabled;
    /**
     * The captured changed value is forwarded as-is, as a separate argument from the int that
     * invoke receives.
     */
    public final int changed;

    public ColumnContentLambda(ColumnScope scope, boolean flag, boolean enabled, int changed) {
        kind = 0;
        this.scope = scope;
        this.flag = flag;
        this.enabled = enabled;
        this.changed = changed;
    }

    public ColumnContentLambda(boolean flag, boolean enabled, Function0 onClick, int changed) {
        kind = 1;
        this.flag = flag;
        this.enabled = enabled;
        this.scope = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int n = kind;
        Composer composer = (Composer) obj;
        // The caller's int goes last, after the captured changed; a null here throws
        // NullPointerException on unboxing.
        int intValue = (Integer) obj2;
        switch (n) {
            case 0: {
                boolean bl = enabled;
                int changed = this.changed;
                ColumnScope columnScope = (ColumnScope) this.scope;
                return StarDiamondScreenKt.headerColumn(columnScope, flag, bl, changed, composer, intValue);
            }
            default: {
                Function0 clickAction3 = (Function0) this.scope;
                int changed = this.changed;
                return LoginScreenKt.loginButtonEntry(flag, enabled, clickAction3, changed, composer, intValue);
            }
        }
    }
}
