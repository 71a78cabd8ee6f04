/*
 * Loads, edits and saves the chat bubble theme for one conversation. loadThemeSettings fetches
 * agent info, then chat detail, then the stored theme, and writes all of it into the state.
 * selectTheme and resetTheme change only the in-memory currentTheme. saveTheme persists that theme
 * under the contextId stored by the last load. One-off outcomes (a message or a request to go
 * back) travel on uiEvent rather than in the state.
 */
package com.landalix.features.chat.ui.settings

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.mvi.SimpleViewModel
import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R
import com.landalix.features.chat.domain.entity.ChatDetailSettings
import com.landalix.features.chat.domain.entity.ChatTheme
import com.landalix.features.chat.domain.repository.ChatRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class ThemeSettingsViewModel @Inject constructor(
    private val chatRepository: ChatRepository,
    private val i18n: I18nProvider,
) : SimpleViewModel<ThemeSettingsState>(ThemeSettingsState()) {

    /**
     * Built with no replay and no buffer, so emit suspends until subscribers take the event, and
     * an event emitted while nobody collects is lost.
     */
    private val _uiEvent = MutableSharedFlow<ThemeSettingsUiEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    fun loadThemeSettings(contextId: String) {
        launch {
            updateState {
                // The contextId stored here is the one saveTheme later writes to, so a load must
                // come before a save. Clearing error stops an old failure from showing during the
                // new load.
                copy(isLoading = true, contextId = contextId, error = null)
            }

            // Load agent info by contextId
            val result = chatRepository.getAgentInfoForContext(contextId)
            when (result) {
                is Result.Success -> {
                    // Load chat detail settings
                    var chatSettings: ChatDetailSettings? = null
                    // A failed detail lookup is tolerated: chatSettings stays null and loading
                    // continues to the theme.
                    val detailResult = chatRepository.getChatDetail(contextId)
                    if (detailResult is Result.Success) {
                        chatSettings = detailResult.data.settings
                    }

                    // Load theme for this chat
                    val themeResult = chatRepository.getChatTheme(contextId)
                    // The three repository calls run one after another, so the theme is requested
                    // only after agent info succeeded and the detail call finished.
                    when (themeResult) {
                        is Result.Success -> {
                            updateState {
                                copy(
                                    isLoading = false,
                                    agentInfo = result.data,
                                    chatSettings = chatSettings,
                                    currentTheme = themeResult.data,
                                    error = null
                                )
                            }
                        }
                        is Result.Error -> {
                            // currentTheme is not touched, so it keeps whatever the state held
                            // before, while agent info and settings are still shown next to the
                            // error.
                            updateState {
                                copy(
                                    isLoading = false,
                                    agentInfo = result.data,
                                    chatSettings = chatSettings,
                                    error = themeResult.exception.message
                                        ?: i18n.getString(R.string.theme_load_settings_failed)
                                )
                            }
                        }
                        else -> {}
                    }
                }
                is Result.Error -> {
                    // Neither detail nor theme is requested on this path, and agentInfo keeps its
                    // previous value.
                    updateState {
                        copy(
                            isLoading = false,
                            error = result.exception.message
                                ?: i18n.getString(R.string.theme_load_agent_info_failed)
                        )
                    }
                }
                else -> {}
            }
        }
    }

    fun selectTheme(theme: ChatTheme) {
        // Nothing is persisted here; the choice is lost unless saveTheme runs afterwards.
        updateState { copy(currentTheme = theme) }
    }

    fun resetTheme() {
        // The reset is local only, like selectTheme; saveTheme must still be called to store the
        // default.
        updateState { copy(currentTheme = getDefaultTheme()) }
        launch {
            // Runs in its own launch because emit can suspend while no collector is ready, and the
            // state change above has already happened.
            _uiEvent.emit(
                ThemeSettingsUiEvent.ShowMessage(i18n.getString(R.string.theme_reset_default))
            )
        }
    }

    fun saveTheme() {
        launch {
            // The saved values come from currentState, not from arguments, so they reflect the
            // last load and the last select or reset.
            updateState { copy(isSaving = true) }
            println("🎨 Saving theme: contextId=${currentState.contextId}, themeId=${currentState.currentTheme.id}")
            println("🎨 Theme colors: agent=${currentState.currentTheme.agentBubbleColor}, user=${currentState.currentTheme.userBubbleColor}")

            val result = chatRepository.saveChatTheme(
                currentState.contextId,
                currentState.currentTheme
            )

            // isSaving is cleared before NavigateBack is emitted, so the screen is no longer
            // marked as saving when it leaves.
            if (result is Result.Success) {
                println("🎨 Theme saved successfully")
                updateState { copy(isSaving = false) }

                // Send navigation back event to return to previous screen
                _uiEvent.emit(ThemeSettingsUiEvent.NavigateBack)
            } else if (result is Result.Error) {
                println("🎨 Failed to save theme: ${result.exception.message}")
                // The repository's exception message is passed into the template, and an empty
                // string is used when it is null.
                updateState {
                    copy(
                        isSaving = false,
                        error = i18n.getString(
                            R.string.theme_save_failed,
                            result.exception.message ?: ""
                        )
                    )
                }
            }
        }
    }

    fun clearError() {
        updateState { copy(error = null) }
    }
}
