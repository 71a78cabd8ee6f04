/*
 * Serves two jobs. Kinds 0 and 1 forward a visibility dialog click and its value to a callback,
 * and kind 2 calls remove on a field of an r_2 owner.
 */
package com.landalix.features.agent.ui.create.dialogs;

import Y4.r_2;

import i4.I_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VisibilityAction implements Function0 {
    // 0 and 1 are visibility dialog clicks, 2 removes a pending id from the owner.
    public final int kind;
    /**
     * Holds a Function1 for kinds 0 and 1 and an r_2 for kind 2.
     */
    public final Object target;
    public final int value;

    public VisibilityAction(r_2 owner, int value, Y4.b_2 code) {
        this.kind = 2;
        this.target = owner;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return VisibilityDialogKt.dispatchItemClick(this.value, (Function1) this.target);
            case 1:
                return VisibilityDialogKt.dispatchOptionClick(this.value, (Function1) this.target);
            default:
                r_2 owner = (r_2) this.target;
                int i = this.value;
                // The remove runs while holding the owner's monitor, and I_2.a is returned
                // afterwards.
                synchronized (owner) {
                    owner.C.remove(i);
                }
                return I_2.a;
        }
    }

    /**
     * Pass only kind 0 or 1 here. Any other value reaches the default branch, where the Function1
     * fails the cast to r_2.
     */
    public VisibilityAction(int value, int kind, Function1 valueCallback) {
        this.kind = kind;
        this.value = value;
        this.target = valueCallback;
    }
}
