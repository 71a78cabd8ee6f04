package com.landalix.features.agent.ui.detail.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.landalix.features.agent.ui.detail.AgentDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Screen content bound to an {@link AgentDetailViewModel}; {@code kind} picks the screen.
 */
public final class AgentDetailContentLambda implements Function2 {
    public final int kind;
    public final Function0 action;
    public final AgentDetailViewModel viewModel;
    public final int changed;

    /**
     * kind comes last here, unlike the field order. Kind 0 shows the character edit screen.
     */
    public AgentDetailContentLambda(Function0 action, AgentDetailViewModel viewModel, int changed, int kind) {
        this.kind = kind;
        this.action = action;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n2 = this.kind;
        Composer composer = (Composer) object;
        // object2 is unboxed, so a null throws NullPointerException. As Compose restarts a
        // composable, the screen gets the captured changed with its force bit, not n.
        int n = (Integer) object2;
        switch (n2) {
            case 0: {
                AgentDetailViewModel it = this.viewModel;
                int changed = this.changed;
                CharacterEditScreenKt.CharacterEditScreen(this.action, it, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Every nonzero kind, negatives included, shows the star diamond screen.
            default: {
                AgentDetailViewModel it = this.viewModel;
                int changed = this.changed;
                StarDiamondScreenKt.StarDiamondScreen(this.action, it, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
