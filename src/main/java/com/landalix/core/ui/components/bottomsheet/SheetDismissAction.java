/*
 * Adapts one captured object into a no-argument Function0. With caseIndex 0 it is a sheet state,
 * passed to the action sheet's hide-on-cancel helper. With any other value it is a SelectorOption,
 * passed to the selector's option click helper.
 */
package com.landalix.core.ui.components.bottomsheet;

import kotlin.jvm.functions.Function0;

public final class SheetDismissAction implements Function0 {
    public final int caseIndex;
    public final Object subject;

    public SheetDismissAction(Object subject, int caseIndex) {
        this.caseIndex = caseIndex;
        this.subject = subject;
    }

    @Override
    public final Object invoke() {
		int intValue = this.caseIndex;
		Object obj = this.subject;

		switch (intValue) {
			case 0:
				return SiyaBottomSheetKt$SiyaActionBottomSheet$1.hideSheetOnCancel((SiyaBottomSheetState) obj);
			default:
				return SiyaBottomSheetKt$SiyaSelectorBottomSheet$2.clickOption((SelectorOption) obj);
		}
    }
}
