/*
 * Turns a UserError into a localized message by matching its concrete type and fetching a fixed
 * string resource through the given I18nProvider. Only the type of the error is examined, so no
 * field it may carry affects the text. Several types share one generic resource.
 * InvalidDisplayName, InvalidLanguage and InvalidTheme all give error_invalid_input. ServerError
 * and ApiError both give error_server, and CurrencyNotSupported gives error_operation_failed. A
 * caller therefore cannot tell those cases apart from the message alone.
 */
package com.landalix.features.user.domain.entity

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.res.R

/**
 * 用户领域错误的本地化扩展函数
 * 
 * 将用户错误映射为本地化的错误消息。
 */
fun UserError.getLocalizedMessage(i18n: I18nProvider): String {
    // The when is the return value and has no else branch, so for this to compile the listed
    // subtypes must cover every case. Any new UserError subtype needs its own branch here, mapped
    // either to a dedicated resource or to one of the shared generic ones. Branch order does not
    // change the result, because each branch tests a distinct nested type.
    return when (this) {
        // 业务错误 - 用户档案相关
        is UserError.ProfileError.UserNotFound -> 
            i18n.getString(R.string.user_not_found)
        
        is UserError.ProfileError.ProfileNotFound -> 
            i18n.getString(R.string.user_profile_not_found)
        
        is UserError.ProfileError.InvalidUsername -> 
            i18n.getString(R.string.user_username_invalid_chars)
        
        is UserError.ProfileError.UsernameAlreadyTaken -> 
            i18n.getString(R.string.user_username_unavailable)
        
        is UserError.ProfileError.CannotChangeUsername -> 
            i18n.getString(R.string.user_cannot_change_username)
        
        is UserError.ProfileError.CannotChangeGender -> 
            i18n.getString(R.string.user_cannot_change_gender)
        
        is UserError.ProfileError.InvalidDisplayName -> 
            i18n.getString(R.string.error_invalid_input)
        
        is UserError.ProfileError.InvalidBio -> 
            i18n.getString(R.string.user_invalid_bio)
        
        is UserError.ProfileError.AvatarUploadFailed -> 
            i18n.getString(R.string.user_avatar_upload_failed)
        
        // 业务错误 - 钱包相关
        is UserError.WalletError.WalletNotFound -> 
            i18n.getString(R.string.user_wallet_not_found)
        
        is UserError.WalletError.CurrencyNotSupported -> 
            i18n.getString(R.string.error_operation_failed)
        
        is UserError.WalletError.InsufficientBalance -> 
            i18n.getString(R.string.user_insufficient_balance)
        
        // 业务错误 - 设置相关
        is UserError.SettingsError.SettingsNotFound -> 
            i18n.getString(R.string.user_settings_not_found)
        
        is UserError.SettingsError.InvalidLanguage -> 
            i18n.getString(R.string.error_invalid_input)
        
        is UserError.SettingsError.InvalidTheme -> 
            i18n.getString(R.string.error_invalid_input)
        
        is UserError.SettingsError.PasswordTooWeak -> 
            i18n.getString(R.string.user_password_weak)
        
        is UserError.SettingsError.InvalidVerificationCode -> 
            i18n.getString(R.string.user_invalid_verification_code)
        
        // 网络错误
        is UserError.NetworkError.NoConnection -> 
            i18n.getString(R.string.user_no_connection)
        
        is UserError.NetworkError.ServerError -> 
            i18n.getString(R.string.error_server)
        
        is UserError.NetworkError.ApiError -> 
            i18n.getString(R.string.error_server)
        
        is UserError.NetworkError.Timeout -> 
            i18n.getString(R.string.user_request_timeout)
        
        is UserError.NetworkError.UnknownError -> 
            i18n.getString(R.string.user_unknown_network_error)
        
        // 缓存错误
        is UserError.CacheError.CacheCorrupted -> 
            i18n.getString(R.string.user_cache_corrupted)
        
        is UserError.CacheError.CacheExpired -> 
            i18n.getString(R.string.user_cache_expired)
        
        is UserError.CacheError.CacheWriteFailed -> 
            i18n.getString(R.string.user_cache_write_failed)
    }
}
