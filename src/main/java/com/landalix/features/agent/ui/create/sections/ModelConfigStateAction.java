package com.landalix.features.agent.ui.create.sections;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ModelConfigStateAction implements Function0 {
    // Selects which handler runs on the captured value.
    public final int kind;
    public final Object target;

    public ModelConfigStateAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // target's type must match kind: a MutableState for 0, 1 and 2, and an Function0 for any other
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
                return AdvancedSettingsSectionKt.performClick((Function0) value);
        }
    }
}
