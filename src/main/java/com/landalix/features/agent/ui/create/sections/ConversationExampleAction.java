package com.landalix.features.agent.ui.create.sections;

import kotlin.jvm.functions.Function0;
import y4.c_2;

public final class ConversationExampleAction implements Function0 {
    // Selects which handler receives the callback.
    public final int kind;
    public final c_2 callback;

    public ConversationExampleAction(c_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        c_2 valueCallback = this.callback;
        // Kind 0 adds an example, and 1 and 2 pick the sun and moon constellation. Any other
        // value, including negatives, picks the rising constellation.
        switch (i) {
            case 0:
                return PublicInfoSectionsKt$ConversationExamplesSection$1$1.addExample(valueCallback);
            case 1:
                return AdvancedSettingsSectionKt.selectSunConstellation(valueCallback);
            case 2:
                return AdvancedSettingsSectionKt.selectMoonConstellation(valueCallback);
            default:
                return AdvancedSettingsSectionKt.selectRisingConstellation(valueCallback);
        }
    }
}
