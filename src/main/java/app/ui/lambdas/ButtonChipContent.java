/*
 * Packages the arguments of a button or chip call so they can be replayed as a two-argument Kotlin
 * function. invoke receives a Composer and a changed int and forwards them, after every stored
 * field, to the function that kind selects. Kind 0 goes to SiyaButtonKt.recomposeTextButton, 1
 * goes to recomposeOutlinedButton, and any other value goes to SiyaChipKt.recomposeChip. All three
 * targets receive the same fields in the same order.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.landalix.core.ui.components.button.SiyaButtonKt;
import com.landalix.core.ui.components.chip.SiyaChipKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** 按钮与标签组件的重组包装，按 kind 选择要调用的可组合函数。 */
public final class ButtonChipContent implements Function2 {
    /**
     * Any value other than 0 or 1 falls through to the chip branch, so no kind value is rejected.
     */
    public final int kind;

    public final String text;

    public final Modifier modifier;

    public final boolean enabled;

    public final boolean loading;

    public final Function0 onClick;

    public final ImageVector leadingIcon;

    public final ImageVector trailingIcon;

    /**
     * Both bit fields are fixed at construction and passed ahead of the Composer on every invoke,
     * unlike the changed int, which comes fresh with each call.
     */
    public final int changedBits;

    public final int changedBits2;

    /**
     * Fixes kind to 2, which only the default branch handles, so instances built here always
     * render a chip.
     */
    public ButtonChipContent(String text, Modifier modifier, boolean enabled, boolean loading, Function0 onClick, ImageVector leadingIcon, ImageVector trailingIcon, int changedBits, int changedBits2) {
        this.kind = 2;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.onClick = onClick;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Takes onClick second rather than fifth, and the caller-supplied kind decides between the two
     * button variants and the chip.
     */
    public ButtonChipContent(String text, Function0 onClick, Modifier modifier, boolean enabled, boolean loading, ImageVector leadingIcon, ImageVector trailingIcon, int changedBits, int changedBits2, int kind) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer it = (Composer) p1;
                // Unboxing p2 throws NullPointerException when it is null and ClassCastException
                // when it is not an Integer, and p1 must likewise be a Composer.
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                String label = text;
                return SiyaButtonKt.recomposeTextButton(label, modifier, enabled, loading, onClick, leadingIcon, trailingIcon, bits, bits2, it, changed);
            }

            case 1: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                String label = text;
                return SiyaButtonKt.recomposeOutlinedButton(label, modifier, enabled, loading, onClick, leadingIcon, trailingIcon, bits, bits2, it, changed);
            }

            default: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                return SiyaChipKt.recomposeChip(text, modifier, enabled, loading, onClick, leadingIcon, trailingIcon, bits, bits2, it, changed);
            }
        }
    }
}
