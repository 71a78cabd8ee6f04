/*
 * Wraps a Function0 so it can be handed on as another Function0: caseIndex 0 passes it to the
 * radio sheet's dismiss helper, and any other value passes it to the selector sheet's callback
 * runner.
 */
package com.landalix.core.ui.components.bottomsheet;

import kotlin.jvm.functions.Function0;

public final class SheetRadioAction implements Function0 {
    public final int caseIndex;
    public final Function0 callback;

    public SheetRadioAction(int caseIndex, Function0 callback) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
		int intValue = this.caseIndex;
		Function0 action = this.callback;

		switch (intValue) {
			case 0:
				return SiyaBottomSheetKt$SiyaRadioBottomSheet$1.invokeDismiss(action);
			default:
				return SiyaBottomSheetKt$SiyaSelectorBottomSheet$2.runCallback(action);
		}
    }
}
