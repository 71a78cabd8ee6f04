package com.landalix.core.ui.components.snackbar;

import androidx.compose.material3.SnackbarData;

import kotlin.jvm.functions.Function0;

/**
 * Snackbar callback bound to its {@link SnackbarData}.
 * <p>
 * Kind 0 runs the action click, any other kind the dismiss.
 * </p>
 */
public final class SnackbarLambda implements Function0 {

    public final int kind;
    public final SnackbarData snackbarData;

    public SnackbarLambda(SnackbarData snackbarData, int kind) {
        this.kind = kind;
        this.snackbarData = snackbarData;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, including negative values, falls through to the dismiss handler,
        // so no kind value is ever rejected.
        switch (kind) {
            case 0:
                return SiyaSnackbarKt$SiyaSnackbar$1$1.onActionClick(snackbarData);
            default:
                return SiyaSnackbarKt$SiyaSnackbar$2.onDismissClick(snackbarData);
        }
    }
}
