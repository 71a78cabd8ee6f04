/*
 * Holds only a selector and, given a state object, returns the result of one of 28 parameterless
 * reducers on AgentCreateViewModel or its saveAgent helper. Most reducers take AgentUiState or
 * AgentOperationState, but a few take AgentBasicInfo, AgentConfigInfo or the whole
 * AgentCreateState. The caller's kind must therefore match the slice it applies this to.
 */
package com.landalix.features.agent.ui.create;

import kotlin.jvm.functions.Function1;

/* Shared state reducer without captured values; kind selects the reducer. */
public final class SaveStateUpdate implements Function1 {
    /**
     * Values 0 to 26 select named reducers; 27 and any other value reach markChanged.
     */
    public final int kind;

    public SaveStateUpdate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state) {
        switch (kind) {
            case 0:
                // Kinds 0 and 1 are the only ones routed through AgentCreateViewModel$saveAgent$1;
                // the rest call AgentCreateViewModel directly.
                return AgentCreateViewModel$saveAgent$1.savingState((AgentOperationState) state);
            case 1:
                return AgentCreateViewModel$saveAgent$1.resetState((AgentOperationState) state);
            case 2:
                return AgentCreateViewModel.clearMbtiAnswers((AgentUiState) state);
            case 3:
                return AgentCreateViewModel.startUpload((AgentOperationState) state);
            case 4:
                return AgentCreateViewModel.showSecondaryOverlay((AgentUiState) state);
            case 5:
                return AgentCreateViewModel.resetUiFlags((AgentUiState) state);
            case 6:
                return AgentCreateViewModel.clearConstellationDialog((AgentUiState) state);
            case 7:
                return AgentCreateViewModel.showPrimaryOverlay((AgentUiState) state);
            case 8:
                return AgentCreateViewModel.clearLoadingState((AgentUiState) state);
            case 9:
                return AgentCreateViewModel.showExitFlag((AgentUiState) state);
            case 10:
                return AgentCreateViewModel.showPickerFlag((AgentUiState) state);
            case 11:
                return AgentCreateViewModel.showPickerDialog((AgentUiState) state);
            case 12:
                return AgentCreateViewModel.clearPickerFlag((AgentUiState) state);
            case 13:
                return AgentCreateViewModel.showExitConfirm((AgentUiState) state);
            case 14:
                return AgentCreateViewModel.clearOperationMessages((AgentOperationState) state);
            case 15:
                return AgentCreateViewModel.showAuxFlag((AgentUiState) state);
            case 16:
                return AgentCreateViewModel.clearAuxFlag((AgentUiState) state);
            case 17:
                return AgentCreateViewModel.hideMbtiDialogState((AgentUiState) state);
            case 18:
                // Kinds 18 and 20 are the only ones taking AgentBasicInfo and AgentConfigInfo
                // respectively.
                return AgentCreateViewModel.resetBasicInfo((AgentBasicInfo) state);
            case 19:
                return AgentCreateViewModel.clearUploadState((AgentOperationState) state);
            case 20:
                return AgentCreateViewModel.resetConfig((AgentConfigInfo) state);
            case 21:
                return AgentCreateViewModel.markAgentCodeValidated((AgentOperationState) state);
            case 22:
                // Kinds 22 and 23 are the forward and backward MBTI step reducers, both on
                // AgentUiState.
                return AgentCreateViewModel.advanceMbtiStep((AgentUiState) state);
            case 23:
                return AgentCreateViewModel.previousMbtiStep((AgentUiState) state);
            case 24:
                return AgentCreateViewModel.startLoading((AgentOperationState) state);
            case 25:
                return AgentCreateViewModel.clearAgentCodeErrors((AgentOperationState) state);
            case 26:
                // Kinds 26 and 27 take the full AgentCreateState, so passing a slice throws
                // ClassCastException; for example, kind 99 also reaches markChanged(state).
                return AgentCreateViewModel.clearHasChanges((AgentCreateState) state);
            default:
                return AgentCreateViewModel.markChanged((AgentCreateState) state);
        }
    }
}
