package com.landalix.features.agent.ui.explore;

import kotlin.jvm.functions.Function0;

public final class ExploreTabViewModelLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object target;

    public ExploreTabViewModelLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 cast target to ExploreTabViewModel, while any other kind casts it to Function0.
        // The target's type must suit the chosen kind.
        switch (this.kind) {
            case 0:
                return ExploreTabScreenKt$ExploreTabScreen$4$1$3$2.invoke$lambda$1$lambda$0((ExploreTabViewModel) this.target);
            case 1:
                return ExploreTabScreenKt$ExploreTabScreen$4$1$3$3.invoke$lambda$1$lambda$0((ExploreTabViewModel) this.target);
            case 2:
                return ExploreTabScreenKt.requestLoadMoreAgents((ExploreTabViewModel) this.target);
            case 3:
                return ExploreTabScreenKt.clearError((ExploreTabViewModel) this.target);
            default:
                return ExploreTabScreenKt.invokeAction((Function0) this.target);
        }
    }
}
