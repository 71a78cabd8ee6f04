/*
 * A Function1 whose only state is caseIndex: with 0 it passes a SelectorOption to the selector's
 * optionLabel helper, and with any other value it passes a SheetValue to acceptSheetValue and
 * returns the result.
 */
package com.landalix.core.ui.components.bottomsheet;

import androidx.compose.material3.SheetValue;
import kotlin.jvm.functions.Function1;

public final class SheetValueMapper implements Function1 {
    public final int caseIndex;

    public SheetValueMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
		int intValue = this.caseIndex;

		switch (intValue) {
			case 0:
				return SiyaBottomSheetKt$SiyaSelectorBottomSheet$2.optionLabel((SelectorOption) value);
			default:
				return SiyaBottomSheetKt.acceptSheetValue((SheetValue) value);
		}
    }
}
