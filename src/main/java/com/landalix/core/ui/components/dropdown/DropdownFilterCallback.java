/*
 * Casts its single argument to Boolean and returns the result of
 * SiyaFilterDropdownKt.noOpBooleanAction.
 */
package com.landalix.core.ui.components.dropdown;

import kotlin.jvm.functions.Function1;

public final class DropdownFilterCallback implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return SiyaFilterDropdownKt.noOpBooleanAction((Boolean) value);
    }
}
