/*
 * A Function0 with two captured objects that runs one of four sheet callbacks by caseIndex:
 * invoking an action and hiding the sheet, reporting a selected option, dismissing the selector,
 * or handling the selector dismiss click.
 */
package com.landalix.core.ui.components.bottomsheet;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetStateAction implements Function0 {
    public final int caseIndex;
    public final Object subject;
    public final Object state;

    public SheetStateAction(int caseIndex, Object subject, Object state) {
        this.caseIndex = caseIndex;
        this.subject = subject;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return SiyaBottomSheetKt$SiyaActionBottomSheet$1.invokeActionAndHide((BottomSheetAction) this.subject, (SiyaBottomSheetState) this.state);
            case 1:
                return SiyaBottomSheetKt$SiyaSelectorBottomSheet$2.onOptionSelected((Function1) this.subject, (SelectorOption) this.state);
            case 2:
                // Case 2 passes state before subject, the reverse of the other cases, so here
                // state is the Function0 and subject the Function1.
                return SiyaBottomSheetKt$SiyaSelectorBottomSheet$2.dismissSheet((Function0) this.state, (Function1) this.subject);
            default:
                return SiyaBottomSheetKt.onSelectorDismissClick((Function0) this.subject, (MutableState) this.state);
        }
    }
}
