/*
 * Drives a username setup screen. On creation it loads the current username from the token
 * manager. On each edit it validates locally, then after a 500 ms pause asks the API whether the
 * name is available. Saving sends a profile update carrying only the username; if the server
 * reports a name different from the one in the token, it forces a token refresh, runs user-data
 * migration, refreshes user data and navigates home. The shown code changes state only through
 * updateState and navigates through sendEffect, and availability replies are dropped once the
 * field no longer holds the name they were asked about.
 */
package com.landalix.features.user.ui.username

import androidx.lifecycle.viewModelScope
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.migration.UserDataMigrationService
import com.landalix.core.common.api.mvi.BaseViewModel
import com.landalix.core.common.api.utils.ValidationUtils
import com.landalix.core.network.api.TokenManager
import com.landalix.core.network.api.TokenRefreshService
import com.landalix.core.res.R
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.shared.data.repository.UserRepository
import com.landalix.features.user.data.api.UserApi
import com.landalix.features.user.data.dto.UserProfileUpdateRequestDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Username Setup ViewModel - MVI pattern
 * 
 * Responsibilities:
 * - Load initial username from the token manager
 * - Validate username (local + API)
 * - Save username to backend via API
 * - Handle username changes and trigger migration
 * - Emit effects for navigation
 */
