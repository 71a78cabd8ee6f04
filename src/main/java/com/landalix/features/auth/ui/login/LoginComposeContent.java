/*
 * Wraps one of two password-input composables as a Compose restart lambda: each constructor
 * records a type tag along with the two texts, the callback and the changed flags, and invoke
 * dispatches on that tag, forwarding the stored values plus the Composer and the changed mask
 * supplied at call time.
 */
package com.landalix.features.auth.ui.login;

import androidx.compose.runtime.Composer;

import com.landalix.features.user.ui.settings.securiy.SettingPasswordScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition entry points; the constructor used decides which composable is restarted.
public final class LoginComposeContent implements Function2 {
    /**
     * 0 selects the login username and password section; any other value selects the settings
     * password section.
     */
    public final int type;
    public final String firstText;
    public final String secondText;
    public final Function1 callback;
    public final int changedFlags;

    /**
     * The two constructors differ only in parameter order, and that order picks the tag: String,
     * String, Function1 gives 0, while String, Function1, String gives 1.
     */
    public LoginComposeContent(String firstText, String secondText, Function1 callback, int changedFlags) {
        type = 0;
        this.firstText = firstText;
        this.secondText = secondText;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    public LoginComposeContent(String firstText, Function1 callback, String secondText, int changedFlags) {
        type = 1;
        this.firstText = firstText;
        this.callback = callback;
        this.secondText = secondText;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (type) {
            case 0:
                {
                    Composer composer = (Composer) composerValue;
                    // Unboxing assumes the caller passes a non-null Integer; null would throw
                    // NullPointerException.
                    int changed = (Integer) changedValue;
                    Function1 callback = this.callback;
                    int changedFlags = this.changedFlags;
                    return LoginScreenKt.usernamePasswordSection(firstText, this.secondText, callback, changedFlags, composer, changed);
                }
            default:
                {
                    Composer composer = (Composer) composerValue;
                    int changed = (Integer) changedValue;
                    String secondText = this.secondText;
                    int changedFlags = this.changedFlags;
                    return SettingPasswordScreenKt.passwordInputSection(firstText, secondText, callback, changedFlags, composer, changed);
                }
        }
    }
}
