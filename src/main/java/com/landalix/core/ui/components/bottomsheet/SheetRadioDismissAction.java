/*
 * A Function0 that forwards three captured objects to one of two click helpers, chosen by
 * caseIndex. With 0, subject is a Function1, state is the sheet state and callback is a
 * MutableIntState, all passed to the radio sheet's selection handler. With any other value,
 * subject is a haptic manager, state is a BottomSheetAction and callback is a Function0, all
 * passed to the action click helper.
 */
package com.landalix.core.ui.components.bottomsheet;

import androidx.compose.runtime.MutableIntState;

import com.landalix.core.ui.foundation.SiyaHapticManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetRadioDismissAction implements Function0 {
    public final int caseIndex;
    public final Object subject;
    public final Object state;
    public final Object callback;

    public SheetRadioDismissAction(Object subject, Object state, Object callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.subject = subject;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
		int intValue = this.caseIndex;

		switch (intValue) {
			case 0:
				MutableIntState callback = (MutableIntState) this.callback;
				return SiyaBottomSheetKt$SiyaRadioBottomSheet$1.invokeSelection((Function1) this.subject, (SiyaBottomSheetState) this.state, callback);
			default:
				Function0 clickAction = (Function0) this.callback;
				return SiyaBottomSheetKt.onBottomSheetActionClick((SiyaHapticManager) this.subject, (BottomSheetAction) this.state, clickAction);
		}
    }
}
