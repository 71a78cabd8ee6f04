/*
 * Binds a ToastPosition and a variant, then turns each integer argument into the value returned by
 * GlobalToastHostKt.slideInOffset or slideOutOffset for that position.
 */
package com.landalix.core.ui.toast;

import com.landalix.core.ui.components.toast.ToastPosition;

import kotlin.jvm.functions.Function1;

// Maps a size to a toast offset for the given position; variant selects the mapping.
public final class ToastPositionAction implements Function1 {
    public final int variant;
    public final ToastPosition position;

    public ToastPositionAction(ToastPosition position, int variant) {
        this.variant = variant;
        this.position = position;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a non-null Integer; otherwise the cast or the unboxing throws.
        int intValue = (Integer) value;
        // 0 selects slideInOffset; any other variant selects slideOutOffset.
        switch (variant) {
            case 0:
                return GlobalToastHostKt.slideInOffset(position, intValue);
            default:
                return GlobalToastHostKt.slideOutOffset(position, intValue);
        }
    }
}
