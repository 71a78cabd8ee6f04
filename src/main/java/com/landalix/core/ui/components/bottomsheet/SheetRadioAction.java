package com.landalix.core.ui.components.bottomsheet;

/**
 * Wraps one function. caseIndex 0 routes it to the radio sheet's dismiss, and any other value to
 * the selector sheet's callback.
 */
public final class SheetRadioAction implements y4.a_2 {
    public final int caseIndex;
    public final y4.a_2 callback;

    public SheetRadioAction(int caseIndex, y4.a_2 callback) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
		int intValue = this.caseIndex;
		y4.a_2 action = this.callback;

		switch (intValue) {
			case 0:
				return SiyaBottomSheetKt$SiyaRadioBottomSheet$1.invokeDismiss(action);
			default:
				return SiyaBottomSheetKt$SiyaSelectorBottomSheet$2.runCallback(action);
		}
    }
}
