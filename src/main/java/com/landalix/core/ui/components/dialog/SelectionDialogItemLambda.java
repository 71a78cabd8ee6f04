package com.landalix.core.ui.components.dialog;

import kotlin.jvm.functions.Function2;

/**
 * Forwards an option's index and text to the selection dialog's option function.
 */
public final class SelectionDialogItemLambda
        implements Function2 {
    /**
     * Holds no state, so one instance can serve every option. Both arguments are cast, not
     * checked.
     */
    @Override
    public final Object invoke(final Object index, final Object optionText) {
        return SiyaSelectionDialogKt$SiyaSelectionDialog$1.optionKey((Integer)index, (String)optionText);
    }
}
