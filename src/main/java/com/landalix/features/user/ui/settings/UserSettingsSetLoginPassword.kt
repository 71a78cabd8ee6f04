package com.landalix.features.user.ui.settings

import com.landalix.core.common.api.i18n.getOperationMessage
import com.landalix.core.common.api.result.Result
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.user.domain.entity.LoginPasswordRequest

/**
 * 设置登录密码的逻辑
 */
internal object UserSettingsSetLoginPassword {
    
    /**
     * Resets the whole form, including isCodeSent and countdown = 0, so the next attempt must
     * request a new code. showPasswordEntry is set to true.
     */
    fun clearPasswordFields(state: UserSettingsState): UserSettingsState {
        return state.copy(
            passwordInput = "",
            confirmPassword = "",
            verificationToken = "",
            showPasswordEntry = true,
            isSettingPassword = false,
            isCodeSent = false,
            emailInput = "",
            verificationCodeInput = "",
            pwdError = null,
            emailCode = "",
            countdown = 0
        )
    }
    
    fun applyPasswordError(error: Result.Error, state: UserSettingsState): UserSettingsState {
        return state.copy(
            isSettingPassword = false,
            pwdError = error.exception.message
        )
    }

    suspend fun UserSettingsViewModel.setLoginPasswordWork(
        hasEmail: Boolean,
        emailInput: String,
        password: String,
        verificationCode: String,
        token: String
    ) {
        // An email is submitted only when none is bound. Otherwise it is null and emailInput is
        // ignored.
        val request = LoginPasswordRequest(
            if (!hasEmail) emailInput else null, // 未绑定邮箱时提交输入的邮箱
            password,
            verificationCode,
            token
        )

        when (val result = manageUserSettingsUseCase.setLoginPassword(request)) {
            is Result.Success -> {
                // The form is cleared and settings reloaded before the toast and the NavigateBack
                // effect.
                updateState { clearPasswordFields(it) }
                loadSettings() // 重新加载设置
                // 显示成功 toast
                ToastManager.success(getOperationMessage(i18n, "set_password", true))
                sendEffect(UserSettingsEffect.NavigateBack)
            }

            is Result.Error -> {
                // On failure the typed inputs are kept for a retry; only isSettingPassword and
                // pwdError change.
                updateState { applyPasswordError(result, it) }
            }

            is Result.Loading -> Unit
        }
    }
}
