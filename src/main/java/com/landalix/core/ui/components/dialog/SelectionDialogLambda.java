/*
 * Holds all eleven arguments of a selection dialog call plus three ints. On invocation it passes
 * them in the same order to callSiyaSelectionDialog, together with the incoming Composer and
 * changed Integer, and returns that call's result. Nothing is recomputed, so repeated invocations
 * replay identical captured values.
 */
package com.landalix.core.ui.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the selection dialog; carries its arguments in parameter order.
 */
public final class SelectionDialogLambda
        implements Function2 {

    public final String hint;
    public final boolean searchable;
    public final Function1 onDismiss;
    public final List options;
    public final boolean multiSelect;
    /**
     * A boxed Integer that may be null. It is stored and forwarded here without unboxing.
     */
    public final Integer selectedIndex;
    public final Modifier modifier;
    public final Function0 footerAction;
    public final Function1 onItemSelected;
    public final List items;
    public final String title;
    /**
     * Declared before defaults and changedA, but passed last of the three ints: defaults, then
     * changedA, then changedB.
     */
    public final int changedB;
    public final int defaults;
    public final int changedA;

    public SelectionDialogLambda(final String title, final List items, final Function1 onItemSelected, final Function0 footerAction, final Modifier modifier, final Integer selectedIndex, final boolean multiSelect, final List options, final Function1 onDismiss, final boolean searchable, final String hint, final int defaults, final int changedA, final int changedB) {
        this.title = title;
        this.items = items;
        this.onItemSelected = onItemSelected;
        this.footerAction = footerAction;
        this.modifier = modifier;
        this.selectedIndex = selectedIndex;
        this.multiSelect = multiSelect;
        this.options = options;
        this.onDismiss = onDismiss;
        this.searchable = searchable;
        this.hint = hint;
        this.defaults = defaults;
        this.changedA = changedA;
        this.changedB = changedB;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // changedArg must be a non-null Integer, or the cast and unboxing throw before the dialog
        // is called.
        Composer $composer = (Composer)composerArg;
        int $changed = (Integer)changedArg;
        // The locals only rename the fields, and changedA still reaches the call ahead of
        // changedB.
        final int changed = this.changedA;
        final int changed2 = this.changedB;
        return SiyaSelectionDialogKt.callSiyaSelectionDialog(this.title, this.items, this.onItemSelected, this.footerAction, this.modifier, this.selectedIndex, this.multiSelect, this.options, this.onDismiss, this.searchable, this.hint, this.defaults, changed, changed2, $composer, $changed);
    }
}
