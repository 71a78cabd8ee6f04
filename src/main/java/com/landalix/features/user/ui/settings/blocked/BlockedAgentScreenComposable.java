/*
 * Acts as a composable body, a Function2 of Composer and an int, that renders the blocked-agent
 * settings screen for kind 0 and the protocol settings screen for any other kind. Both screens
 * receive the same five captured values, so one class can serve either one; only the Composer and
 * the int change from call to call.
 */
package com.landalix.features.user.ui.settings.blocked;

import androidx.compose.runtime.Composer;

import com.landalix.features.user.ui.settings.UserSettingsViewModel;
import com.landalix.features.user.ui.settings.protocol.SettingProtocolScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class BlockedAgentScreenComposable implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Function0 onBack;
    public final Function1 onAgentSelect;
    public final UserSettingsViewModel viewModel;
    /**
     * Set once at construction and passed on unchanged to whichever screen function runs, together
     * with count.
     */
    public final int startIndex;
    public final int count;

    public BlockedAgentScreenComposable(Function0 clickAction, Function1 valueCallback, UserSettingsViewModel userSettingsViewModel, int i, int i2, int i3) {
        this.kind = i3;
        this.onBack = clickAction;
        this.onAgentSelect = valueCallback;
        this.viewModel = userSettingsViewModel;
        this.startIndex = i;
        this.count = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj2 is unboxed from Integer, so a null throws NullPointerException and any
                // other type throws ClassCastException before the screen is drawn.
                return SettingBlockedAgentScreenKt.updateSettingBlockedAgentScreen(this.onBack, this.onAgentSelect, this.viewModel, this.startIndex, this.count, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SettingProtocolScreenKt.invokeSettingProtocolScreen(this.onBack, this.onAgentSelect, this.viewModel, this.startIndex, this.count, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
