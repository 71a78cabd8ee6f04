package com.landalix.core.ui.components.dropdown;

import composeutil.ValueCallback;

public final class DropdownFilterCallback implements ValueCallback {
    @Override
    public final Object invoke(Object value) {
        // value must be a Boolean, or the cast throws.
        return SiyaFilterDropdownKt.noOpBooleanAction((Boolean) value);
    }
}
