/*
 * Defines the closed set of actions a profile-editing screen can send as UiEvent values: loading,
 * field edits, gender and avatar choices, saving, cancelling and clearing errors. Because the
 * class is sealed, a `when` over these cases can be exhaustive.
 */
package com.landalix.features.user.ui.profile

import com.landalix.core.common.api.mvi.UiEvent
import com.landalix.features.shared.domain.models.Gender
import java.io.File

sealed class ProfileEditEvent : UiEvent {
    data object LoadProfile : ProfileEditEvent()
    data object LoadProfileAndStartEditing : ProfileEditEvent()

    data object StartEditing : ProfileEditEvent()

    data class UpdateDisplayName(
        val displayName: String,
    ) : ProfileEditEvent()

    data class UpdateUsername(
        val username: String,
    ) : ProfileEditEvent()

    data class UpdateBio(
        val bio: String,
    ) : ProfileEditEvent()

    data class SelectGender(
        val gender: Gender,
    ) : ProfileEditEvent()

    data object ShowGenderDialog : ProfileEditEvent()

    data object HideGenderDialog : ProfileEditEvent()

    /**
     * Carries free text for gender, apart from SelectGender, which picks a predefined Gender
     * value.
     */
    data class CustomizeGender(
        val desc: String,
    ) : ProfileEditEvent()

    /**
     * Points to the chosen avatar as a local File.
     */
    data class SelectAvatarFile(
        val file: File,
    ) : ProfileEditEvent()

    data object RemoveAvatar : ProfileEditEvent()

    data object SaveProfile : ProfileEditEvent()
    data object SaveProfileAndNavigateBack : ProfileEditEvent()

    data object CancelEditing : ProfileEditEvent()

    data object ClearError : ProfileEditEvent()
}
