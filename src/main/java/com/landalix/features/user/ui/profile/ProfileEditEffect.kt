/*
 * One-off effects of the profile edit screen: either show a message text or go back.
 */
package com.landalix.features.user.ui.profile

import com.landalix.core.common.api.mvi.UiEffect

/**
 * 个人资料编辑页的一次性副作用
 */
sealed class ProfileEditEffect : UiEffect {
    data class ShowMessage(val message: String) : ProfileEditEffect()
    data object NavigateBack : ProfileEditEffect()
}
