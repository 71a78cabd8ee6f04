/*
 * Captures two untyped values and, on invoke, casts them together with the single argument for one
 * of nine branches. The branches cover save error and exception states, tag and visibility
 * selection, screen entry, constellation choice, and applying an agent, model or category to
 * state. The argument type changes with kind, so kind and captured values must be set together.
 */
package com.landalix.features.agent.ui.create;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.result.Result;
import com.landalix.features.shared.domain.models.AIModel;
import com.landalix.features.shared.domain.models.Agent;
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SaveFailureUpdate implements Function1 {

    public final int kind;
    public final Object first;
    /**
     * Both values are stored as Object; their types and their position in the target call depend
     * on kind.
     */
    public final Object second;

    public SaveFailureUpdate(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 5 and stores tags as first and the view model as second. Invoke then passes them
     * to selectAgentVisibility in reversed order, view model before list.
     */
    public SaveFailureUpdate(AgentCreateViewModel vm, List tags) {
        this(5, tags, vm);
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (kind) {
            case 0:
                return AgentCreateViewModel$saveAgent$1.resultErrorState(
                        (Result.Error) first,
                        (AgentCreateViewModel) second,
                        (AgentOperationState) receiver);
            case 1:
                return AgentCreateViewModel$saveAgent$1.exceptionState(
                        (Exception) first,
                        (AgentCreateViewModel) second,
                        (AgentOperationState) receiver);
            // Kinds 2 and 5 treat the argument as a boxed Integer and unbox it, so a null argument
            // throws NullPointerException.
            case 2:
                return TagSelectScreenKt$TagSelectScreen$2.selectRecommendTag(
                        (SnapshotStateList) first,
                        (SnapshotStateList) second,
                        ((Integer) receiver).intValue());
            case 3:
                return AgentCreateScreenKt.onScreenEntered(
                        (Logger) first,
                        (AgentCreateMode) second,
                        (DisposableEffectScope) receiver);
            case 4:
                return AgentCreateScreenKt.onConstellationSelected(
                        (ConstellationType) first,
                        (AgentCreateViewModel) second,
                        (ConstellationState) receiver);
            case 5:
                return AgentCreateScreenKt.selectAgentVisibility(
                        (AgentCreateViewModel) second,
                        (List) first,
                        ((Integer) receiver).intValue());
            // Kinds 6 to 8 take the AgentCreateViewModel as second and apply an agent, model or
            // category item. Kind 6 receives the whole AgentCreateState; kind 7 and the default
            // receive an AgentConfigInfo.
            case 6:
                return AgentCreateViewModel.applyAgentToState(
                        (Agent) first,
                        (AgentCreateViewModel) second,
                        (AgentCreateState) receiver);
            case 7:
                return AgentCreateViewModel.withSelectedModel(
                        (AIModel) first,
                        (AgentCreateViewModel) second,
                        (AgentConfigInfo) receiver);
            default:
                return AgentCreateViewModel.withCategoryDefaults(
                        (AgentCategoryItem) first,
                        (AgentCreateViewModel) second,
                        (AgentConfigInfo) receiver);
        }
    }
}
