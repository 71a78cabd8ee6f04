/*
 * Replays one of two intimacy composables using the two callbacks, the view model and the changed
 * value captured at construction. Kind 0 calls restartIntimacyScreen and any other kind calls
 * page. The Composer and int passed to invoke are appended after the captured values.
 */
package com.landalix.features.agent.ui.detail.components;

import androidx.compose.runtime.Composer;

import com.landalix.features.agent.ui.detail.AgentDetailViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IntimacyScreenContent implements Function2 {
    /** Selects which intimacy composable is invoked. */
    public final int kind;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final AgentDetailViewModel viewModel;
    public final int changed;

    /**
     * The last parameter, n, sets kind. onEdit and onDelete are forwarded in that order, so
     * swapping them swaps the callbacks each target receives.
     */
    public IntimacyScreenContent(Function0 onEdit, Function0 onDelete, AgentDetailViewModel viewModel, int changed, int n) {
        this.kind = n;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n3 = this.kind;
        switch (n3) {
            case 0: {
                int n = (Integer) object2;
                return IntimacyScreenKt.restartIntimacyScreen(this.onEdit, this.onDelete, this.viewModel, this.changed, (Composer) object, n);
            }
            default: {
                int n2 = (Integer) object2;
                return IntimacyScreenKt.page(this.onEdit, this.onDelete, this.viewModel, this.changed, (Composer) object, n2);
            }
        }
    }
}
