/*
 * Holds a text, a boolean and a Function0 so that one Function2 class can re-run one of three
 * row-like composables: the radio button item, a selection dialog item or the store's order
 * confirm header. Every case passes the three values, then flags, the Composer and the unboxed
 * Integer in the same order, so only caseIndex decides the target.
 */
package com.landalix.core.ui.components.bottomsheet;

import androidx.compose.runtime.Composer;

import com.landalix.core.ui.components.dialog.SiyaSelectionDialogKt;
import com.landalix.features.pay.ui.store.StoreScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SiyaSheetContentRenderer implements Function2 {
    public final int caseIndex;
    public final String text;
    public final boolean flag;
    public final Function0 content;
    public final int flags;

    /**
     * caseIndex comes last here; 0 picks the radio item, 1 the dialog item, and every other value
     * the store header.
     */
    public SiyaSheetContentRenderer(String text, boolean flag, Function0 content, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
        this.flag = flag;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                Function0 content = this.content;
                int flags = this.flags;
                return SiyaBottomSheetKt.recomposeRadioButtonItem(this.text, this.flag, content, flags, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                Function0 content = this.content;
                int flags = this.flags;
                return SiyaSelectionDialogKt.callSelectionItem(this.text, this.flag, content, flags, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                Function0 content = this.content;
                int flags = this.flags;
                return StoreScreenKt.updateOrderConfirmHeader(this.text, this.flag, content, flags, composer, intValue);
            }
        }
    }
}
