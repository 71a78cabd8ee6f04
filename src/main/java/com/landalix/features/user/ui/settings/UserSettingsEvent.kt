/*
 * Lists every action the user settings screen can send as a UiEvent. Events without data are data
 * objects, and events that carry user input or a chosen value are data classes. Most features come
 * as Show/Hide pairs that open and close a dialog, plus separate events for the actions
 * themselves.
 */
package com.landalix.features.user.ui.settings

import android.content.Context
import com.landalix.core.common.api.mvi.UiEvent
import com.landalix.features.user.domain.entity.CacheType
import com.landalix.features.user.domain.entity.Theme
import java.util.Locale

/**
 * Because the class is sealed, a `when` expression over it can be exhaustive, so adding a subtype
 * makes each such `when` fail to compile until it handles the new case.
 */
sealed class UserSettingsEvent : UiEvent {
    
    // 设置加载相关
    data object LoadSettings : UserSettingsEvent()
    data object LoadCacheSize : UserSettingsEvent()
    
    // 语言设置相关
    data class SelectLanguage(val locale: Locale, val context: Context? = null) : UserSettingsEvent()
    
    // 隐私政策相关
    data object ShowPrivacyPolicy : UserSettingsEvent()
    data object ShowUserAgreement : UserSettingsEvent()
    data object ShowTermsOfService : UserSettingsEvent()
    
    // 缓存管理相关
    data object ClearCache : UserSettingsEvent()
    /**
     * Carries one CacheType so a single category can be cleared, while ClearCache takes no
     * argument.
     */
    data class ClearSpecificCache(val cacheType: CacheType) : UserSettingsEvent()
    data object ShowCacheDetailDialog : UserSettingsEvent()
    data object HideCacheDetailDialog : UserSettingsEvent()
    
    // 主题设置相关
    data object ShowThemeDialog : UserSettingsEvent()
    data object HideThemeDialog : UserSettingsEvent()
    data class SelectTheme(val theme: Theme) : UserSettingsEvent()
    
    // 账户安全相关
    data object SetLoginPassword : UserSettingsEvent()
    data object SendPasswordVerificationCode : UserSettingsEvent()
    data object DeleteAccount : UserSettingsEvent()
    /**
     * Kept apart from SendPasswordVerificationCode so the delete-account and password flows each
     * request their own code.
     */
    data object SendDeleteVerificationCode : UserSettingsEvent()
    
    // 智能体屏蔽相关
    data object ShowBlockedAgentsDialog : UserSettingsEvent()
    data object HideBlockedAgentsDialog : UserSettingsEvent()
    
    // 注销相关
    data object ShowLogoutDialog : UserSettingsEvent()
    data object HideLogoutDialog : UserSettingsEvent()
    /**
     * Performs the logout itself, while ShowLogoutDialog and HideLogoutDialog only toggle the
     * confirmation dialog.
     */
    data object Logout : UserSettingsEvent()
    
    // 语言对话框相关
    data object ShowLanguageDialog : UserSettingsEvent()
    data object HideLanguageDialog : UserSettingsEvent()
    
    // 输入相关
    data class UpdateEmailInput(val email: String) : UserSettingsEvent()
    data class UpdatePasswordInput(val password: String) : UserSettingsEvent()
    data class UpdateVerificationCodeInput(val code: String) : UserSettingsEvent()
    /**
     * Kept separate from UpdateVerificationCodeInput so the code typed for deletion and the code
     * typed for the password flow are never mixed.
     */
    data class UpdateDeleteVerificationCode(val code: String) : UserSettingsEvent()
    data class UpdateDeleteReason(val reason: String) : UserSettingsEvent()
    
    // 删除账户相关
    data object ShowDeleteAccountDialog : UserSettingsEvent()
    data object HideDeleteAccountDialog : UserSettingsEvent()
    
    // 智能体屏蔽相关
    data class UnblockAgent(val agentId: String) : UserSettingsEvent()
    
    // 隐私协议弹窗相关
    data object HideDocumentDialog : UserSettingsEvent()
    
    // 错误处理
    data object ClearError : UserSettingsEvent()
}
