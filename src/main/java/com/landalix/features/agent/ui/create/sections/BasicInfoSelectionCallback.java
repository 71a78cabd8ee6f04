/*
 * Receives a gender or category choice and forwards it, together with the captured view model and
 * dialog visibility state, to a static handler in BasicInfoSectionKt.
 */
package com.landalix.features.agent.ui.create.sections;

import androidx.compose.runtime.MutableState;

import com.landalix.features.agent.ui.create.AgentCreateViewModel;
import com.landalix.features.shared.domain.models.Gender;
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem;

import kotlin.jvm.functions.Function1;

public final class BasicInfoSelectionCallback implements Function1 {
    // 0 handles a gender selection, 1 a category selection.
    public final int kind;
    public final MutableState dialogVisible;
    public final AgentCreateViewModel viewModel;

    public BasicInfoSelectionCallback(AgentCreateViewModel viewModel, MutableState dialogVisible, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke(Object selected) {
        // The argument is cast to Gender for kind 0 and to AgentCategoryItem for any other kind. A
        // value of the wrong type throws ClassCastException, while null passes through the cast.
        switch (this.kind) {
            case 0:
                return BasicInfoSectionKt.onGenderSelected(this.viewModel, this.dialogVisible, (Gender) selected);
            default:
                return BasicInfoSectionKt.onCategorySelected(this.viewModel, this.dialogVisible, (AgentCategoryItem) selected);
        }
    }
}
