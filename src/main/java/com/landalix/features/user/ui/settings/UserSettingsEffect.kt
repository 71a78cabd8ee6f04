package com.landalix.features.user.ui.settings

import com.landalix.core.common.api.mvi.UiEffect

/**
 * UI Effect - 一次性副作用事件
 *
 * Effect代表一次性的操作，如导航
 * 不同于State（持久化状态），Effect是发生后就消失的事件
 */
sealed class UserSettingsEffect : UiEffect {
    /**
     * 导航到首页
     */
    data object NavigateToHome : UserSettingsEffect()

    /**
     * 导航返回
     */
    data object NavigateBack : UserSettingsEffect()
}
