package com.landalix.features.agent.ui.create.sections;

import kotlin.jvm.functions.Function0;
import y4.c_2;

/**
 * Removes the example at the captured index. The index is fixed at creation and is not recomputed
 * at click time.
 */
public final class ConversationExamplesAction implements Function0 {
    public final c_2 onExamplesChange;
    public final int index;

    public ConversationExamplesAction(c_2 onExamplesChange, int index) {
        this.onExamplesChange = onExamplesChange;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        c_2 valueCallback = this.onExamplesChange;
        return PublicInfoSectionsKt$ConversationExamplesSection$1$1.removeExample(this.index, valueCallback);
    }
}
