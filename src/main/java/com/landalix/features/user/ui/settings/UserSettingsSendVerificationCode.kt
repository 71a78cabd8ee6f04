/*
 * Sends a verification code to an email and folds the outcome into UserSettingsState through
 * updateState on UserSettingsViewModel. The apply helpers are pure and return a state copy with
 * isSendingCode cleared, so every branch except Loading ends the sending flag. On success the
 * state update comes first, then the countdown, then the success toast.
 */
package com.landalix.features.user.ui.settings

import com.landalix.core.common.api.i18n.getOperationMessage
import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R
import com.landalix.core.ui.toast.ToastManager

internal object UserSettingsSendVerificationCode {
    
    /**
     * Clears isSendingCode, sets isCodeSent and stores the returned code in verificationToken.
     */
    fun applySentCode(code: String, state: UserSettingsState): UserSettingsState {
        return state.copy(
            isSendingCode = false,
            isCodeSent = true,
            verificationToken = code
        )
    }
    
    fun applyVerificationError(error: Result.Error, state: UserSettingsState): UserSettingsState {
        return state.copy(
            error = error.exception.message,
            isSendingCode = false
        )
    }

    fun applyEmailNotFoundError(model: UserSettingsViewModel, state: UserSettingsState): UserSettingsState {
        return state.copy(
            error = model.i18n.getString(R.string.error_user_email_not_found),
            isSendingCode = false
        )
    }

    /**
     * 发送验证码
     * - 未指定 email 时使用当前用户邮箱
     * - 发送成功后触发倒计时
     */
    suspend fun UserSettingsViewModel.sendVerificationCodeWork(
        email: String?,
        type: String
    ) {
        // A non-null email argument is used as given, even an empty one; only null falls back to
        // the current user's email.
        val userEmail = email ?: getCurrentUserEmail()
        if (userEmail == null) {
            // Without any email no request is sent, and the localized not-found message goes into
            // error.
            updateState { applyEmailNotFoundError(this, it) }
            return
        }

        // Nothing in this file sets isSendingCode to true; the helpers only clear it.
        when (val result = manageUserSettingsUseCase.sendVerificationCode(userEmail, type)) {
            is Result.Success -> {
                updateState { applySentCode(result.data, it) }
                // 启动倒计时
                startCountdown()
                // 显示成功 toast
                ToastManager.success(getOperationMessage(i18n, "send_code", true))
            }

            is Result.Error -> {
                // Only error and isSendingCode change; isCodeSent keeps its previous value.
                updateState { applyVerificationError(result, it) }
            }

            is Result.Loading -> Unit
        }
    }
}
