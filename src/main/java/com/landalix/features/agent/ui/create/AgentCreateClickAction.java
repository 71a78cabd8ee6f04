/*
 * Holds a view model and an index, and on invoke runs one no-argument action on that view model.
 * This lets one class serve as the click handler for many controls on the agent create screen.
 * Each branch passes the captured view model as its only argument and returns whatever the target
 * returns.
 */
package com.landalix.features.agent.ui.create;

import kotlin.jvm.functions.Function0;

/* Shared click lambda; index selects which action runs on the view model. */
public final class AgentCreateClickAction implements Function0 {
    public final AgentCreateViewModel viewModel;
    /**
     * Fixed at construction. Values 0 to 16 pick a specific target, and any other value, negatives
     * included, falls to the default branch.
     */
    public final int index;

    public AgentCreateClickAction(AgentCreateViewModel vm, int index) {
        this.viewModel = vm;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        AgentCreateViewModel vm = this.viewModel;
        switch (index) {
            case 0:
                // Indices 0 and 1 route to helpers on
                // AgentCreateScreenKt$AgentCreateContent$2$2$16 rather than on
                // AgentCreateScreenKt.
                return AgentCreateScreenKt$AgentCreateContent$2$2$16.showAgentVisibilityDialog(vm);
            case 1:
                return AgentCreateScreenKt$AgentCreateContent$2$2$16.showCreatorVisibilityDialog(vm);
            case 2:
                return AgentCreateScreenKt.openAIModelDialog(vm);
            case 3:
                return AgentCreateScreenKt.onShowDatePicker(vm);
            case 4:
                return AgentCreateScreenKt.showMbtiDialog(vm);
            case 5:
                return AgentCreateScreenKt.dismissAIModelDialog(vm);
            case 6:
                return AgentCreateScreenKt.hideDatePicker(vm);
            case 7:
                return AgentCreateScreenKt.hideConstellationDialog(vm);
            case 8:
                return AgentCreateScreenKt.dismissExitConfirmDialog(vm);
            case 9:
                return AgentCreateScreenKt.confirmExit(vm);
            case 10:
                return AgentCreateScreenKt.nextMbtiQuestion(vm);
            case 11:
                return AgentCreateScreenKt.previousMbtiQuestion(vm);
            case 12:
                return AgentCreateScreenKt.completeMbtiTest(vm);
            case 13:
                return AgentCreateScreenKt.hideMbtiDialog(vm);
            case 14:
                return AgentCreateScreenKt.dismissAgentVisibilityDialog(vm);
            case 15:
                return AgentCreateScreenKt.dismissCreatorVisibilityDialog(vm);
            case 16:
                // Index 16 and the default call static AgentCreateViewModel methods instead of
                // screen helpers; for example, index 17 or -1 runs startLoadingState(vm).
                return AgentCreateViewModel.markUploadStarted(vm);
            default:
                return AgentCreateViewModel.startLoadingState(vm);
        }
    }
}
