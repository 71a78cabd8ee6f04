/*
 * Defines a closed hierarchy of user-domain failures that are also Exceptions, so they can be
 * thrown or returned as values. UserError fixes message and cause and passes both to Exception;
 * five sealed groups (profile, wallet, settings, network, cache) forward them, and each leaf
 * supplies a fixed or parameter-built message. Because every level is sealed, a when over
 * UserError or over one group can be exhaustive without an else branch.
 */
package com.landalix.features.user.domain.entity

/**
 * 用户域错误类型
 */
sealed class UserError(
    override val message: String,
    override val cause: Throwable? = null
) : Exception(message, cause) {
    
    /**
     * Cases without data are objects, so each is one shared instance whose stack trace is captured
     * when the object is first initialized.
     */
    sealed class ProfileError(message: String, cause: Throwable? = null) : UserError(message, cause) {
        object UserNotFound : ProfileError("用户不存在")
        object ProfileNotFound : ProfileError("用户档案不存在")
        data class InvalidDisplayName(val displayName: String) : ProfileError("显示名称 '$displayName' 无效")
        data class InvalidUsername(val username: String) : ProfileError("用户名 '$username' 无效")
        object UsernameAlreadyTaken : ProfileError("用户名已被使用")
        object CannotChangeUsername : ProfileError("用户名已不能再次修改")
        object CannotChangeGender : ProfileError("性别已不能再次修改")
        /**
         * Equality and hashCode of this data case depend only on cause.
         */
        data class AvatarUploadFailed(override val cause: Throwable) : ProfileError("头像上传失败", cause)
        /**
         * The message is fixed and never includes bio, which is kept only as a property.
         */
        data class InvalidBio(val bio: String) : ProfileError("个人简介过长或包含非法字符")
    }
    
    sealed class WalletError(message: String, cause: Throwable? = null) : UserError(message, cause) {
        object InsufficientBalance : WalletError("余额不足")
        object WalletNotFound : WalletError("用户钱包不存在")
        data class CurrencyNotSupported(val currencyCode: String) : WalletError("不支持的货币类型: $currencyCode")
    }
    
    sealed class SettingsError(message: String, cause: Throwable? = null) : UserError(message, cause) {
        object SettingsNotFound : SettingsError("用户设置不存在")
        data class InvalidTheme(val theme: String) : SettingsError("不支持的主题: $theme")
        data class InvalidLanguage(val language: String) : SettingsError("不支持的语言: $language")
        object InvalidVerificationCode : SettingsError("验证码无效或已过期")
        object PasswordTooWeak : SettingsError("密码强度不足")
    }
    
    sealed class NetworkError(message: String, cause: Throwable? = null) : UserError(message, cause) {
        object NoConnection : NetworkError("网络连接不可用")
        /**
         * For example, ApiError(404, "Not Found") has the message "API错误 404: Not Found".
         */
        data class ApiError(val code: Int, val errorMessage: String) : NetworkError("API错误 $code: $errorMessage")
        object Timeout : NetworkError("请求超时")
        data class ServerError(val code: Int) : NetworkError("服务器错误: $code")
        data class UnknownError(override val cause: Throwable) : NetworkError("未知网络错误", cause)
    }
    
    sealed class CacheError(message: String, cause: Throwable? = null) : UserError(message, cause) {
        object CacheExpired : CacheError("缓存数据已过期")
        object CacheCorrupted : CacheError("缓存数据损坏")
        data class CacheWriteFailed(override val cause: Throwable) : CacheError("缓存写入失败", cause)
    }
}
