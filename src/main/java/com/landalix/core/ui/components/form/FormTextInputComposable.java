/*
 * Captures one call of a counted text input or counted text area so Compose can rerun it through a
 * two-argument Kotlin function. The constructor stores every parameter. invoke unboxes the Integer
 * flags and forwards the same fields, in the same order, with the Composer. It calls
 * recomposeTextInputWithCount for variant 0 and recomposeTextAreaWithCount otherwise.
 */
package com.landalix.core.ui.components.form;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/* Recomposition callback of the two counted text input composables. */
public final class FormTextInputComposable implements Function2 {
    public final int variant;
    public final String label;
    public final String value;
    public final Function1 onValueChange;
    public final int maxLength;
    public final Modifier modifier;
    public final String placeholder;
    public final boolean enabled;
    public final int maxLines;
    public final int changed;
    public final int defaults;

    /**
     * Both composables share one parameter list, so only variant tells them apart. The caller
     * supplies it, and any value other than 0 selects the text area.
     */
    public FormTextInputComposable(String label, String value, Function1 onValueChange, int maxLength, Modifier modifier, String placeholder, boolean enabled, int maxLines, int changed, int defaults, int variant) {
        this.variant = variant;
        this.label = label;
        this.value = value;
        this.onValueChange = onValueChange;
        this.maxLength = maxLength;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        // The two branches differ only in the target function. A change to the field set has to be
        // made in both calls to keep the argument order matched.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flags).intValue();
                int changed = this.changed;
                int defaults = this.defaults;
                return SiyaTextInputWithCountKt.recomposeTextInputWithCount(this.label, this.value, this.onValueChange, this.maxLength, this.modifier, this.placeholder, this.enabled, this.maxLines, changed, defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) flags).intValue();
                int changed2 = this.changed;
                int defaults2 = this.defaults;
                return SiyaTextInputWithCountKt.recomposeTextAreaWithCount(this.label, this.value, this.onValueChange, this.maxLength, this.modifier, this.placeholder, this.enabled, this.maxLines, changed2, defaults2, composer2, intValue2);
        }
    }
}
