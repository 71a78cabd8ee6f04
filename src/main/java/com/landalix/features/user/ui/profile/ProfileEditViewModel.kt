/*
 * Backs a profile edit screen. It fills its state from the cached user profile and the token
 * manager's username, takes field edits with local length checks, and checks username availability
 * after a debounce. Saving uploads any picked avatar, sends one profile update request and, if the
 * username changed, refreshes the token and migrates user data before reloading user data. All
 * screen data flows through the base class's state via updateState, and one-off navigation or
 * messages go out through sendEffect. A profile must be loaded before cancelEditing can restore
 * anything, because cancelling rebuilds the fields from state.userProfile.
 */
package com.landalix.features.user.ui.profile

import androidx.lifecycle.viewModelScope
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.migration.UserDataMigrationService
import com.landalix.core.common.api.mvi.BaseViewModel
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.utils.ValidationUtils
import com.landalix.core.network.api.TokenManager
import com.landalix.core.network.api.TokenRefreshService
import com.landalix.core.res.R
import com.landalix.core.storage.api.FileBizType
import com.landalix.core.storage.api.FileUploadService
import com.landalix.features.shared.data.repository.UserRepository
import com.landalix.features.shared.domain.models.Gender
import com.landalix.features.shared.domain.services.UserCenter
import com.landalix.features.user.data.api.UserApi
import com.landalix.features.user.data.dto.UserProfileUpdateRequestDto
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Profile edit screen ViewModel
 */
