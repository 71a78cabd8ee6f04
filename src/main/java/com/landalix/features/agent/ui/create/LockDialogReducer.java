/*
 * Captures one boolean and passes it, with a cast state object, to a static with-method on one of
 * five view models, chosen by kind. The five cover agent creation, agent detail, chat settings,
 * transaction history and user settings. The method's result is returned.
 */
package com.landalix.features.agent.ui.create;

import com.landalix.features.agent.ui.detail.AgentDetailState;
import com.landalix.features.agent.ui.detail.AgentDetailViewModel;
import com.landalix.features.chat.domain.entity.ChatDetailSettings;
import com.landalix.features.chat.ui.settings.ChatSettingsViewModel;
import com.landalix.features.pay.ui.transaction.TransactionHistoryState;
import com.landalix.features.pay.ui.transaction.TransactionHistoryViewModel;
import com.landalix.features.user.ui.settings.UserSettingsState;
import com.landalix.features.user.ui.settings.UserSettingsViewModel;

import kotlin.jvm.functions.Function1;

/* Shared state reducer taking a captured boolean; kind selects the target state. */
public final class LockDialogReducer implements Function1 {
    public final int kind;
    /**
     * The same value goes unchanged to every branch; for example, kind 6 with true calls
     * withMuted(true, settings).
     */
    public final boolean value;

    public LockDialogReducer(boolean value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state) {
        // Kinds 0 to 2 take AgentUiState, 3 takes AgentOperationState, 4 takes AgentDetailState, 5
        // to 9 take ChatDetailSettings, 10 takes TransactionHistoryState, and 11 plus the default
        // take UserSettingsState.
        switch (kind) {
            case 0:
                return AgentCreateViewModel.withLoading(value, (AgentUiState) state);
            case 1:
                return AgentCreateViewModel.withRefreshing(value, (AgentUiState) state);
            case 2:
                return AgentCreateViewModel.withDialogVisible(value, (AgentUiState) state);
            case 3:
                return AgentCreateViewModel.withOperationLoading(value, (AgentOperationState) state);
            case 4:
                return AgentDetailViewModel.withDetailLoading(value, (AgentDetailState) state);
            case 5:
                return ChatSettingsViewModel.withPinned(value, (ChatDetailSettings) state);
            case 6:
                return ChatSettingsViewModel.withMuted(value, (ChatDetailSettings) state);
            case 7:
                return ChatSettingsViewModel.withNotificationsEnabled(value, (ChatDetailSettings) state);
            case 8:
                return ChatSettingsViewModel.withVoiceEnabled(value, (ChatDetailSettings) state);
            case 9:
                return ChatSettingsViewModel.withMemoryEnabled(value, (ChatDetailSettings) state);
            case 10:
                return TransactionHistoryViewModel.withLoadingMore(value, (TransactionHistoryState) state);
            case 11:
                return UserSettingsViewModel.withPushEnabled(value, (UserSettingsState) state);
            default:
                // Kind 12 and every unmatched value, negatives included, reach
                // withSettingsLoading, so they need a UserSettingsState.
                return UserSettingsViewModel.withSettingsLoading(value, (UserSettingsState) state);
        }
    }
}