@HiltViewModel
class UsernameSetupViewModel @Inject constructor(
    private val userApi: UserApi,
    private val tokenManager: TokenManager,
    private val tokenRefreshService: TokenRefreshService,
    private val userRepository: UserRepository,
    private val migrationService: UserDataMigrationService,
    private val i18n: I18nProvider,
    private val logger: Logger
) : BaseViewModel<UsernameSetupState, UsernameSetupEvent, UsernameSetupEffect>(UsernameSetupState()) {
    
    /**
     * Holds only the debounce coroutine started by updateUsername. The API call runs in a separate
     * coroutine launched by validateAndCheckUsername, so cancelling this job stops a check only
     * while it is still waiting out its delay.
     */
    private var usernameCheckJob: Job? = null
    
    init {
        // Dispatching here means the field is filled as soon as the view model exists, before the
        // screen sends any event.
        onEvent(UsernameSetupEvent.LoadInitialData)
    }
    
    override fun onEvent(event: UsernameSetupEvent) {
        when (event) {
            is UsernameSetupEvent.LoadInitialData -> loadInitialData()
            is UsernameSetupEvent.UpdateUsername -> updateUsername(event.username)
            is UsernameSetupEvent.SaveAndContinue -> saveAndContinue()
            is UsernameSetupEvent.ClearError -> updateState { copy(error = null) }
        }
    }
    
    /**
     * Load initial data from the token manager
     */
    private fun loadInitialData() {
        // Set synchronously, before the coroutine starts, so the loading flag is visible at once.
        updateState { copy(isLoading = true) }
        
        viewModelScope.launch {
            try {
                // Try to get username from JWT token
                val currentUsername = tokenManager.getUsername() ?: ""
                
                // The username is written even when empty, so a token without a name shows an
                // empty field and skips the check below.
                updateState {
                    copy(
                        isLoading = false,
                        username = currentUsername
                    )
                }
                
                // If there's already a username, validate it
                if (currentUsername.isNotBlank()) {
                    // A prefilled name goes straight to the availability check with no debounce,
                    // so it can become validated without the user typing anything.
                    validateAndCheckUsername(currentUsername)
                }
            } catch (e: Exception) {
                // Any exception from the token manager lands here; the username in state is left
                // unchanged and only the error and loading flag are set.
                logger.e(e, "Failed to load initial data")
                updateState {
                    copy(
                        isLoading = false,
                        error = i18n.getString(R.string.user_error_load_data)
                    )
                }
            }
        }
    }
    
    /**
     * Save and continue
     */
    private fun saveAndContinue() {
        // This snapshot is taken before launching, so the request sends this username even if the
        // user edits the field while saving.
        val currentState = state.value
        
        // When canContinue is false, nothing is sent; only an error message is set and isSaving
        // stays untouched.
        if (!currentState.canContinue) {
            updateState { copy(error = i18n.getString(R.string.user_correct_errors)) }
            return
        }
        
        // Every branch below resets isSaving, including the exception path.
        updateState { copy(isSaving = true) }
        
        viewModelScope.launch {
            try {
                // Read before the update so it reflects the name held before the change; a null
                // here sends control to the unchanged branch.
                val oldUsername = tokenManager.getUsername()
                
                // Only username is set; every other profile field is passed as null.
                val request = UserProfileUpdateRequestDto(
                    username = currentState.username,
                    name = null,
                    email = null,
                    phone = null,
                    country = null,
                    clientId = null
                )
                
                val response = userApi.updateUserProfile(request)
                
                // Both HTTP success and the body's success flag are required, so an HTTP 200 with
                // success false takes the error branch.
                if (response.isSuccessful && response.body()?.success == true) {
                    val updateData = response.body()?.data
                    // Falls back to the submitted name when the server returns no data;
                    // canModifyUsername then defaults to false.
                    val newUsername = updateData?.username ?: currentState.username
                    val canModifyUsername = updateData?.canModifyUsername ?: false
                    
                    // Check if username actually changed
                    if (oldUsername != null && newUsername != oldUsername) {
                        // Reached, for example, when the old name is "anna" and the new one
                        // "anna_1". An old value of null skips this branch and navigates home
                        // without a refresh or migration.
                        logger.d("UsernameSetup: Username changed from $oldUsername to $newUsername, refreshing JWT token...")
                        
                        // Refresh JWT token with new username
                        val newToken = tokenRefreshService.forceRefreshToken()
                        
                        // A null token means the refresh failed, and migration is not attempted.
                        if (newToken != null) {
                            logger.d("JWT token refreshed successfully")
                            
                            // Trigger migration
                            val migrationResult = migrationService.migrateUserData(newUsername, canModifyUsername)
                            
                            // The migration result has three outcomes here: success navigates
                            // home, error shows a message, and any other variant just clears the
                            // saving flag.
                            when (migrationResult) {
                                is com.landalix.core.common.api.result.Result.Success -> {
                                    // User data is refreshed before the toast and navigation, so
                                    // home opens after the repository refresh has returned.
                                    logger.d("Username setup completed, migration successful")
                                    // Refresh user data
                                    userRepository.refreshUserData()
                                    
                                    updateState { copy(isSaving = false) }
                                    ToastManager.success(i18n.getString(R.string.user_username_setup_success))
                                    sendEffect(UsernameSetupEffect.NavigateToHome)
                                }
                                is com.landalix.core.common.api.result.Result.Error -> {
                                    // No navigation follows, so the user stays on the screen with
                                    // the error shown.
                                    logger.e("Username migration failed: ${migrationResult.exception.message}")
                                    updateState {
                                        copy(
                                            isSaving = false,
                                            error = i18n.getString(R.string.user_error_migration_failed)
                                        )
                                    }
                                }
                                else -> {
                                    // The saving flag is cleared without a message or navigation.
                                    updateState { copy(isSaving = false) }
                                }
                            }
                        } else {
                            // The username is already saved on the server at this point, but
                            // migration has not run.
                            logger.e("UsernameSetup: Failed to refresh token after username change")
                            updateState {
                                copy(
                                    isSaving = false,
                                    error = i18n.getString(R.string.user_error_token_refresh_failed)
                                )
                            }
                        }
                    } else {
                        // Username didn't change, just update state
                        logger.w("Username did not change after update")
                        // This branch also covers a null old username, not only an identical one.
                        updateState { copy(isSaving = false) }
                        sendEffect(UsernameSetupEffect.NavigateToHome)
                    }
                } else {
                    // The server's message is preferred over the localized fallback, and the same
                    // text goes to both state and toast.
                    val errorMessage = response.body()?.message
                        ?: i18n.getString(R.string.user_error_save_failed)
                    updateState { copy(isSaving = false, error = errorMessage) }
                    ToastManager.error(errorMessage)
                }
            } catch (e: Exception) {
                // Exceptions from the update call, the token refresh, migration or the repository
                // refresh all end here with the generic network message.
                logger.e(e, "Failed to save username")
                val errorMessage = i18n.getString(R.string.error_network)
                updateState {
                    copy(
                        isSaving = false,
                        error = errorMessage
                    )
                }
                ToastManager.error(errorMessage)
            }
        }
    }
    
    /**
     * Update username with debounced validation
     */
    private fun updateUsername(username: String) {
        // Each edit clears the validated and checking flags, so an earlier success never carries
        // over to new text.
        updateState {
            copy(
                username = username,
                isUsernameValidated = false,
                isCheckingUsername = false
            )
        }
        
        // Cancel previous job
        usernameCheckJob?.cancel()
        
        // Validate locally first
        val localError = validateUsernameLocally(username)
        // A local error stops before any API call, and the earlier job was already cancelled, so
        // no check stays pending for older text.
        if (localError != null) {
            updateState {
                copy(
                    usernameError = localError
                )
            }
            return
        }
        
        // Debounced API check
        updateState { copy(usernameError = null) }
        usernameCheckJob = viewModelScope.launch {
            // Each keystroke restarts the wait; for example, three characters typed 200 ms apart
            // trigger a single check, 500 ms after the last one.
            delay(500) // Debounce delay
            validateAndCheckUsername(username)
        }
    }
    
    /**
     * Validate and check username availability via API
     */
    private fun validateAndCheckUsername(username: String) {
        // Final local validation
        val localError = validateUsernameLocally(username)
        // Local rules are checked again because loadInitialData calls this directly without
        // running them first.
        if (localError != null) {
            updateState {
                copy(
                    usernameError = localError,
                    isCheckingUsername = false,
                    isUsernameValidated = false
                )
            }
            return
        }
        
        // Check availability via API
        updateState { copy(isCheckingUsername = true) }
        // Started on viewModelScope on its own rather than through usernameCheckJob, which is why
        // the stale-name checks below are needed.
        viewModelScope.launch {
            try {
                val response = userApi.checkUsernameAvailability(username)
                // A reply for a name that is no longer in the field must not change its state.
                if (state.value.username != username) return@launch
                
                // Any other reply, including an HTTP failure, is reported as unavailable rather
                // than as a check error.
                if (response.isSuccessful && response.body()?.success == true) {
                    updateState {
                        copy(
                            isCheckingUsername = false,
                            usernameError = null,
                            isUsernameValidated = true
                        )
                    }
                } else {
                    updateState {
                        copy(
                            isCheckingUsername = false,
                            usernameError = i18n.getString(R.string.user_username_unavailable),
                            isUsernameValidated = false
                        )
                    }
                }
            } catch (e: Exception) {
                logger.e(e, "Failed to check username availability")
                // Same stale guard as the success path, so a failed check for an old name does not
                // overwrite the current field's state.
                if (state.value.username != username) return@launch
                updateState {
                    copy(
                        isCheckingUsername = false,
                        usernameError = i18n.getString(R.string.user_error_check_username),
                        isUsernameValidated = false
                    )
                }
            }
        }
    }
    
    /**
     * Validate username locally
     */
    private fun validateUsernameLocally(username: String): String? {
        // ValidationUtils returns a resource id or null; null means the name passes, and an id is
        // turned into localized text.
        return ValidationUtils.getUsernameValidationErrorResId(username)?.let { resId ->
            i18n.getString(resId)
        }
    }
}
