/*
 * Drives the user settings screen. Each UserSettingsEvent either flips a dialog flag in
 * UserSettingsState or starts a viewModelScope coroutine, which calls the settings use case, the
 * auth repository, the agent block service or SettingsCacheManager and writes the outcome back
 * with updateState. One-off outcomes such as toasts, opening a document and going home are sent as
 * UserSettingsEffect through sendEffect. The signed-in profile comes from UserCenter's
 * userProfile, with a wait of up to 2 seconds. Sending a verification code stores the returned
 * token and starts a 60 second countdown. Setting the password or deleting the account later reads
 * that token from state, so a successful send must come first.
 */
package com.landalix.features.user.ui.settings

import android.content.Context
import android.util.Patterns
import androidx.lifecycle.viewModelScope
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.locale.LocaleManager
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.mvi.BaseViewModel
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.utils.AppInfo
import com.landalix.core.res.R
import com.landalix.features.auth.domain.repository.AuthRepository
import com.landalix.features.shared.domain.models.User
import com.landalix.features.shared.domain.services.AgentBlockService
import com.landalix.features.shared.domain.services.UserCenter
import com.landalix.features.user.domain.entity.CacheType
import com.landalix.features.user.domain.entity.DeleteAccountRequest
import com.landalix.features.user.domain.entity.getDisplayName
import com.landalix.features.user.domain.entity.LoginPasswordRequest
import com.landalix.features.user.domain.entity.Theme
import com.landalix.features.user.domain.usecase.ManageUserSettingsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Locale
import javax.inject.Inject

/**
 * 用户设置页面 ViewModel
 * 采用 MVI 架构模式，负责业务逻辑处理和状态管理
 */
