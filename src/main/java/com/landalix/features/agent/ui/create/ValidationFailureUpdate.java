/*
 * Captures one untyped target and, on invoke, passes it with the argument to one of ten handlers
 * chosen by kind. The handlers cover the save validation error state, tag removal and input
 * updates on the tag screen, and avatar, load, example, mode and category updates on agent state.
 * Each branch casts target and argument to the types its handler takes, so kind and target must be
 * chosen together.
 */
package com.landalix.features.agent.ui.create;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.landalix.core.common.api.result.SiyaException;
import com.landalix.core.storage.api.FileUploadResult;
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class ValidationFailureUpdate implements Function1 {

    public final Object target;
    /**
     * Values 0 to 8 select named handlers; any other value reaches withCategoryItem, which needs
     * an AgentCategoryItem target and an AgentCategoryInfo argument.
     */
    public final int kind;

    public ValidationFailureUpdate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state) {
        switch (kind) {
            case 0:
                return AgentCreateViewModel$saveAgent$1.validationErrorState(
                        (ValidationResult) target,
                        (AgentOperationState) state);
            case 1:
                // Kinds 1 and 2 receive a tag index or text rather than a state. Kind 1 unboxes an
                // Integer, so null throws NullPointerException, and kind 2 takes a String.
                return TagSelectScreenKt$TagSelectScreen$2.removeTopTag(
                        (SnapshotStateList) target,
                        ((Integer) state).intValue());
            case 2:
                return TagSelectScreenKt$TagSelectScreen$2.updateInputTag(
                        (MutableState) target,
                        (String) state);
            case 3:
                return AgentCreateViewModel.withAvatarUrl(
                        (FileUploadResult) target,
                        (AgentBasicInfo) state);
            case 4:
                return AgentCreateViewModel.withAvatarFile(
                        (File) target,
                        (AgentBasicInfo) state);
            case 5:
                return AgentCreateViewModel.withLoadError(
                        (SiyaException) target,
                        (AgentOperationState) state);
            case 6:
                // Kinds 6 and 8 are the only ones applied to the whole AgentCreateState.
                return AgentCreateViewModel.applyLoadedData(
                        (AgentCreateData) target,
                        (AgentCreateState) state);
            case 7:
                return AgentCreateViewModel.withAddedExample(
                        (ConversationExample) target,
                        (AgentInteractionInfo) state);
            case 8:
                return AgentCreateViewModel.withMode(
                        (AgentCreateMode) target,
                        (AgentCreateState) state);
            default:
                return AgentCreateViewModel.withCategoryItem(
                        (AgentCategoryItem) target,
                        (AgentCategoryInfo) state);
        }
    }
}
