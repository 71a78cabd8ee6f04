/*
 * Holds the immutable form state of the profile edit screen and derives whether saving is allowed.
 * The loaded userProfile is the baseline that hasChanges compares each form field against, and
 * canSave then adds validation and in-progress checks.
 */
package com.landalix.features.user.ui.profile

import com.landalix.core.common.api.mvi.UiState
import com.landalix.features.shared.data.api.UserProfileData
import com.landalix.features.shared.domain.models.Gender
import java.io.File

data class ProfileEditState(
    val isLoading: Boolean = false,
    val userProfile: UserProfileData? = null,
    val isEditing: Boolean = false,

    // Form fields
    val displayName: String = "",
    val bio: String = "",
    val username: String = "",
    val selectedGender: Gender? = null,
    val customizeGender: String? = null,
    val selectedAvatarFile: File? = null,  // Selected file from user
    val avatarPreviewUrl: String? = null,  // Preview URL

    // Validation errors
    val displayNameError: String? = null,
    val bioError: String? = null,
    val usernameError: String? = null,
    val isCheckingUsername: Boolean = false,     // 🔍 正在检查用户名可用性
    val isUsernameValidated: Boolean = false,    // Username has been validated


    // UI state
    val showGenderDialog: Boolean = false,
    val isUploadingAvatar: Boolean = false,  // Uploading avatar
    val isSaving: Boolean = false,           // Saving profile data
    val error: String? = null,

    // Whether the username may be changed
    val canModifyUsername: Boolean = false
) : UiState {
    /**
     * Helper function to convert gender Int? to Gender?
     */
    private fun mapGenderFromInt(genderInt: Int?): Gender? {
        // Codes 0, 1 and 2 map to MALE, FEMALE and CUSTOMIZE, and any other code or null gives no
        // gender.
        return when (genderInt) {
            0 -> Gender.MALE
            1 -> Gender.FEMALE
            2 -> Gender.CUSTOMIZE
            else -> null
        }
    }

    val hasChanges: Boolean
        get() {
            // Without a loaded profile there is no baseline, so nothing counts as changed.
            userProfile ?: return false

            // A null nickname or bio compares as an empty string; the username counts only when it
            // may be modified, and any picked avatar file counts as a change.
            return displayName != (userProfile.nickname ?: "") ||
                    bio != (userProfile.bio ?: "") ||
                    (canModifyUsername && username != userProfile.username) ||
                    selectedGender != mapGenderFromInt(userProfile.gender) ||
                    customizeGender != userProfile.customizeGender ||
                    selectedAvatarFile != null
        }

    /**
     * Saving needs editing mode, real changes, no field errors, no pending username check and no
     * save already running.
     */
    val canSave: Boolean
        get() = isEditing &&
                hasChanges &&
                displayNameError == null &&
                bioError == null &&
                usernameError == null &&
                !isCheckingUsername &&
                !isSaving
}
