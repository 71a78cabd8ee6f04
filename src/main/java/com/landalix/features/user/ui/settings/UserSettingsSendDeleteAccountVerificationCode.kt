package com.landalix.features.user.ui.settings

import com.landalix.core.common.api.i18n.getOperationMessage
import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R
import com.landalix.core.ui.toast.ToastManager

/**
 * 发送注销账号验证码的逻辑
 */
internal object UserSettingsSendDeleteAccountVerificationCode {
    
    /**
     * Stores the code in deleteVerificationToken and sets isDeleteCodeSent. The set-password flow
     * uses verificationToken and isCodeSent instead, so the two flows don't overwrite each other.
     */
    fun applySentCode(code: String, state: UserSettingsState): UserSettingsState {
        return state.copy(
            deleteVerificationToken = code,
            isSendingCode = false,
            isDeleteCodeSent = true
        )
    }
    
    fun applyErrorMessage(error: Result.Error, state: UserSettingsState): UserSettingsState {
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
     * Without a current user email, shows the not-found error and returns without calling the use
     * case. The code type is always "CLOSE_ACCOUNT".
     */
    suspend fun UserSettingsViewModel.sendDeleteAccountVerificationCodeWork() {
        val email = getCurrentUserEmail()
        if (email == null) {
            updateState { applyEmailNotFoundError(this, it) }
            return
        }

        when (val result = manageUserSettingsUseCase.sendVerificationCode(email, "CLOSE_ACCOUNT")) {
            is Result.Success -> {
                // Stores the code and starts the delete countdown before showing the toast. A
                // Loading result changes nothing, so isSendingCode keeps its value.
                updateState { applySentCode(result.data, it) }
                // 启动倒计时
                startDeleteCountdown()
                // 显示成功 toast
                ToastManager.success(getOperationMessage(i18n, "send_code", true))
            }

            is Result.Error -> {
                updateState { applyErrorMessage(result, it) }
            }

            is Result.Loading -> Unit
        }
    }
}
