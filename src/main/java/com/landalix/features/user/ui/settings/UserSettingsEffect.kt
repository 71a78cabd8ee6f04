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

    /**
     * 缓存已清除
     */
    data object ClearCache : UserSettingsEffect()

    /**
     * 显示提示消息
     */
    data class ShowToast(val message: String) : UserSettingsEffect()

    /**
     * 打开文档链接（条款、隐私政策、用户协议）
     */
    data class ShowDocument(val documentType: String, val url: String) : UserSettingsEffect()
}
