/*
 * A one-argument callback that casts its value to String for kind 0 and to ThinkingType for any
 * other kind. It then returns the result of the matching static function.
 */
package com.landalix.features.agent.ui.create.sections;

import com.landalix.features.shared.domain.models.ThinkingType;

import kotlin.jvm.functions.Function1;

public final class ModelConfigCallback implements Function1 {
    // Selects which of the two callbacks runs.
    public final int kind;

    public ModelConfigCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return BasicInfoSectionKt$BasicInfoSection$3.noOpTextChange((String) value);
            default:
                return ModelConfigurationSectionKt.ignoreThinkingType((ThinkingType) value);
        }
    }
}
