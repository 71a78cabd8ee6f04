/*
 * Routes one value to the agent create view model, choosing the target by kind. Kinds 0 to 12 call
 * AgentCreateScreenKt helpers for form edits such as temperature, thinking type, avatar file,
 * birthday, greeting and conversation examples. Kinds 13 and up call AgentCreateViewModel handlers
 * for upload results, upload errors, operation state, loaded data and data errors. The value is
 * cast per kind, so each caller must pass the type its kind expects.
 */
package com.landalix.features.agent.ui.create;

import com.landalix.core.common.api.result.SiyaException;
import com.landalix.core.storage.api.FileUploadResult;
import com.landalix.features.shared.domain.models.AIModel;
import com.landalix.features.shared.domain.models.ThinkingType;

import java.io.File;
import kotlin.jvm.functions.Function1;

/** One-argument callback that forwards its value together with the captured view model by kind. */
public final class ViewModelCallback implements Function1 {

    public final int kind;
    public final AgentCreateViewModel model;

    public ViewModelCallback(AgentCreateViewModel model, int kind) {this.kind = kind;this.model = model;}

    @Override
    public Object invoke(Object value) {
        return switch (kind) {
            case 0 -> AgentCreateScreenKt.updateTemperature(model, (Float) value);
            case 1 -> AgentCreateScreenKt.updateThinkingType(model, (ThinkingType) value);
            case 2 -> AgentCreateScreenKt.selectAvatarFile(model, (File) value);
            case 3 -> AgentCreateScreenKt.updateOccupation(model, (String) value);
            case 4 -> AgentCreateScreenKt.showConstellationDialog(model, (ConstellationType) value);
            case 5 -> AgentCreateScreenKt.updateDescription(model, (String) value);
            case 6 -> AgentCreateScreenKt.selectAIModel(model, (AIModel) value);
            case 7 -> AgentCreateScreenKt.updateBirthday(model, (K4.s_2) value);
            case 8 -> AgentCreateScreenKt.updateCreatorVisibility(model, (Integer) value);
            case 9 -> AgentCreateScreenKt.updateScenario(model, (String) value);
            case 10 -> AgentCreateScreenKt.updateGreeting(model, (String) value);
            case 11 -> AgentCreateScreenKt.addConversationExample(model, (ConversationExample) value);
            case 12 -> AgentCreateScreenKt.removeConversationExample(model, (Integer) value);
            case 13 -> AgentCreateViewModel.onFileUploaded(model, (FileUploadResult) value);
            case 14 -> AgentCreateViewModel.onUploadError(model, (SiyaException) value);
            case 15 -> AgentCreateViewModel.onOperationState(model, (AgentOperationState) value);
            case 16 -> AgentCreateViewModel.onCreateDataLoaded(model, (AgentCreateData) value);
            // Reached for kind 17 and any kind not listed. Kinds 14 and 17 both take a
            // SiyaException but go to different handlers, onUploadError and onDataError, so the
            // kind alone decides which error path runs.
            default -> AgentCreateViewModel.onDataError(model, (SiyaException) value);
        };
    }
}
