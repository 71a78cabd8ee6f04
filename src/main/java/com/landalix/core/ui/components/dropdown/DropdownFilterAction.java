package com.landalix.core.ui.components.dropdown;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import com.landalix.core.ui.components.settings.SiyaSettingsComponentsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* Trigger click of the filter dropdown (0) or long-press click of a settings action item (other). */
public final class DropdownFilterAction implements Function0 {
    public final int variant;
    public final Object receiver;
    public final boolean enabled;
    public final Object argument;

    /**
     * receiver and argument must fit the variant. Variant 0 needs a Function1 and a
     * MutableState, and any other value needs a HapticFeedback and a Function0. enabled is
     * forwarded in both cases.
     */
    public DropdownFilterAction(int variant, Object receiver, boolean enabled, Object argument) {
        this.variant = variant;
        this.receiver = receiver;
        this.enabled = enabled;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SiyaFilterDropdownKt.onTriggerClick((Function1) this.receiver, this.enabled, (MutableState) this.argument);
            default:
                return SiyaSettingsComponentsKt.actionItemLongPressClick((HapticFeedback) this.receiver, this.enabled, (Function0) this.argument);
        }
    }
}
