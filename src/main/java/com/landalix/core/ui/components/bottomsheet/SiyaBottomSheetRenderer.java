/*
 * Captures every argument of the main bottom sheet composable so that the same call can be
 * replayed as a Function2 of a Composer and a boxed Integer. The arguments are the sheet state,
 * the dismiss callback, the modifier, the shape, three colors, the drag handle, the
 * skip-partially-expanded switch and the window insets content. invoke forwards the fields in
 * constructor order, then flags, flags2, the composer and the unboxed int.
 */
package com.landalix.core.ui.components.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SiyaBottomSheetRenderer implements Function2 {
    public final SiyaBottomSheetState sheetState;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final Shape shape;
    /**
     * Colors are kept as raw long values, the form in which Compose packs a Color, and are passed
     * on unchanged.
     */
    public final long containerColor;
    public final long contentColor;
    public final long scrimColor;
    public final Function2 dragHandle;
    public final boolean skipPartiallyExpanded;
    public final Function3 windowInsets;
    public final int flags;
    public final int flags2;

    public SiyaBottomSheetRenderer(SiyaBottomSheetState sheetState, Function0 onDismiss, Modifier modifier, Shape shape, long containerColor, long contentColor, long scrimColor, Function2 dragHandle, boolean skipPartiallyExpanded, Function3 windowInsets, int flags, int flags2) {
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.scrimColor = scrimColor;
        this.dragHandle = dragHandle;
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.windowInsets = windowInsets;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg must be a non-null Integer, because a null here throws NullPointerException
        // on unboxing.
        int intValue = (Integer) changedArg;
        int flags = this.flags;
        int flags2 = this.flags2;
        return SiyaBottomSheetKt.recomposeSiyaBottomSheet(this.sheetState, this.onDismiss, this.modifier, this.shape, this.containerColor, this.contentColor, this.scrimColor, this.dragHandle, this.skipPartiallyExpanded, this.windowInsets, flags, flags2, composer, intValue);
    }
}
