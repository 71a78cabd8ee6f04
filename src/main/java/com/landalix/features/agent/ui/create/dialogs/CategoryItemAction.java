package com.landalix.features.agent.ui.create.dialogs;

import com.landalix.features.shared.domain.models.entity.AgentCategoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryItemAction implements Function0 {
    // Selects which of the two click handlers runs.
    public final int kind;
    public final Function1 onCategorySelected;
    public final AgentCategoryItem item;

    public CategoryItemAction(Function1 onCategorySelected, AgentCategoryItem item, int kind) {
        this.kind = kind;
        this.onCategorySelected = onCategorySelected;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Kind 0 is the click of a listed option, any other kind that of the selected option; both
        // hand the same captured category item to the captured callback.
        switch (this.kind) {
            case 0:
                this.onCategorySelected.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.onCategorySelected.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
