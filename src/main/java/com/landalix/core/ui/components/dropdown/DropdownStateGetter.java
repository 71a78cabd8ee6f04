/*
 * Lets one class serve as the zero-argument click lambda for the dropdown menu, the gender
 * selector and the password field. Each instance holds one MutableState and a fixed variant, and
 * invoke hands that state to the matching static handler.
 */
package com.landalix.core.ui.components.dropdown;

import androidx.compose.runtime.MutableState;

import com.landalix.core.ui.components.gender.SiyaGenderSelectorKt;
import com.landalix.core.ui.components.textfield.SiyaTextFieldKt;

import kotlin.jvm.functions.Function0;

/* Click action that updates a single piece of state; the variant picks the component. */
public final class DropdownStateGetter implements Function0 {
    public final int variant;
    public final MutableState state;

    public DropdownStateGetter(int variant, MutableState state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // 0 toggles the dropdown, 1 and 2 open and close the gender menu, and every other value
        // toggles password visibility.
        switch (this.variant) {
            case 0:
                return SiyaDropdownMenuKt.toggleDropdownMenu(this.state);
            case 1:
                return SiyaGenderSelectorKt.openGenderMenu(this.state);
            case 2:
                return SiyaGenderSelectorKt.closeGenderMenu(this.state);
            default:
                return SiyaTextFieldKt.onPasswordVisibilityToggle(this.state);
        }
    }
}
