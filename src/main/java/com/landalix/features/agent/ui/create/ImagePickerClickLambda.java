/*
 * Captures one string and, given a state slice, returns the result of a static
 * AgentCreateViewModel with-method that takes that string and the slice; the kind chooses which
 * method runs.
 */
package com.landalix.features.agent.ui.create;

import kotlin.jvm.functions.Function1;

public final class ImagePickerClickLambda implements Function1 {
    public final String text;
    public final int kind;

    public ImagePickerClickLambda(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    /**
     * Receivers by kind: AgentConfigInfo for 0 and 4, AgentOperationState for 1 and 2,
     * AgentBasicInfo for 3, and AgentPersonalityInfo otherwise. For example, kinds 5 and 9 both
     * reach withMbti(text, info).
     */
    @Override
    public final Object invoke(Object receiver) {
        switch (kind) {
            case 0:
                return AgentCreateViewModel.withModelId(text, (AgentConfigInfo) receiver);
            case 1:
                return AgentCreateViewModel.withErrorMessage(text, (AgentOperationState) receiver);
            case 2:
                return AgentCreateViewModel.withSuccessMessage(text, (AgentOperationState) receiver);
            case 3:
                return AgentCreateViewModel.withName(text, (AgentBasicInfo) receiver);
            case 4:
                return AgentCreateViewModel.withSystemPrompt(text, (AgentConfigInfo) receiver);
            default:
                return AgentCreateViewModel.withMbti(text, (AgentPersonalityInfo) receiver);
        }
    }
}
