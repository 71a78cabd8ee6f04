package com.landalix.features.agent.ui.create.sections;

import androidx.compose.runtime.MutableState;

import y4.a_2;

public final class ModelConfigStateAction implements a_2 {
    // Selects which handler runs on the captured value.
    public final int kind;
    public final Object target;

    public ModelConfigStateAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // target's type must match kind: a MutableState for 0, 1 and 2, and an a_2 for any other
        // value. A mismatch throws ClassCastException.
        int i = this.kind;
        Object value = this.target;
        switch (i) {
            case 0:
                return ModelConfigurationSectionKt$ModelConfigurationContent$2.toggleThinkingTypeExpanded((MutableState) value);
            case 1:
                return BasicInfoSectionKt.hideGenderDialog((MutableState) value);
            case 2:
                return BasicInfoSectionKt.hideCategoryDialog((MutableState) value);
            default:
                return AdvancedSettingsSectionKt.performClick((a_2) value);
        }
    }
}
