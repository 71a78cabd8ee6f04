/*
 * Holds the arguments of the bottom sheet handle composable so that the call can be re-run as a
 * Function2 of a Composer and a boxed Integer.
 */
package com.landalix.core.ui.components.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class SheetSizedComposable implements Function2 {
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final long color;
    public final int flags;
    public final int flags2;

    /**
     * Takes width before modifier and height after color, while invoke passes modifier, width,
     * height and color, so callers must follow this order, not the call's.
     */
    public SheetSizedComposable(float width, Modifier modifier, long color, float height, int flags, int flags2) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.color = color;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        int flags = this.flags;
        int flags2 = this.flags2;
        return SiyaBottomSheetKt.recomposeSiyaBottomSheetHandle(this.modifier, this.width, this.height, this.color, flags, flags2, composer, intValue);
    }
}