@HiltViewModel
class UserSettingsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val manageUserSettingsUseCase: ManageUserSettingsUseCase,
    private val agentBlockService: AgentBlockService,
    private val localeManager: LocaleManager,
    private val authRepository: AuthRepository,
    private val userCenter: UserCenter,
    private val logger: Logger,
    private val i18n: I18nProvider,
    appInfo: AppInfo
) : BaseViewModel<UserSettingsState, UserSettingsEvent, UserSettingsEffect>(
    UserSettingsState(appVersionName = appInfo.versionName)
) {

    init {
        // The cache methods below use SettingsCacheManager directly, so it receives the injected
        // application context here, in the constructor, before any cache event can reach onEvent.
        SettingsCacheManager.init(context)
    }

    /**
     * 处理事件分发
     */
    fun handleEvent(event: UserSettingsEvent) {
        // Public entry point for the UI. It only forwards to onEvent, so both routes behave the
        // same.
        onEvent(event)
    }

    /**
     * Show and hide events change a flag right away. The other branches start asynchronous work
     * whose results arrive later through updateState.
     */
    override fun onEvent(event: UserSettingsEvent) {
        when (event) {
            is UserSettingsEvent.LoadSettings -> loadSettings()
            UserSettingsEvent.ShowLanguageDialog -> updateState { copy(showLanguageDialog = true) }
            UserSettingsEvent.HideLanguageDialog -> updateState { copy(showLanguageDialog = false) }
            is UserSettingsEvent.SelectLanguage -> selectLanguage(event.locale, event.context)
            UserSettingsEvent.ShowThemeDialog -> updateState { copy(showThemeDialog = true) }
            UserSettingsEvent.HideThemeDialog -> updateState { copy(showThemeDialog = false) }
            is UserSettingsEvent.SelectTheme -> selectTheme(event.theme)
            is UserSettingsEvent.UnblockAgent -> unblockAgent(event.agentId)
            UserSettingsEvent.ShowBlockedAgentsDialog -> showBlockedAgentsDialog()
            UserSettingsEvent.HideBlockedAgentsDialog -> updateState { copy(showBlockedAgentsDialog = false) }
            UserSettingsEvent.LoadCacheSize -> loadCacheSize()
            UserSettingsEvent.ClearCache -> clearCache()
            is UserSettingsEvent.ClearSpecificCache -> clearSpecificCache(event.cacheType)
            UserSettingsEvent.ShowCacheDetailDialog -> updateState { copy(showCacheDetailDialog = true) }
            UserSettingsEvent.HideCacheDetailDialog -> updateState { copy(showCacheDetailDialog = false) }
            is UserSettingsEvent.UpdatePasswordInput -> {
                // 实时密码格式验证
                val error = validatePassword(event.password)
                // The input and its error are written in one copy, so the field never shows an
                // error for an older value. An empty password returns null, so clearing the field
                // also clears pwdError.
                updateState { copy(passwordInput = event.password, pwdError = error) }
            }
            is UserSettingsEvent.UpdateVerificationCodeInput -> updateState { copy(verificationCodeInput = event.code) }
            is UserSettingsEvent.UpdateEmailInput -> {
                // 实时邮箱格式验证
                val error = validateEmail(event.email)
                // Unlike the password, an empty email gets the "required" error at once.
                updateState { copy(emailInput = event.email, emailError = error) }
            }
            UserSettingsEvent.SendPasswordVerificationCode -> sendPasswordVerificationCode()
            UserSettingsEvent.SetLoginPassword -> setLoginPassword()
            // The string key selects the document for UserAgreement, and the same key goes back
            // out in the ShowDocument effect.
            UserSettingsEvent.ShowTermsOfService -> showDocument("terms_of_service")
            UserSettingsEvent.ShowPrivacyPolicy -> showDocument("privacy_policy")
            UserSettingsEvent.ShowUserAgreement -> showDocument("user_agreement")
            UserSettingsEvent.HideDocumentDialog -> updateState { copy(showDocumentDialog = false) }
            UserSettingsEvent.ShowDeleteAccountDialog -> updateState { copy(showDeleteAccountDialog = true) }
            UserSettingsEvent.HideDeleteAccountDialog -> updateState {
                // Only the typed reason and code are wiped here. deleteVerificationToken and
                // deleteCountdown stay as they are, so reopening the dialog keeps the running
                // countdown.
                copy(showDeleteAccountDialog = false, deleteReason = "", deleteVerificationCode = "")
            }
            is UserSettingsEvent.UpdateDeleteReason -> updateState { copy(deleteReason = event.reason) }
            UserSettingsEvent.SendDeleteVerificationCode -> sendDeleteAccountVerificationCode()
            is UserSettingsEvent.UpdateDeleteVerificationCode -> updateState { copy(deleteVerificationCode = event.code) }
            UserSettingsEvent.DeleteAccount -> deleteAccount()
            UserSettingsEvent.ShowLogoutDialog -> updateState { copy(showLogoutDialog = true) }
            UserSettingsEvent.HideLogoutDialog -> updateState { copy(showLogoutDialog = false) }
            UserSettingsEvent.Logout -> logout()
            // Only the general error and the password error are cleared. emailError stays until
            // the email input changes again.
            UserSettingsEvent.ClearError -> updateState { copy(error = null, pwdError = null) }
        }
    }

    // 私有实现方法
    private fun loadSettings() {
        // Every branch of the result below sets isLoading back to false.
        updateState { copy(isLoading = true) }

        viewModelScope.launch {
            // The signed-in user's e-mail and name, shown on the login-password and unregister pages.
            val user = getCurrentUser()
            // Username and email are written before the settings request returns. They fall back
            // to empty strings when no profile arrived during the wait.
            updateState { copy(userEmail = user?.email.orEmpty(), username = user?.username.orEmpty()) }
            // The security status is requested only after the settings load succeeds.
            when (val result = manageUserSettingsUseCase.getCurrentUserSettings()) {
                is Result.Success -> {
                    // 检查本地隐私政策接受状态
                    val hasAcceptedPrivacyPolicy = authRepository.getPrivacyPolicyAccepted()

                    val passwordStatus = authRepository.getUserSecurityStatus()
                    // passwordStatus is a Kotlin Result (isSuccess, getOrNull), not the app's own
                    // Result type used for the settings call.
                    if (passwordStatus.isSuccess) {
                        updateState {
                            copy(
                                isLoading = false,
                                userSettings = result.data,
                                hasAcceptedPrivacyPolicy = hasAcceptedPrivacyPolicy,
                                hasLoginPassword = passwordStatus.getOrNull()?.hasPassword ?: false,
                                hasEmail = passwordStatus.getOrNull()?.hasEmail ?: false,
                                error = null
                            )
                        }
                    } else {
                        // When the security-status call fails, the settings are still shown.
                        // hasLoginPassword and hasEmail keep their previous values, and error is
                        // null if the exception has no message.
                        updateState {
                            copy(
                                isLoading = false,
                                userSettings = result.data,
                                hasAcceptedPrivacyPolicy = hasAcceptedPrivacyPolicy,
                                error = passwordStatus.exceptionOrNull()?.message
                            )
                        }
                    }
                }

                is Result.Error -> {
                    // A fixed message is used when the exception carries none.
                    updateState {
                        copy(
                            isLoading = false,
                            error = result.exception.message ?: "Failed to load user settings"
                        )
                    }
                }

                else -> {
                    // Any other Result variant, such as Loading, ends loading and shows a generic
                    // error.
                    updateState {
                        copy(
                            isLoading = false,
                            error = "Unexpected error"
                        )
                    }
                }
            }
        }
    }

    private fun selectLanguage(locale: Locale, activityContext: Context? = null) {
        // The settings are read before the coroutine starts. If they are null, the locale still
        // changes, but nothing is saved and the language dialog stays open.
        val settings = currentState.userSettings
        viewModelScope.launch {
            try {
                // 1. 更新 LocaleManager
                localeManager.setLocale(locale, context)

                // 1.5. 如果提供了 Activity Context，应用语言
                activityContext?.let {
                    // The language is applied to an activity only when the event carries one
                    // (LocaleManager recreates it). Otherwise only LocaleManager holds the new locale.
                    localeManager.setLocale(locale, it)
                }

                // 2. 更新用户偏好设置
                settings?.let {
                    // Only language changes in the copy. Choosing Locale.FRENCH with theme Dark,
                    // for example, keeps Dark.
                    val updatedSettings = it.copy(language = locale)
                    // The use case's return value is not checked. State is updated unless the call
                    // throws.
                    manageUserSettingsUseCase.updateCurrentUserSettings(updatedSettings)
                    updateState { copy(showLanguageDialog = false, userSettings = updatedSettings) }

                }
            } catch (e:Exception) {
                // An exception from either setLocale call or from the save lands here, and the
                // language dialog stays open.
                updateState {
                    copy(
                        error = "Failed to update language: ${e.message}"
                    )
                }
            }

        }
    }

    private fun selectTheme(theme: Theme) {
        val settings = currentState.userSettings
        // Without loaded settings, choosing a theme does nothing, and the dialog is not closed
        // either.
        settings?.let {
            val updatedSettings = it.copy(theme = theme)

            viewModelScope.launch {
                // There is no try/catch here, unlike selectLanguage, and the save result is not
                // inspected.
                manageUserSettingsUseCase.updateCurrentUserSettings(updatedSettings)
                updateState { copy(showThemeDialog = false, userSettings = updatedSettings) }
            }
        }
    }

    private fun clearCache() {
        // Both the success and failure branches reset isLoading.
        updateState { copy(isLoading = true) }

        viewModelScope.launch {
            try {
                // 使用 SettingsCacheManager 清除缓存
                SettingsCacheManager.clearCache()

                // 重新加载缓存大小
                val cacheSize = SettingsCacheManager.getCacheSize()
                // The same byte count is shown two ways: by SettingsCacheManager's formatter and
                // by formatBytes below. For example, 1536 bytes becomes "1.5 KB" through
                // formatBytes.
                val naturalDisplaySize = SettingsCacheManager.formatCacheSize(cacheSize)
                val legacyDisplaySize = formatBytes(cacheSize)

                updateState {
                    copy(
                        isLoading = false,
                        cacheSize = naturalDisplaySize,
                        cacheSizeReal = legacyDisplaySize,
                        // 清空缓存明细
                        imageCacheSize = SettingsCacheManager.getImageCacheSizeString(),
                        documentCacheSize = SettingsCacheManager.getDocumentCacheSizeString(),
                        logCacheSize = SettingsCacheManager.getLogCacheSizeString(),
                        audioCacheSize = SettingsCacheManager.getAudioCacheSizeString(),
                        videoCacheSize = SettingsCacheManager.getVideoCacheSizeString()
                    )
                }
            } catch (e: Exception) {
                updateState {
                    copy(
                        isLoading = false,
                        error = e.message ?: "Failed to clear cache"
                    )
                }
            }
        }
    }

    /**
     * 清除特定类型的缓存
     */
    private fun clearSpecificCache(cacheType: CacheType) {
        // Same flow as clearCache, but only the given CacheType is removed. The total and every
        // per-type string are read again, because the total changes as well.
        updateState { copy(isLoading = true) }

        viewModelScope.launch {
            try {
                // 使用 SettingsCacheManager 清除指定类型缓存
                SettingsCacheManager.clearCacheByType(cacheType)

                // 重新加载缓存大小
                val cacheSize = SettingsCacheManager.getCacheSize()
                val naturalDisplaySize = SettingsCacheManager.formatCacheSize(cacheSize)
                val legacyDisplaySize = formatBytes(cacheSize)

                updateState {
                    copy(
                        isLoading = false,
                        cacheSize = naturalDisplaySize,
                        cacheSizeReal = legacyDisplaySize,
                        // 更新缓存明细
                        imageCacheSize = SettingsCacheManager.getImageCacheSizeString(),
                        documentCacheSize = SettingsCacheManager.getDocumentCacheSizeString(),
                        logCacheSize = SettingsCacheManager.getLogCacheSizeString(),
                        audioCacheSize = SettingsCacheManager.getAudioCacheSizeString(),
                        videoCacheSize = SettingsCacheManager.getVideoCacheSizeString()
                    )
                }
            } catch (e: Exception) {
                updateState {
                    copy(
                        isLoading = false,
                        error = e.message ?: "Failed to clear ${cacheType.getDisplayName(i18n)}"
                    )
                }
            }
        }
    }

    /**
     * agentId arrives as a string. It is compared as a string against each agent's id, then
     * converted to Long for the service call.
     */
    private fun unblockAgent(agentId: String) {
        viewModelScope.launch {
            // 乐观更新：立即从UI中移除
            updateState { copy(blockedAgents = blockedAgents.filterNot { it.agentId.toString() == agentId }) }

            // The list was already filtered before this call, so the UI shows the removal at once.
            // On failure the list is fetched again from the service, not restored from a local
            // copy.
            when (agentBlockService.unblockAgent(agentId.toLong())) {
                is Result.Success -> {
                    sendEffect(UserSettingsEffect.ShowToast("屏蔽已移除"))

                    // 移除屏蔽后，如果黑名单列表为空则自动关闭屏蔽列表弹窗
                    updateState {
                        // This check runs after the optimistic removal. Removing the last agent
                        // closes the dialog and raises showUnblockedPrompt, which
                        // updateUnblockedPromptState resets later.
                        if (blockedAgents.isEmpty()) {
                            copy(
                                showBlockedAgentsDialog = false,
                                showUnblockedPrompt = true
                            )
                        } else this
                    }
                }

                is Result.Error -> {
                    // 回滚：重新加载屏蔽列表
                    loadLatestBlockedAgents()
                    // The reload above finishes first, because loadLatestBlockedAgents suspends.
                    // This error therefore appears after the refreshed list is already in state.
                    updateState { copy(error = "取消智能体屏蔽操作异常") }
                }

                else -> {
                    loadLatestBlockedAgents()
                    updateState { copy(error = "取消智能体屏蔽操作异常: 未知错误") }
                }
            }
        }
    }

    private fun logout() {
        // On success isLoading is not reset here, because the NavigateToHome effect leaves the
        // screen.
        updateState { copy(isLoading = true) }

        viewModelScope.launch {
            manageUserSettingsUseCase.logout().let { result ->
                when (result) {
                    is Result.Success -> {
                        sendEffect(UserSettingsEffect.NavigateToHome)
                    }

                    is Result.Error -> {
                        updateState {
                            copy(
                                isLoading = false,
                                error = result.exception.message ?: "退出失败"
                            )
                        }
                    }

                    else -> {
                        updateState { copy(isLoading = false) }
                    }
                }
            }
        }
    }


    private fun formatBytes(bytes: Long): String {
        // Zero returns early. A negative value skips the loop and prints with one decimal, for
        // example "-5.0 B".
        if (bytes == 0L) return "0 B"

        // The units step by 1024. Example: 1,572,864 bytes gives 1536 KB, then 1.5 MB, printed as
        // "1.5 MB". 157,286,400 bytes gives 150 MB, printed as "150 MB".
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var size = bytes.toDouble()
        var unitIndex = 0

        // Division stops at TB, so larger values show as thousands of TB.
        while (size >= 1024 && unitIndex < units.size - 1) {
            size /= 1024
            unitIndex++
        }

        return when {
            // Values of 100 or more drop the decimal. String.format uses the default locale, so
            // some locales print a comma as the decimal separator.
            size >= 100 -> "${String.format("%.0f", size)} ${units[unitIndex]}"
            else -> "${String.format("%.1f", size)} ${units[unitIndex]}"
        }
    }

    /**
     * Only reads sizes. Unlike the clear methods it neither sets isLoading nor catches exceptions.
     */
    private fun loadCacheSize() {
        viewModelScope.launch {
            // 使用 SettingsCacheManager 获取真实缓存大小
            val cacheSize = SettingsCacheManager.getCacheSize()
            val naturalDisplaySize = SettingsCacheManager.formatCacheSize(cacheSize)
            val legacyDisplaySize = formatBytes(cacheSize)

            updateState {
                copy(
                    cacheSize = naturalDisplaySize,
                    cacheSizeReal = legacyDisplaySize,
                    // 更新缓存明细
                    imageCacheSize = SettingsCacheManager.getImageCacheSizeString(),
                    documentCacheSize = SettingsCacheManager.getDocumentCacheSizeString(),
                    logCacheSize = SettingsCacheManager.getLogCacheSizeString(),
                    audioCacheSize = SettingsCacheManager.getAudioCacheSizeString(),
                    videoCacheSize = SettingsCacheManager.getVideoCacheSizeString()
                )
            }
        }
    }

    private fun showDocument(documentType: String) {
        viewModelScope.launch {
            // The URL is built only when an email is known. If no profile arrived in time, no
            // document opens and an error is set instead.
            val url = getCurrentUserEmail()?.let { UserAgreement.openDocumentInBrowser(documentType, it) }
            if (url != null) {
                sendEffect(UserSettingsEffect.ShowDocument(documentType, url))
            } else {
                updateState { copy(error = "Failed to get user email address") }
            }
        }
    }

    /**
     * 获取当前用户邮箱
     */
    private suspend fun getCurrentUserEmail(): String? {
        // This shares getCurrentUser's wait, so it can suspend for up to 2 seconds.
        val user = getCurrentUser()
        return user?.email
    }

    /**
     * 获取当前用户信息
     */
    private suspend fun getCurrentUser(): User? {
        // The current profile value is read first, so an already loaded profile returns without
        // waiting.
        return try {
            // 1️⃣ 第一次尝试
            var profile = userCenter.userProfile.value

            // 2️⃣ 如果还没准备好，就等一会（最多 2 秒）
            if (profile == null) {
                logger.d("UserSettingsViewModel", "userProfile.value is null, waiting for flow update...")
                // withTimeoutOrNull returns null after 2000 ms, so a profile that never arrives
                // reaches the null branch below.
                profile = withTimeoutOrNull(2_000) {
                    // first with this predicate suspends until a non-null profile is emitted.
                    userCenter.userProfile.first { it != null }
                }
            }

            // 3️⃣ 还为空，放弃
            if (profile == null) {
                logger.w("UserSettingsViewModel", "userProfile is still null after waiting")
                // This return leaves the function from inside the try, with null.
                return null
            }

            // 4️⃣ 映射为 com.landalix.features.shared.domain.models.User
            User(
                id = profile.username,
                username = profile.username,
                email = profile.email,
                avatar = profile.avatar,
                nickname = profile.nickname,
                isActive = true,
                createdAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis()
            )
        } catch (e: Exception) {
            // Any failure while reading or mapping the profile is logged and turned into null, so
            // callers see the same result as "no profile".
            logger.e("UserSettingsViewModel", "Failed to get current user", e)
            null
        }
    }

    /**
     * Empty and malformed addresses return different localized messages. null means the address is
     * accepted by Patterns.EMAIL_ADDRESS.
     */
    private fun validateEmail(email: String): String? {
        if (email.isEmpty()) {
            return i18n.getString(R.string.error_email_required)
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return i18n.getString(R.string.error_email_invalid)
        }
        return null
    }

    /**
     * 密码须为 8-20 位，同时包含字母和数字，且只能由字母和数字组成；为空时不提示
     */
    private fun validatePassword(password: String): String? {
        if (password.isEmpty()) {
            return null
        }
        // Examples: "abc12345" passes. "abcdefgh" fails because it has no digit, and "abc123!x"
        // fails because of '!'. isLetter also accepts non-Latin letters.
        return if (password.length in 8..20 &&
            password.any { it.isLetter() } &&
            password.any { it.isDigit() } &&
            password.all { it.isLetterOrDigit() }
        ) {
            null
        } else {
            i18n.getString(R.string.settings_password_requirement)
        }
    }


    /**
     * 发送密码设置验证码
     */
    private fun sendPasswordVerificationCode() {
        // 如果已经有邮箱，直接发送；如果没有邮箱，需要先验证邮箱输入
        if (currentState.hasEmail) {
            // 已有邮箱，使用重置密码的验证码类型
            sendVerificationCode("RESET_PASSWORD")
        } else {
            // 没有邮箱，验证邮箱输入
            val emailInput = currentState.emailInput
            // Only the email is validated before sending. The password input is not checked at
            // this step.
            val emailError = validateEmail(emailInput)
            if (emailError != null) {
                updateState { copy(emailError = emailError) }
                // On a validation failure no request is made and isSendingCode is not touched.
                return
            }
            sendVerificationCode("RESET_PASSWORD", emailInput)
        }
    }

    /**
     * Both password-code paths pass "RESET_PASSWORD". The type goes to the use case unchanged.
     */
    private fun sendVerificationCode(type: String, email: String? = null) {
        // 检查倒计时
        if (currentState.countdown > 0) {
            // A send while a countdown is still above zero is ignored, without any message.
            return
        }

        updateState { copy(isSendingCode = true) }

        viewModelScope.launch {
            // A null or empty email means the profile email is used. After the 2 s wait in
            // getCurrentUser, that can still be null, and an empty address is passed on to the repository.
            val result = if (email.isNullOrEmpty()) {
                manageUserSettingsUseCase.sendVerificationCode(
                    type = type,
                    email = getCurrentUserEmail().orEmpty()
                )
            } else {
                manageUserSettingsUseCase.sendVerificationCode(
                    type = type,
                    email = email
                )
            }

            when (result) {
                is Result.Success -> {
                    // The returned data becomes verificationToken, which setLoginPassword requires
                    // to be non-blank.
                    updateState { copy(isSendingCode = false, isCodeSent = true, verificationToken = result.data) }
                    sendEffect(UserSettingsEffect.ShowToast("验证码已发送到您的邮箱"))
                    // 启动 60 秒倒计时
                    startCountdown()
                }
                is Result.Error -> {
                    updateState {
                        copy(
                            isSendingCode = false,
                            isCodeSent = false,
                            error = result.exception.message ?: "发送验证码失败"
                        )
                    }
                }
                is Result.Loading -> Unit
            }
        }
    }

    /**
     * 启动验证码发送倒计时（60 秒）
     */
    private fun startCountdown() {
        // The countdown is set to 60 before the coroutine starts, so the resend guard sees it at
        // once.
        updateState { copy(countdown = 60) }
        viewModelScope.launch {
            for (i in 60 downTo 1) {
                kotlinx.coroutines.delay(1_000)
                // Trace: after the first second i is 60 and the countdown becomes 59. After the
                // sixtieth second i is 1 and it becomes 0. The line after the loop writes 0 again.
                updateState { copy(countdown = i - 1) }
            }
            updateState { copy(countdown = 0) }
        }
    }

    private fun setLoginPassword() {
        // All inputs are read from currentState once, before any validation.
        val password = currentState.passwordInput
        val verificationCode = currentState.verificationCodeInput
        val verificationToken = currentState.verificationToken
        val hasEmail = currentState.hasEmail
        val emailInput = currentState.emailInput


        // An empty password passes validatePassword, because it returns null for empty input. The
        // blank check below then stops it without a message.
        val passwordError = validatePassword(password)
        if (passwordError != null) {
            updateState { copy(pwdError = passwordError) }
            return
        }
        // The email is validated only when the account has no email yet. Otherwise emailInput is
        // ignored.
        if (!hasEmail) {
            val emailError = validateEmail(emailInput)
            if (emailError != null) {
                updateState { copy(emailError = emailError) }
                return
            }
        }



        // Returns silently when the code or the token is missing, for example when no code has
        // been sent yet.
        if (password.isBlank()  || verificationCode.isBlank() || verificationToken.isBlank()) {
            return
        }


        updateState { copy(isSettingPassword = true) }

        viewModelScope.launch {
            // With an email on file, the request carries no email. Otherwise the typed email goes
            // along with the code and token that were sent to it.
            val result = if (hasEmail) {
                // 如果已有邮箱，使用简化版本，只传验证令牌
                manageUserSettingsUseCase.setLoginPassword(
                    LoginPasswordRequest(
                        password = password,
                        verificationCode = verificationCode,
                        token = verificationToken
                    )
                )
            } else {
                // 如果没有邮箱，需要传递邮箱信息
                manageUserSettingsUseCase.setLoginPassword(
                    LoginPasswordRequest(
                        email = emailInput,
                        password = password,
                        verificationCode = verificationCode,
                        token = verificationToken
                    )
                )
            }

            when (result) {
                is Result.Success -> {
                    // On success the flag is reset and a toast is sent. All settings are then
                    // reloaded, so hasLoginPassword comes from the service again.
                    updateState { copy(isSettingPassword = false) }
                    sendEffect(UserSettingsEffect.ShowToast("登录密码设置成功"))
                    // 重新加载用户设置以更新 hasLoginPassword 状态
                    loadSettings()
                }

                is Result.Error -> {
                    updateState {
                        copy(
                            isSettingPassword = false,
                            error = result.exception.message ?: "设置登录密码失败"
                        )
                    }
                }

                else -> {
                    updateState { copy(isSettingPassword = false) }
                }
            }
        }
    }

    /**
     * This flow has its own deleteCountdown, but it shares isSendingCode with the password-code
     * flow.
     */
    private fun sendDeleteAccountVerificationCode() {
        // 检查倒计时
        if (currentState.deleteCountdown > 0) {
            return
        }

        updateState { copy(isSendingCode = true) }

        viewModelScope.launch {
            // 校验邮箱
            val email = getCurrentUserEmail()
            // validateEmail runs only for a non-null email. A null email falls through to the
            // fixed message.
            val emailError = email?.let { validateEmail(it) }
            // Trace: a null email leaves emailError null, so the message is "邮箱地址不能为空". A
            // malformed profile email gets the localized invalid message instead.
            if (email.isNullOrBlank() || emailError != null) {
                updateState {
                    copy(
                        isSendingCode = false,
                        error = emailError ?: "邮箱地址不能为空"
                    )
                }
                return@launch
            }

            // The type differs from the password flow, and the profile email is always used, never
            // emailInput.
            val result = manageUserSettingsUseCase.sendVerificationCode(
                type = "VERIFY_FOR_DELETE",
                email = email
            )

            when (result) {
                is Result.Success -> {
                    // The token is stored as deleteVerificationToken, the only token deleteAccount
                    // reads. Here the countdown starts before the toast.
                    updateState { copy(isSendingCode = false, deleteVerificationToken = result.data) }
                    // 启动 60 秒倒计时
                    startDeleteCountdown()
                    sendEffect(UserSettingsEffect.ShowToast("验证码已发送到您的邮箱"))
                }
                is Result.Error -> {
                    updateState {
                        copy(
                            isSendingCode = false,
                            error = result.exception.message ?: "发送验证码失败"
                        )
                    }
                }
                is Result.Loading -> Unit
            }
        }
    }

    private fun startDeleteCountdown() {
        // Same 60 second timing as startCountdown, applied to deleteCountdown.
        updateState { copy(deleteCountdown = 60) }
        viewModelScope.launch {
            for (i in 60 downTo 1) {
                kotlinx.coroutines.delay(1_000)
                updateState { copy(deleteCountdown = i - 1) }
            }
            updateState { copy(deleteCountdown = 0) }
        }
    }

    private fun deleteAccount() {
        val reason = currentState.deleteReason
        val verificationCode = currentState.deleteVerificationCode
        val verificationToken = currentState.deleteVerificationToken

        // Returns without any state change or message when the code has fewer than 4 characters or
        // the delete token is blank. The delete token is the one the delete code was sent with.
        if (verificationCode.length < 4 || verificationToken.isBlank()) return

        // The flag stays true on success, because NavigateToHome leaves the screen.
        updateState { copy(isDeletingAccount = true) }

        viewModelScope.launch {
            // On error or any other result, both delete dialogs close. The reason and code stay in
            // state, because only HideDeleteAccountDialog clears them.
            manageUserSettingsUseCase.deleteAccount(
                DeleteAccountRequest(
                    reason = reason,
                    verificationCode = verificationCode,
                    token = verificationToken
                )
            ).let { result ->
                when (result) {
                    is Result.Success -> {
                        sendEffect(UserSettingsEffect.NavigateToHome)
                    }
                    is Result.Error -> {
                        updateState {
                            copy(
                                isDeletingAccount = false,
                                showDeleteAccountDialog = false,
                                showDeleteSecondConfirm = false,
                                error = result.exception.message ?: "注销失败"
                            )
                        }
                    }
                    else -> {
                        updateState {
                            copy(
                                isDeletingAccount = false,
                                showDeleteAccountDialog = false,
                                showDeleteSecondConfirm = false
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Public reload of the first page of up to 100 blocked agents. Agents beyond that page are not
     * fetched. It sets isLoading to false but never to true.
     */
    fun loadBlockedAgents() {
        viewModelScope.launch {
            when (val result = agentBlockService.getBlockedAgents(pageNum = 1, pageSize = 100)) {
                is Result.Success -> {
                    val agentIds = result.data
                    updateState { copy(isLoading = false, blockedAgents = agentIds) }
                }

                is Result.Error -> {
                    updateState { copy(isLoading = false, error = result.exception.message) }
                }

                else -> {}
            }
        }
    }


    /**
     * A suspend function called from unblockAgent's coroutine, so the reload finishes before the
     * caller sets its error. It leaves isLoading and the dialog flags alone.
     */
    private suspend fun loadLatestBlockedAgents() {
        when (val result = agentBlockService.getBlockedAgents(pageNum = 1, pageSize = 100)) {
            is Result.Success -> {
                val agentIds = result.data
                updateState {
                    copy(
                        blockedAgents = agentIds
                    )
                }
            }

            is Result.Error -> {
                updateState {
                    copy(
                        error = result.exception.message
                    )
                }
            }

            is Result.Loading -> {}
        }
    }

    private fun showBlockedAgentsDialog() {
        // The dialog opens immediately in a loading state, and the list fills in when the request
        // returns.
        updateState { copy(isLoading = true, showBlockedAgentsDialog = true) }

        viewModelScope.launch {
            when (val result = agentBlockService.getBlockedAgents(pageNum = 1, pageSize = 100)) {
                is Result.Success -> {
                    val agentIds = result.data
                    updateState { copy(isLoading = false, blockedAgents = agentIds) }
                }

                is Result.Error -> {
                    updateState { copy(isLoading = false, error = result.exception.message) }
                }

                else -> {}
            }
        }
    }
    /**
     * The UI sets the second-confirmation flag directly. deleteAccount clears it when deletion
     * does not succeed.
     */
    fun updateDeleteAccountSecondConfirm(show: Boolean) {
        updateState { copy(showDeleteSecondConfirm = show) }
    }
    /**
     * Hiding the prompt also clears unblockedAgentId. Showing it keeps whatever id is already
     * stored.
     */
    fun updateUnblockedPromptState(show: Boolean) {
        updateState {
            copy(
                showUnblockedPrompt = show,
                unblockedAgentId = if (show) unblockedAgentId else null
            )
        }
    }
}
