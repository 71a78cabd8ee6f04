/*
 * Stores every argument of the intimacy level dialog so it can be replayed later with a Composer
 * and an int. Both kinds pass the same seven captured values in the same order. Kind 0 sends them
 * to recompose and any other kind sends them to invokeIntimacyLevelDialog, so only the target
 * differs.
 */
package com.landalix.features.agent.ui.detail.components;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class IntimacyLevelDialogContent implements Function2 {
    /**
     * The last parameter, i, becomes kind even though it follows changed and changed2, so callers
     * must pass kind at the end.
     */
    public IntimacyLevelDialogContent(List list, int selectedIndex, Function0 onConfirm,
            Function1 onSelect, Function0 onDismiss, int changed, int changed2, int i) {
        this.kind = i;
        this.items = list;
        this.selectedIndex = selectedIndex;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                // The Composer cast and the Integer unboxing run before the call, so a wrong type
                // or a null fails here rather than inside the dialog.
                return IntimacyLevelDialogKt.recompose(this.items, this.selectedIndex, this.onConfirm,
                        this.onSelect, this.onDismiss, this.changed, this.changed2, (Composer) composer,
                        (Integer) changed);
            default:
                return IntimacyLevelDialogKt.invokeIntimacyLevelDialog(this.items, this.selectedIndex, this.onConfirm,
                        this.onSelect, this.onDismiss, this.changed, this.changed2, (Composer) composer,
                        (Integer) changed);
        }
    }

    /** Selects which dialog composable is invoked. */
    public final int kind;
    public final List items;
    public final int selectedIndex;
    public final Function0 onConfirm;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int changed;
    public final int changed2;
}
