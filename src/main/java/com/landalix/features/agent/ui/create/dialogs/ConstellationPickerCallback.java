/*
 * Adapts the constellation picker's index callback to a static handler that receives the new index
 * together with the captured selected-index state.
 */
package com.landalix.features.agent.ui.create.dialogs;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class ConstellationPickerCallback implements Function1 {
    public final MutableState selectedIndexState;

    public ConstellationPickerCallback(MutableState selectedIndexState) {
        this.selectedIndexState = selectedIndexState;
    }

    @Override
    public final Object invoke(Object index) {
        // The argument is unboxed from Integer, so passing any other type throws
        // ClassCastException and passing null throws NullPointerException.
        return ConstellationDialogKt$ConstellationPickerDialog$1.onSelectedIndexChanged(((Integer) index).intValue(), this.selectedIndexState);
    }
}
