/*
 * Holds the editable bond settings for one chat context, along with the agent and user avatar
 * shown beside them. loadBondSettings fills the shared state from UserCenter and ChatRepository.
 * The four update methods change only the local bondSettings copy. saveSettings and releaseBond
 * then write to the repository and report the result through ToastManager. Both writes send
 * currentState.contextId, so they rely on loadBondSettings having stored a context first.
 * originalSettings tracks the last value the server confirmed, and bondSettings tracks the form.
 */
package com.landalix.features.chat.ui.settings

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.mvi.SimpleViewModel
import com.landalix.core.common.api.result.Result
import com.landalix.core.res.AppResources
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.chat.domain.entity.AgentInfo
import com.landalix.features.chat.domain.entity.BondsSettings
import com.landalix.features.chat.domain.repository.ChatRepository
import com.landalix.features.shared.domain.services.UserCenter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class BondSettingsViewModel @Inject constructor(
    private val chatRepository: ChatRepository,
    private val userCenter: UserCenter,
    private val i18n: I18nProvider,
    private val logger: Logger
) : SimpleViewModel<BondSettingsState>(BondSettingsState()) {
    
    /** One-shot UI events. */
    private val _uiEvent = MutableSharedFlow<BondSettingsUiEvent>()
    val uiEvent: SharedFlow<BondSettingsUiEvent> = _uiEvent.asSharedFlow()
    
    /**
     * Load relationship settings for [contextId].
     */
    fun loadBondSettings(contextId: String) {
        launch {
            // The contextId is stored before any network call so that later saves target it. Any
            // earlier error is cleared so a failed retry does not show a stale message.
            updateState {
                copy(
                    isLoading = true,
                    contextId = contextId,
                    error = null
                )
            }
            
            // Load user avatar with log
            logger.d("BondSettings: 开始获取用户头像")
            // The avatar is read before the repository calls but written to state only in the
            // success branch. If the settings load fails, userAvatarUrl is not updated.
            val userAvatarUrl = userCenter.userDisplayAvatarUrl
            logger.d("BondSettings: userAvatarUrl = $userAvatarUrl")
            
            // The calls run one after another. Agent info is requested only after the settings
            // load succeeds, so a settings failure skips the agent lookup entirely.
            val bondSettingsResult = chatRepository.getBondSettings(contextId)
            
            when (bondSettingsResult) {
                is Result.Success -> {
                    // 通过 contextId 获取智能体信息
                    val agentInfoResult = chatRepository.getAgentInfoForContext(contextId)
                    
                    // An agent lookup failure does not fail the load: the screen still loads with
                    // agentInfo null. category is left empty, and a null description becomes
                    // an empty customRole.
                    val agentInfo: AgentInfo? = when (agentInfoResult) {
                        is Result.Success -> {
                            val agent = agentInfoResult.data
                            // The repository's agent type is copied field by field into the
                            // screen's AgentInfo. For example, a null description becomes
                            // customRole "".
                            AgentInfo(
                                id = agent.id,
                                name = agent.name,
                                avatarUrl = agent.avatarUrl,
                                category = "",
                                customRole = agent.description ?: ""
                            )
                        }
                        is Result.Error -> null
                        is Result.Loading -> null
                    }
                    
                    logger.d("BondSettings: 更新状态 - agentInfo=${agentInfo?.name}, userAvatarUrl=$userAvatarUrl")
                    
                    // Both copies start equal. originalSettings holds the last server-confirmed
                    // value that the edited form can be compared against.
                    updateState {
                        copy(
                            isLoading = false,
                            agentInfo = agentInfo,
                            userAvatarUrl = userAvatarUrl,
                            bondSettings = bondSettingsResult.data,
                            originalSettings = bondSettingsResult.data,
                            error = null
                        )
                    }
                }
                is Result.Error -> {
                    // Only isLoading and error change here, so any bondSettings, originalSettings
                    // and agentInfo from an earlier load stay on screen. The fixed fallback text
                    // is used when the exception carries no message.
                    updateState {
                        copy(
                            isLoading = false,
                            error = bondSettingsResult.exception.message ?: "加载羁绊设定失败"
                        )
                    }
                }
                is Result.Loading -> {
                    // 继续加载
                }
            }
        }
    }
    
    /**
     * First-meeting snapshot. Blank input is stored as null.
     */
    fun updateFirstMeeting(content: String) {
        // ifBlank turns "" or "   " into null, so clearing the field removes the value instead of
        // storing whitespace. originalSettings is untouched, so the form differs from the
        // confirmed value until saveSettings succeeds. The same rule applies to the three update
        // methods below.
        updateState {
            copy(
                bondSettings = bondSettings.copy(
                    ourFirstMeeting = content.ifBlank { null }
                )
            )
        }
    }
    
    /**
     * How the user likes to be addressed.
     */
    fun updateMyName(content: String) {
        updateState {
            copy(
                bondSettings = bondSettings.copy(
                    myName = content.ifBlank { null }
                )
            )
        }
    }
    
    /**
     * Memorable moments.
     */
    fun updateUnforgettableMoments(content: String) {
        updateState {
            copy(
                bondSettings = bondSettings.copy(
                    unforgettableMoments = content.ifBlank { null }
                )
            )
        }
    }
    
    /**
     * Free-form notes.
     */
    fun updateMore(content: String) {
        updateState {
            copy(
                bondSettings = bondSettings.copy(
                    more = content.ifBlank { null }
                )
            )
        }
    }
    
    /**
     * Clear bond settings on the server and reset the form.
     */
    fun releaseBond() {
        // Unlike loadBondSettings, this does not touch isLoading. isSaving covers the whole write.
        launch {
            updateState { copy(isSaving = true) }
            
            // All four fields are null. This is the same value the form reaches when every field
            // is blanked through the update methods.
            val emptySettings = BondsSettings(null, null, null, null)
            // This is the contextId recorded by the last loadBondSettings call.
            val currentContextId = currentState.contextId
            val result = chatRepository.saveBondSettings(currentContextId, emptySettings)
            
            when (result) {
                is Result.Success -> {
                    // Both copies are reset together, so the form matches the cleared server state
                    // and has no pending edits.
                    updateState {
                        copy(
                            isSaving = false,
                            bondSettings = emptySettings,
                            originalSettings = emptySettings
                        )
                    }
                    ToastManager.success(i18n.getString(AppResources.string.bond_release_success))
                }
                is Result.Error -> {
                    // On failure the form keeps whatever the user had. Only the saving flag is
                    // dropped.
                    updateState {
                        copy(isSaving = false)
                    }
                    // The toast text is the localized failure prefix, a colon, then the exception
                    // message.
                    ToastManager.error("${i18n.getString(AppResources.string.error_failed)}: ${result.exception.message}")
                }
                is Result.Loading -> {
                    // 继续保存
                }
            }
        }
    }
    
    /**
     * Sends the whole form, not just the changed fields, for the stored contextId.
     */
    fun saveSettings() {
        launch {
            updateState { copy(isSaving = true) }
            
            val currentContextId = currentState.contextId
            // The form is read once, before the repository call, and that snapshot is what gets
            // sent.
            val bondSettings = currentState.bondSettings
            val result = chatRepository.saveBondSettings(currentContextId, bondSettings)
            
            when (result) {
                is Result.Success -> {
                    // Only originalSettings changes on success, and it takes the form's current
                    // bondSettings.
                    updateState {
                        copy(
                            isSaving = false,
                            originalSettings = this.bondSettings
                        )
                    }
                    ToastManager.success(i18n.getString(AppResources.string.bond_save_success))
                }
                is Result.Error -> {
                    // The edits stay in the form, and originalSettings keeps the last confirmed
                    // value.
                    updateState {
                        copy(isSaving = false)
                    }
                    ToastManager.error("${i18n.getString(AppResources.string.save_failed)}: ${result.exception.message}")
                }
                is Result.Loading -> {
                    // 继续保存
                }
            }
        }
    }
    
    /**
     * Resets only the load error field. Save and release failures are reported by toast and never
     * set error.
     */
    fun clearError() {
        updateState { copy(error = null) }
    }
}