@HiltViewModel
class ProfileEditViewModel @Inject constructor(
    private val fileUploadService: FileUploadService,
    private val userCenter: UserCenter,
    private val userApi: UserApi,
    private val userRepository: UserRepository,
    private val tokenManager: TokenManager,
    private val tokenRefreshService: TokenRefreshService,
    private val migrationService: UserDataMigrationService,
    private val i18n: I18nProvider
) : BaseViewModel<ProfileEditState, ProfileEditEvent, ProfileEditEffect>(
    ProfileEditState()
) {

    private var currentUserId: String? = null

    /**
     * Debounced username validation job
     */
    private var usernameValidationJob: Job? = null

    /**
     * Kept outside the screen state as its own flow. Only a successful availability check sets it
     * to the "available" text, and every new keystroke or failed check resets it to an empty
     * string.
     */
    private val _usernameSupportText = MutableStateFlow("")
    val usernameSupportText: StateFlow<String> = _usernameSupportText.asStateFlow()

    /**
     * Single event distribution entrance
     */
    override fun onEvent(event: ProfileEditEvent) {
        // Every ProfileEditEvent branch maps to exactly one state change or helper, so any new
        // event type must be added here for this `when` to compile.
        when (event) {
            is ProfileEditEvent.LoadProfile -> {
                loadProfile()
            }
            is ProfileEditEvent.LoadProfileAndStartEditing -> {
                loadProfileAndStartEditing()
            }
            is ProfileEditEvent.StartEditing -> {
                startEditing()
            }
            is ProfileEditEvent.CancelEditing -> {
                cancelEditing()
            }
            is ProfileEditEvent.UpdateDisplayName -> {
                updateDisplayName(event.displayName)
            }
            is ProfileEditEvent.UpdateBio -> {
                updateBio(event.bio)
            }
            is ProfileEditEvent.UpdateUsername -> {
                updateUsername(event.username)
            }
            is ProfileEditEvent.ShowGenderDialog -> {
                // Opening and closing the gender dialog only flips a flag, and selectGender also
                // closes the dialog.
                updateState { copy(showGenderDialog = true) }
            }
            is ProfileEditEvent.HideGenderDialog -> {
                updateState { copy(showGenderDialog = false) }
            }
            is ProfileEditEvent.SelectGender -> {
                selectGender(event.gender)
            }
            is ProfileEditEvent.CustomizeGender -> {
                updateCustomizeGender(event.desc)
            }
            is ProfileEditEvent.SelectAvatarFile -> {
                selectAvatarFile(event.file)
            }
            is ProfileEditEvent.RemoveAvatar -> {
                removeAvatar()
            }
            is ProfileEditEvent.SaveProfile -> {
                // Both save events run the same save path, and the flag only decides the final
                // step: navigate back, or stay and leave edit mode with a message.
                saveProfile(shouldNavigateBack = false)
            }
            is ProfileEditEvent.SaveProfileAndNavigateBack -> {
                saveProfile(shouldNavigateBack = true)
            }
            is ProfileEditEvent.ClearError -> {
                updateState { copy(error = null) }
            }
        }
    }

    /**
     * Public alias that forwards straight to onEvent, so callers can use either name.
     */
    fun handleEvent(event: ProfileEditEvent) {
        onEvent(event)
    }

    /**
     * to load profile
     */
    private fun loadProfile() {
        // The loading flag is set before the coroutine starts, so the screen shows loading at once
        // even though the values are read asynchronously.
        updateState { copy(isLoading = true) }

        viewModelScope.launch {
            // Get username
            val username = tokenManager.getUsername() ?: ""
            // Get user modify username
            val canModifyUsername = tokenManager.getCanModifyUsername()
            // Reads the current cached value only and does not wait for a later emission, so a
            // profile that has not yet arrived leads to the error branch below.
            val userProfile = userCenter.userProfile.value

            if (userProfile != null) {
                // Update UI state
                updateState {
                    copy(
                        isLoading = false,
                        userProfile = userProfile,
                        displayName = userProfile.nickname ?: "",
                        bio = userProfile.bio ?: "",
                        username = username,
                        selectedGender = mapGenderFromInt(userProfile.gender),
                        avatarPreviewUrl = userProfile.avatar,
                        canModifyUsername = canModifyUsername
                    )
                }
            } else {
                // If the user profile does not exist, show loading failed state
                updateState { copy(isLoading = false, error = "Failed to load user profile") }
            }
        }
    }

    /**
     * Does the same reads as loadProfile but also sets isEditing in the same state update, so the
     * screen opens straight into edit mode with the fields filled.
     */
    private fun loadProfileAndStartEditing() {
        // Load data and automatically enter the editing state when finished
        updateState { copy(isLoading = true) }

        viewModelScope.launch {
            // Get username
            val username = tokenManager.getUsername() ?: ""
            // Get user modify username
            val canModifyUsername = tokenManager.getCanModifyUsername()
            val userProfile = userCenter.userProfile.value

            if (userProfile != null) {
                // Update UI state and start editing simultaneously
                updateState {
                    copy(
                        isLoading = false,
                        userProfile = userProfile,
                        isEditing = true,
                        displayName = userProfile.nickname ?: "",
                        bio = userProfile.bio ?: "",
                        username = username,
                        selectedGender = mapGenderFromInt(userProfile.gender),
                        avatarPreviewUrl = userProfile.avatar,
                        canModifyUsername = canModifyUsername
                    )
                }
            } else {
                // If the user profile does not exist, show loading failed state
                updateState { copy(isLoading = false, error = "Failed to load user profile") }
            }
        }
    }

    /**
     * Start editing
     */
    private fun startEditing() {
        updateState { copy(isEditing = true) }
    }

    /**
     * Cancel editing
     */
    private fun cancelEditing() {
        // Rebuilds every editable field from state.userProfile, which saveProfile replaces with
        // the saved values. After a successful save, cancelling therefore goes back to what was
        // saved rather than to the first load. If no profile was ever loaded, nothing changes and
        // edit mode stays on.
        viewModelScope.launch {
            // Get username
            val username = tokenManager.getUsername() ?: ""
            // Get user modify username
            val canModifyUsername = tokenManager.getCanModifyUsername()

            // Restore the fields from the loaded profile and leave edit mode
            val userProfile = state.value.userProfile
            if (userProfile != null) {
                updateState {
                    copy(
                        isEditing = false,
                        displayName = userProfile.nickname ?: "",
                        bio = userProfile.bio ?: "",
                        username = username,
                        selectedGender = mapGenderFromInt(userProfile.gender),
                        selectedAvatarFile = null,
                        avatarPreviewUrl = userProfile.avatar,
                        displayNameError = null,
                        bioError = null,
                        usernameError = null,
                        canModifyUsername = canModifyUsername
                    )
                }
            }
        }
    }

    /**
     * Save profile
     */
    private fun saveProfile(shouldNavigateBack: Boolean) {
        // The state is captured once before the coroutine runs, so edits made while the save is in
        // progress are not part of this request.
        val currentState = state.value

        // If there is an input error, do not save
        if (currentState.displayNameError != null || currentState.bioError != null ||
            currentState.usernameError != null) {
            updateState { copy(error = i18n.getString(R.string.user_correct_errors)) }
            return
        }

        // The username must not be empty
        if (currentState.username.isNullOrBlank()) {
            updateState { copy(error = i18n.getString(R.string.user_username_empty)) }
            return
        }

        // isSaving stays true until one of the branches below clears it.
        updateState { copy(isSaving = true) }

        viewModelScope.launch {

            // Get current username
            val oldUsername = tokenManager.getUsername()
            // Get user modify username
            val canModifyUsername = tokenManager.getCanModifyUsername()

            // A modifiable username must be changed before saving
            val usernameChanged = !(canModifyUsername && currentState.username == oldUsername)
            if (!usernameChanged) {
                updateState { copy(isSaving = false, error = i18n.getString(R.string.user_set_username)) }
                return@launch
            }

            // 1. If there is a new file to upload the avatar
            var avatarUrl: String? = null
            // The avatar is uploaded before the profile request so that the request can carry the
            // returned URL. If the upload fails, nothing else is sent.
            if (currentState.selectedAvatarFile != null) {
                updateState { copy(isUploadingAvatar = true) }

                try {
                    val uploadResult = fileUploadService.uploadFile(
                        file = currentState.selectedAvatarFile,
                        bizType = FileBizType.AVATAR,
                        progressCallback = { } // Upload progress is not displayed
                    )

                    // A result counts as a success only when the flag is true and at least one URL
                    // came back. The first URL becomes the avatar.
                    if (uploadResult.success && uploadResult.fileUrls.isNotEmpty()) {
                        avatarUrl = uploadResult.fileUrls.first()
                        updateState { copy(avatarPreviewUrl = avatarUrl, isUploadingAvatar = false) }
                    } else {
                        updateState {
                            copy(
                                isUploadingAvatar = false,
                                isSaving = false,
                                error = "头像上传失败: ${uploadResult.message}"
                            )
                        }
                        // Returning here skips the profile update entirely. The picked file stays
                        // in state, so a later save tries the upload again.
                        return@launch
                    }
                } catch (e: Exception) {
                    updateState {
                        copy(
                            isUploadingAvatar = false,
                            isSaving = false,
                            error = "头像上传失败: ${e.message}"
                        )
                    }
                    return@launch
                }
            }

            // 2. Update user profile
            try {
                // Blank text becomes null, so an all-spaces name or bio is sent as null rather
                // than as whitespace.
                val nickname = currentState.displayName?.takeIf { it.isNotBlank() }
                val bio = currentState.bio?.takeIf { it.isNotBlank() }
                val genderString = mapGenderToInt(currentState.selectedGender)
                val customizeGender = currentState.customizeGender
                // The username is only sent when it may still be changed. Otherwise it is sent as
                // null.
                val username = if (currentState.username.isNotBlank() && canModifyUsername) currentState.username else null
                // Use the avatar URL you just uploaded, or use the user's existing avatar
                val avatarToSave = avatarUrl ?: currentState.avatarPreviewUrl ?: currentState.userProfile?.avatar

                val request = UserProfileUpdateRequestDto(
                    username = username,
                    nickname = nickname,
                    avatar = avatarToSave,
                    gender = genderString,
                    customizeGender = customizeGender,
                    bio = bio
                )

                val response = userApi.updateUserProfile(request)

                // Both an HTTP success and the body's own success flag are required. A 200
                // response with success false goes to the error branch with the server's message.
                if (response.isSuccessful && response.body()?.success == true) {
                    // Falls back to the edited username when the response has no username.
                    val newUsername = response.body()?.data?.username ?: currentState.username
                    // What was saved; the state's profile takes it once the save completes, so a
                    // later cancel or username check starts from it.
                    val savedProfile = currentState.userProfile?.copy(
                        username = newUsername, nickname = nickname, avatar = avatarToSave,
                        gender = genderString, customizeGender = customizeGender, bio = bio
                    )

                    // If the user name has changed, the token must be refreshed before the data is refreshed.
                    if (oldUsername != null && newUsername != oldUsername) {
                        // Forced refresh token
                        val token = tokenRefreshService.forceRefreshToken()
                        // A null token means the refresh failed. The profile was already updated
                        // on the server, but no migration or local refresh happens.
                        if (token != null) {
                            // This value shadows the outer canModifyUsername with the server's
                            // answer after the rename, and defaults to false when the response
                            // does not include it.
                            val canModifyUsername = response.body()?.data?.canModifyUsername ?: false
                            // token refreshed successfully => migrate
                            val migrateResult = migrationService.migrateUserData(newUsername, canModifyUsername)
                            when (migrateResult) {
                                is Result.Success -> {
                                    // The migration is successful, refresh the user data across modules
                                    userRepository.refreshUserData()
                                    // Inside copy, userProfile is the state's current profile,
                                    // which is kept when there was no loaded profile to build
                                    // savedProfile from.
                                    updateState { copy(userProfile = savedProfile ?: userProfile) }
                                    if (shouldNavigateBack) {
                                        // isEditing is left as it is here because the screen is
                                        // leaving anyway. Only the stay-on-screen branch below
                                        // turns edit mode off.
                                        updateState { copy(selectedAvatarFile = null, isSaving = false) }
                                        sendEffect(ProfileEditEffect.NavigateBack)
                                    } else {
                                        updateState { copy(isEditing = false, selectedAvatarFile = null, isSaving = false) }
                                        sendEffect(ProfileEditEffect.ShowMessage(i18n.getString(R.string.user_profile_updated)))
                                    }
                                }
                                is Result.Error -> {
                                    updateState {
                                        copy(
                                            isSaving = false,
                                            error = i18n.getString(R.string.user_error_migration_failed)
                                        )
                                    }
                                }
                                else -> {}
                            }
                        } else {
                            updateState {
                                copy(
                                    isSaving = false,
                                    error = i18n.getString(R.string.user_error_token_refresh_failed)
                                )
                            }
                        }
                    } else {
                        // User names do not change, and cross-module refresh is performed
                        userRepository.refreshUserData()
                        // Same finishing steps as the migration success branch, used when the
                        // username did not change.
                        updateState { copy(userProfile = savedProfile ?: userProfile) }
                        if (shouldNavigateBack) {
                            updateState { copy(selectedAvatarFile = null, isSaving = false) }
                            sendEffect(ProfileEditEffect.NavigateBack)
                        } else {
                            updateState { copy(isEditing = false, selectedAvatarFile = null, isSaving = false) }
                            sendEffect(ProfileEditEffect.ShowMessage(i18n.getString(R.string.user_profile_updated)))
                        }
                    }

                } else {
                    // The server's message is preferred, and the localized generic save-failure
                    // text is used when the body has none.
                    val message = response.body()?.message ?: i18n.getString(R.string.user_profile_save_failed)
                    updateState { copy(isSaving = false, error = message) }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                updateState { copy(isSaving = false, error = "保存失败: ${e.message}") }
            }
        }
    }

    /**
     * Update display name
     */
    private fun updateDisplayName(displayName: String) {
        // Two separate state updates run here: the text is stored first, then its error. For
        // example, 51 characters gives the too-long error and 50 clears it. Length counts UTF-16
        // chars.
        updateState { copy(displayName = displayName) }

        // view error message
        val error = if (displayName.length > 50) {
            i18n.getString(R.string.user_display_name_too_long)
        } else {
            null
        }
        updateState { copy(displayNameError = error) }
    }

    /**
     * Update personal signature
     */
    private fun updateBio(bio: String) {
        updateState { copy(bio = bio) }

        // view error message
        val error = if (bio.length > 200) {
            // The bio limit is 200 chars, checked the same way as the display name.
            i18n.getString(R.string.user_bio_too_long)
        } else {
            null
        }
        updateState { copy(bioError = error) }
    }

    /**
     * Update username
     */
    private fun updateUsername(username: String) {
        // Use updateState for immediate state update
        updateState { copy(username = username, isUsernameValidated = false) }
        // isUsernameValidated and the support text are reset on every keystroke, so an earlier
        // "available" result never sticks to a newer value.
        _usernameSupportText.value = ""

        // Use a debounce method to avoid frequent verification. The verification is entered after the user's input is completed (for 500ms without entering)
        usernameValidationJob?.cancel()
        // Each call cancels the job before it, so typing "ab" and then "abc" within 500 ms only
        // ever checks "abc".
        usernameValidationJob = viewModelScope.launch {
            // Debounce: Verification will only be performed if there is no change in input within 500ms
            delay(500)

            // Get error message resource ID
            val errorResId = ValidationUtils.getUsernameValidationErrorResId(username)
            // Format rules are checked locally first, and a failing name never reaches the
            // network.
            if (errorResId != null) {
                updateState { copy(usernameError = i18n.getString(errorResId), isCheckingUsername = false) }
                return@launch
            }

            // If the user name has not been modified, it will not be verified again
            if (username == state.value.userProfile?.username) {
                // The username stored in the profile counts as valid but not as "available", so
                // isUsernameValidated stays false for it.
                updateState { copy(usernameError = null, isCheckingUsername = false, isUsernameValidated = false) }
                return@launch
            }

            // Check if user name is available
            updateState { copy(isCheckingUsername = true) }

            try {
                val response = userApi.checkUsernameAvailability(username)
                if (response.isSuccessful && response.body()?.success == true) {
                    updateState { copy(usernameError = null, isCheckingUsername = false, isUsernameValidated = true) }
                    _usernameSupportText.value = i18n.getString(R.string.user_username_available)
                } else {
                    updateState {
                        copy(
                            usernameError = i18n.getString(R.string.user_username_unavailable),
                            isCheckingUsername = false,
                            isUsernameValidated = false
                        )
                    }
                    _usernameSupportText.value = ""
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation from a newer keystroke or from onCleared is not
                // reported as a check error.
                throw e
            } catch (_: Exception) {
                // Treat network/service error as unavailable or unknown
                updateState {
                    copy(
                        usernameError = i18n.getString(R.string.user_error_check_username),
                        isCheckingUsername = false,
                        isUsernameValidated = false
                    )
                }
                _usernameSupportText.value = ""
            }
        }

    }

    /**
     * Select gender
     */
    private fun selectGender(gender: Gender?) {
        // Choosing a gender also closes the dialog. Passing null clears the selection, and
        // mapGenderToInt then sends null.
        updateState { copy(selectedGender = gender, showGenderDialog = false) }
    }

    /**
     * Custom gender description
     */
    private fun updateCustomizeGender(desc: String) {
        // Stored as given with no length check. saveProfile sends it along with whatever gender is
        // selected.
        updateState { copy(customizeGender = desc) }
    }

    /**
     * Select avatar from a local file
     */
    private fun selectAvatarFile(file: File) {
        // The local path stands in as avatarPreviewUrl so the picked image can be previewed before
        // upload. saveProfile replaces it with the uploaded URL.
        updateState { copy(selectedAvatarFile = file, avatarPreviewUrl = file.absolutePath) }
    }

    /**
     * Remove avatar
     */
    private fun removeAvatar() {
        // Both the pending file and the preview are cleared, so the next save uploads nothing.
        updateState { copy(selectedAvatarFile = null, avatarPreviewUrl = null) }
    }

    /**
     * Clean resources
     */
    override fun onCleared() {
        super.onCleared()
        // Stops a pending debounce or availability request so that it cannot update state after
        // the ViewModel is gone.
        usernameValidationJob?.cancel()
    }

    /**
     * Gender mapping: UI Gender → API Gender Int
     */
    private fun mapGenderToInt(gender: Gender?): Int? {
        // This is the reverse of mapGenderFromInt. The when covers every enum value plus null, so
        // it has no else branch.
        return when (gender) {
            Gender.MALE       -> 0
            Gender.FEMALE     -> 1
            Gender.CUSTOMIZE  -> 2
            null              -> null
        }
    }

    /**
     * Gender mapping: API Gender Int → UI Gender enum
     */
    private fun mapGenderFromInt(genderInt: Int?): Gender? {
        // Any Int outside 0 to 2, and null, gives no selected gender.
        return when (genderInt) {
            0 -> Gender.MALE
            1 -> Gender.FEMALE
            2 -> Gender.CUSTOMIZE
            else -> null
        }
    }

}
