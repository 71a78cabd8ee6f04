package com.landalix.features.user.ui.myagents;

import kotlin.jvm.functions.Function0;

/**
 * Merged no-argument lambdas; {@code caseIndex} selects the body.
 * The captured value is a {@link MyAgentsViewModel} or a {@link Function0}.
 */
public final class MyAgentsNoArgLambda implements Function0 {

    public final Object viewModel;
    public final int caseIndex;

    public MyAgentsNoArgLambda(Object viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        // Index 0 needs a MyAgentsViewModel and any other index a Function0. A mismatched pair is
        // not caught at construction and only fails with ClassCastException when invoked.
        switch (caseIndex) {
            case 0:
                return MyAgentsScreenKt$MyAgentsScreen$3$3.invokeCreateAgentClick((MyAgentsViewModel) viewModel);
            default:
                return MyAgentsScreenKt.runClickAction((Function0) viewModel);
        }
    }
}
