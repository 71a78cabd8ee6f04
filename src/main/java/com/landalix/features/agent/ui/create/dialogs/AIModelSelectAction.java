/*
 * Forwards a click in the AI model select dialog to one of two static handlers in
 * AIModelSelectDialogKt. Each handler receives the model and the selection callback that were
 * captured when the action was built.
 */
package com.landalix.features.agent.ui.create.dialogs;

import com.landalix.features.shared.domain.models.AIModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AIModelSelectAction implements Function0 {
    // Selects which of the two click handlers runs.
    public final int kind;
    public final Function1 onModelSelected;
    public final AIModel model;

    public AIModelSelectAction(Function1 onModelSelected, AIModel model, int kind) {
        this.kind = kind;
        this.onModelSelected = onModelSelected;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // Kind 0 goes to the listed-model handler, and any other kind goes to the selected-model
        // handler. invoke returns whatever that handler returns.
        switch (this.kind) {
            case 0:
                return AIModelSelectDialogKt.onListModelClick(this.onModelSelected, this.model);
            default:
                return AIModelSelectDialogKt.onSelectedModelClick(this.onModelSelected, this.model);
        }
    }
}
