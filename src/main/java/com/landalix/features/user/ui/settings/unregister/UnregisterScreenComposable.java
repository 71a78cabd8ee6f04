/*
 * Acts as a composable body, a Function2 of Composer and an int, for the unregister flow. Kind 0
 * renders the detail screen and any other kind renders the home screen. Both get the same two
 * click actions, view model and index, all captured at construction.
 */
package com.landalix.features.user.ui.settings.unregister;

import androidx.compose.runtime.Composer;

import com.landalix.features.user.ui.settings.UserSettingsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UnregisterScreenComposable implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final UserSettingsViewModel viewModel;
    /**
     * Not read here; it is forwarded unchanged to whichever screen function runs.
     */
    public final int index;

    public UnregisterScreenComposable(Function0 clickAction, Function0 clickAction2, UserSettingsViewModel userSettingsViewModel, int i, int i2) {
        this.kind = i2;
        this.onConfirm = clickAction;
        this.onCancel = clickAction2;
        this.viewModel = userSettingsViewModel;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj2 must be a boxed Integer; a null throws NullPointerException on unboxing.
                return SettingUnregisterDetailScreenKt.updateSettingUnregisterDetailScreen(this.onConfirm, this.onCancel, this.viewModel, this.index, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SettingUnregisterHomeScreenKt.updateSettingUnregisterHomeScreen(this.onConfirm, this.onCancel, this.viewModel, this.index, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
