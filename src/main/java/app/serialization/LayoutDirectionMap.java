/*
 * Fills a lookup table once at class load: Ltr maps to 1, Rtl to 2, and any other constant to 0.
 * The catches let the table load even if a constant is missing at runtime.
 */
package app.serialization;

import androidx.compose.ui.unit.LayoutDirection;

// Maps LayoutDirection ordinals to the indices used by switch statements.
public /* synthetic */ abstract class LayoutDirectionMap {
    public static final int[] $SwitchMap$androidx$compose$ui$unit$LayoutDirection;

    static {
        int[] map = new int[LayoutDirection.values().length];
        try {
            map[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$compose$ui$unit$LayoutDirection = map;
    }
}
