/*
 * Holds every argument of one of two dialog composables so that Compose can rerun it with only a
 * new composer. Each constructor fixes kind and fills the shared Object fields with the types that
 * kind needs. invoke casts those fields back to their types before the call.
 */
package com.landalix.features.agent.ui.create.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.landalix.features.agent.ui.create.ConstellationState;
import com.landalix.features.agent.ui.create.ConstellationType;
import com.landalix.features.shared.domain.models.AIModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    // 0 restarts the model select dialog, 1 the constellation picker dialog.
    public final int kind;
    public final Function0 onDismiss;
    /**
     * For kind 0 this holds the model List, and for kind 1 it holds the ConstellationType.
     */
    public final Object options;
    /**
     * For kind 0 this holds the selected AIModel, and for kind 1 it holds the ConstellationState.
     */
    public final Object selection;
    public final Function1 onSelect;
    /**
     * The caller's change mask. OR-ing it with 1 sets the force bit; for example, a mask of 6
     * becomes 7 before updateChangedFlags.
     */
    public final int changed;

    public DialogContentLambda(Function0 onDismiss, List models, AIModel selectedModel, Function1 onSelect, int changed) {
        this.kind = 0;
        this.onDismiss = onDismiss;
        this.options = models;
        this.selection = selectedModel;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0:
                Object dismissAction = this.onDismiss;
                AIModel selectedModel = (AIModel) this.selection;
                Function1 valueCallback = this.onSelect;
                int i = this.changed;
                // These casts are valid only because the kind 0 constructor stored these types.
                // As Compose restarts a composable, the captured changed bits get the force bit and
                // go through updateChangedFlags; changedFlags is unused.
                AIModelSelectDialogKt.AIModelSelectDialog((Function0) dismissAction, (List) this.options, selectedModel, valueCallback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            default:
                // Kind 1 passes the constellation arguments in the order of its constructor and
                // gets the same force-bit handling as kind 0.
                ConstellationDialogKt.ConstellationPickerDialog((ConstellationType) this.options, (ConstellationState) this.selection, this.onDismiss, this.onSelect, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    public DialogContentLambda(ConstellationType constellationType, ConstellationState constellationState, Function0 onDismiss, Function1 onSelect, int changed) {
        this.kind = 1;
        this.options = constellationType;
        this.selection = constellationState;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.changed = changed;
    }
}
