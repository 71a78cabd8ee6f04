package com.landalix.features.user.ui.account;

import i4.f_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Runs the wrapped section callback, chosen by mode.
public final class SectionActionThunk implements Function0 {
    public final int mode;
    public final f_2 action;

    @Override
    public final Object invoke() {
        // Mode 0 needs action to be a Function1, and any other mode needs an Function0. A mismatch throws a
        // ClassCastException at invoke time.
        switch (this.mode) {
            case 0:
                Function1 valueCallback = (Function1) this.action;
                return AccountTabScreenKt.invokeWithProfileLink(valueCallback);
            default:
                Function0 clickAction = (Function0) this.action;
                return AccountTabScreenKt.invokeAction(clickAction);
        }
    }

    /**
     * The callback comes first and the mode second.
     */
    public SectionActionThunk(f_2 actionCallback, int i) {
        this.mode = i;
        this.action = actionCallback;
    }
}
