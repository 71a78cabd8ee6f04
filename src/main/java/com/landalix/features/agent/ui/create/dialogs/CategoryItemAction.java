package com.landalix.features.agent.ui.create.dialogs;

import com.landalix.features.shared.domain.models.entity.AgentCategoryItem;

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
        // Only kind 0 runs the list selection. Any other kind runs the dialog selection, and both
        // get the same captured callback and category item.
        switch (this.kind) {
            case 0:
                return FormDialogsKt.selectCategoryFromList(this.onCategorySelected, this.item);
            default:
                return FormDialogsKt.selectCategoryFromDialog(this.onCategorySelected, this.item);
        }
    }
}
