/*
 * Runs one of four static actions, each of which receives the same captured Function1. One action
 * adds a conversation example, and the other three select the sun, moon or rising constellation.
 */
package com.landalix.features.agent.ui.create.sections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConversationExampleAction implements Function0 {
    // Selects which handler receives the callback.
    public final int kind;
    public final Function1 callback;

    public ConversationExampleAction(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Function1 valueCallback = this.callback;
        // Kind 0 adds an example; kinds 1 and 2 select the sun and moon constellations. Kind 3 and
        // any higher value select the rising constellation.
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
