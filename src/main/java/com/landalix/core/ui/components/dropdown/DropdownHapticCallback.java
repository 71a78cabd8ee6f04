/*
 * Bundles the values that one option click needs so they can be handed over as a zero-argument
 * Kotlin function. Each constructor fixes variant and fills the generic subject and argument
 * fields in its own way. invoke casts those fields back to the types that constructor stored, then
 * forwards them with onSelect and the shared MutableState.
 */
package com.landalix.core.ui.components.dropdown;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* Option click handler for the dropdown selector (0) and the filter dropdown (other). */
public final class DropdownHapticCallback implements Function0 {
    public final int variant;
    public final Object subject;
    public final Function1 onSelect;
    public final Object argument;
    public final MutableState state;

    /**
     * Filter-dropdown form with variant 1. invoke passes onSelect, the option and onOptionSelected
     * to handleOptionClick, and argument must hold a Function1 or the cast fails.
     */
    public DropdownHapticCallback(Function1 onSelect, Object option, Function1 onOptionSelected, MutableState state) {
        this.variant = 1;
        this.onSelect = onSelect;
        this.subject = option;
        this.argument = onOptionSelected;
        this.state = state;
    }

    /**
     * Selector form with variant 0: subject holds the haptic feedback and argument holds the
     * option string.
     */
    public DropdownHapticCallback(HapticFeedback hapticFeedback, Function1 onSelect, String option, MutableState state) {
        this.variant = 0;
        this.subject = hapticFeedback;
        this.onSelect = onSelect;
        this.argument = option;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SiyaDropdownMenuKt$SiyaDropdownSelector$1$4.onDropdownOptionClick((HapticFeedback) this.subject, this.onSelect, (String) this.argument, this.state);
            default:
                return SiyaFilterDropdownKt$SiyaFilterDropdown$2$4.handleOptionClick(this.onSelect, this.subject, (Function1) this.argument, this.state);
        }
    }
}
