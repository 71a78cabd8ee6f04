/*
 * Pairs a stored int with one incoming argument and passes both to one of eight functions chosen
 * by kind. Three agent grid span functions receive a LazyGridItemSpanScope, and the shimmer grid
 * builder receives a LazyGridScope. Four view-model update functions each receive a state object
 * of their own type. The argument is cast per kind, so a caller must pass data of the type its
 * kind expects, or invoke throws ClassCastException.
 */
package com.landalix.features.agent.ui.components;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

import com.landalix.features.agent.ui.create.AgentCreateViewModel;
import com.landalix.features.agent.ui.create.AgentInteractionInfo;
import com.landalix.features.chat.domain.entity.ChatDetailSettings;
import com.landalix.features.chat.ui.settings.ChatInstructionsState;
import com.landalix.features.chat.ui.settings.ChatInstructionsViewModel;
import com.landalix.features.chat.ui.settings.ChatSettingsViewModel;
import com.landalix.features.pay.ui.transaction.TransactionHistoryState;
import com.landalix.features.pay.ui.transaction.TransactionHistoryViewModel;
import kotlin.jvm.functions.Function1;

/** One-argument callback that forwards the captured int and its argument by kind. */
public final class SpanScopeDispatch implements Function1 {

    public final int kind;
    /**
     * Always passed first to the target, and its meaning is up to that target.
     */
    public final int index;

    public SpanScopeDispatch(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public Object invoke(Object data) {
        return switch (kind) {
            case 0 -> AgentGridListKt.headerItemSpan(index, (LazyGridItemSpanScope) data);
            case 1 -> AgentGridListKt.agentItemSpan(index, (LazyGridItemSpanScope) data);
            case 2 -> AgentGridListKt.emptyItemSpan(index, (LazyGridItemSpanScope) data);
            case 3 -> AgentGridListShimmerKt.buildGridItems(index, (LazyGridScope) data);
            case 4 -> AgentCreateViewModel.updateInteractionInfo(index, (AgentInteractionInfo) data);
            case 5 -> ChatInstructionsViewModel.updateInstructionsState(index, (ChatInstructionsState) data);
            case 6 -> ChatSettingsViewModel.updateDetailSettings(index, (ChatDetailSettings) data);
            // Every kind above 6, and any negative kind, reaches updateHistoryState.
            default -> TransactionHistoryViewModel.updateHistoryState(index, (TransactionHistoryState) data);
        };
    }
}
