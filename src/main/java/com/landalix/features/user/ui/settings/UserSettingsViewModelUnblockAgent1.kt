package com.landalix.features.user.ui.settings

import com.landalix.core.common.api.i18n.getOperationMessage
import com.landalix.core.common.api.result.Result
import com.landalix.core.ui.toast.ToastManager

/**
 * Déblocage d'un agent: en cas de réussite, retire l'agent de la liste,
 * affiche un toast et recharge la liste; en cas d'erreur, mémorise le
 * message et recharge la liste.
 */
internal class UserSettingsViewModelUnblockAgent1 {
    companion object {
        suspend fun unblockAgent(
            viewModel: UserSettingsViewModel,
            agentId: String,
        ) {
            // toLong() throws NumberFormatException for a non-numeric agentId, before the service
            // is called or the state is touched.
            val result = viewModel.agentBlockService.unblockAgent(agentId.toLong())
            // Result.Loading changes nothing here: no state update, no toast and no reload.
            when (result) {
                is Result.Success -> {
                    viewModel.updateState { removeBlockedAgent(it, agentId) }
                    ToastManager.success(getOperationMessage(viewModel.i18n, "unblock", true))
                    // The list is reloaded on success too, after the local removal and the toast.
                    viewModel.loadBlockedAgents()
                }
                is Result.Error -> {
                    // On error the list is still reloaded, after the message is stored.
                    viewModel.updateState { withErrorMessage(it, result) }
                    viewModel.loadBlockedAgents()
                }
                is Result.Loading -> Unit
            }
        }

        // Retire l'agent débloqué (comparaison sur agentId.toString()) et
        // renseigne les deux champs suivant blockedAgents (true, agentId)
        fun removeBlockedAgent(
            state: UserSettingsState,
            agentId: String,
        ): UserSettingsState = state.copy(
            state.component1(),
            state.component2(),
            state.blockedAgents.filterNot { it.agentId.toString() == agentId },
            true,
            agentId,
        )

        // Result.Error de unblockAgent: message de l'exception dans errorMessage
        fun withErrorMessage(
            state: UserSettingsState,
            result: Result.Error,
        ): UserSettingsState = state.copy(errorMessage = result.exception.message)
    }
}
