package com.landalix.features.chat.ui.settings

/**
 * Événements UI pour l'écran des paramètres du bond
 */
sealed class BondSettingsUiEvent {
  /**
   * Carries no payload, so one shared instance serves every back request.
   */
  data object NavigateBack : BondSettingsUiEvent()
}
