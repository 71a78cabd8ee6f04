/*
 * Removes one conversation example by passing the captured index and the examples change callback
 * to removeExample.
 */
package com.landalix.features.agent.ui.create.sections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConversationExamplesAction implements Function0 {
    public final Function1 onExamplesChange;
    /**
     * The index is fixed when the action is built.
     */
    public final int index;

    public ConversationExamplesAction(Function1 onExamplesChange, int index) {
        this.onExamplesChange = onExamplesChange;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Function1 valueCallback = this.onExamplesChange;
        return PublicInfoSectionsKt$ConversationExamplesSection$1$1.removeExample(this.index, valueCallback);
    }
}
