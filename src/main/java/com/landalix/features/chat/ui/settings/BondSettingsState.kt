package com.landalix.features.chat.ui.settings

import com.landalix.features.chat.domain.entity.AgentInfo
import com.landalix.features.chat.domain.entity.BondsSettings

/**
 * State for the Bond settings screen
 */
data class BondSettingsState(
    val isLoading: Boolean = false,
    val contextId: String = "", // Pas de GUID par défaut
    val agentInfo: AgentInfo? = null,
    val userAvatarUrl: String? = null, // URL de l'avatar utilisateur
    val bondSettings: BondsSettings = BondsSettings(null, null, null, null),
    val originalSettings: BondsSettings = BondsSettings(null, null, null, null),
    val error: String? = null,
    val isSaving: Boolean = false,
)
