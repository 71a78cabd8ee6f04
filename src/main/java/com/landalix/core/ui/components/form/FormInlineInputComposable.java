/*
 * Captures every argument of one inline input item call so Compose can rerun it as a restart
 * lambda. The constructor stores the values; invoke, given a Composer and boxed Integer flags,
 * forwards them unchanged with the composer to SiyaInlineInputItemKt.recomposeInlineInputItem. All
 * fields are final, so each rerun reuses the values from the call that created the instance.
 */
package com.landalix.core.ui.components.form;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/* Recomposition callback of the inline input item. */
public final class FormInlineInputComposable implements Function2 {
    public final String label;
    public final String value;
    public final String placeholder;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final int maxLength;
    public final String errorText;
    public final boolean isError;
    public final long textColor;
    public final Modifier modifier;
    public final int changed;
    public final int changedExtra;
    public final int defaults;

    /**
     * changed, changedExtra and defaults go straight through to the recompose call; this class
     * never reads or alters them.
     */
    public FormInlineInputComposable(String label, String value, String placeholder, Function1 onValueChange, boolean enabled, boolean readOnly, boolean singleLine, int maxLength, String errorText, boolean isError, long textColor, Modifier modifier, int changed, int changedExtra, int defaults) {
        this.label = label;
        this.value = value;
        this.placeholder = placeholder;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.maxLength = maxLength;
        this.errorText = errorText;
        this.isError = isError;
        this.textColor = textColor;
        this.modifier = modifier;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        // invoke expects exactly a Composer and an Integer; other argument types throw
        // ClassCastException, and a null flags throws on unboxing.
        int intValue = ((Integer) flags).intValue();
        return SiyaInlineInputItemKt.recomposeInlineInputItem(this.label, this.value, this.placeholder, this.onValueChange, this.enabled, this.readOnly, this.singleLine, this.maxLength, this.errorText, this.isError, this.textColor, this.modifier, this.changed, this.changedExtra, this.defaults, composer, intValue);
    }
}
