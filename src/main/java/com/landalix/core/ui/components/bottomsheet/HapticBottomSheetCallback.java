/*
 * Binds a haptic manager and a click callback into a no-argument Function0, so that one object can
 * hand both to one of two sheet click helpers in SiyaBottomSheetKt.
 */
package com.landalix.core.ui.components.bottomsheet;

import com.landalix.core.ui.foundation.SiyaHapticManager;
import kotlin.jvm.functions.Function0;

public final class HapticBottomSheetCallback implements Function0 {
    public final int caseIndex;
    public final SiyaHapticManager hapticManager;
    public final Function0 callback;

    /**
     * A caseIndex of 0 routes to the selector option click, and any other value routes to the
     * radio item click.
     */
    public HapticBottomSheetCallback(SiyaHapticManager manager, Function0 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.hapticManager = manager;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return SiyaBottomSheetKt.onSelectorOptionClick(this.hapticManager, this.callback);
            default:
                return SiyaBottomSheetKt.onRadioItemClick(this.hapticManager, this.callback);
        }
    }
}
