/*
 * Maps exceptions, dialog button types and operation names to string resource IDs, which the
 * I18nProvider extension functions pass to getString. Each mapping is a plain when-lookup with a
 * fallback. Unlisted error codes and unmatched exception types resolve to error_unknown. An
 * unknown successful operation name resolves to message_operation_success, and any failure
 * resolves to message_operation_failed.
 */
package com.landalix.core.common.api.i18n

import androidx.annotation.StringRes
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.res.R

/**
 * 消息映射器
 *
 * 将错误、对话框按钮类型和操作结果映射到具体的消息资源 ID
 */
public object MessageMapper {
    /**
     * 根据异常的错误码映射到错误资源 ID
     *
     * @param exception 异常
     * @return 错误消息资源 ID
     */
    @StringRes
    public fun getErrorMessageResId(exception: SiyaException): Int {
        // HTTP-style codes (400 to 500) and the 100xx business codes share one lookup, so a code
        // not listed here, such as 502, falls to error_unknown. Only a null code looks at the
        // exception subtype instead.
        return when (exception.errorCode) {
            400 -> R.string.error_invalid_input
            401 -> R.string.error_auth_failed
            403 -> R.string.error_permission_denied
            404 -> R.string.error_data_not_found
            429 -> R.string.error_rate_limit
            500 -> R.string.error_server
            10020 -> R.string.error_email_not_supported
            10031 -> R.string.error_verification_code_incorrect
            10002 -> R.string.error_user_not_exist
            10004 -> R.string.error_password_incorrect
            // 无错误码时按异常类型区分
            null ->
                when (exception) {
                    is SiyaException.NetworkException.NoInternetConnection -> R.string.error_network
                    is SiyaException.NetworkException.Timeout -> R.string.error_timeout
                    else -> R.string.error_unknown
                }
            else -> R.string.error_unknown
        }
    }

    /**
     * 根据对话框按钮类型映射到有意义的文本资源 ID
     *
     * @param buttonType 对话框按钮类型
     * @return 对应的文本资源 ID
     */
    @StringRes
    public fun getDialogButtonResId(buttonType: DialogButton): Int {
        // Covers every DialogButton constant with no else branch, so adding a constant stops
        // compilation until it is mapped here.
        return when (buttonType) {
            DialogButton.CONFIRM -> R.string.dialog_confirm
            DialogButton.CANCEL -> R.string.dialog_cancel
            DialogButton.OK -> R.string.dialog_ok
            DialogButton.CLOSE -> R.string.dialog_close
            DialogButton.SAVE -> R.string.dialog_save
            DialogButton.DELETE -> R.string.dialog_delete
            DialogButton.EDIT -> R.string.dialog_edit
            DialogButton.RETRY -> R.string.dialog_retry
            DialogButton.CONTINUE -> R.string.dialog_continue
            DialogButton.BACK -> R.string.dialog_back
        }
    }

    /**
     * 根据操作结果映射消息资源 ID
     *
     * @param operation 操作名称（如 "delete", "update", "save"）
     * @param success 是否成功
     * @return 消息资源 ID
     */
    @StringRes
    public fun getOperationMessageResId(
        operation: String,
        success: Boolean,
    ): Int =
        if (success) {
            // Matching is exact and case-sensitive, so "Delete" or "delete " matches nothing and
            // yields the generic success message.
            when (operation) {
                "delete" -> R.string.message_delete_success
                "update" -> R.string.message_update_success
                "save" -> R.string.message_save_success
                "send_code" -> R.string.message_verification_code_sent
                "logout" -> R.string.message_logout_success
                "language_update" -> R.string.message_language_updated
                "theme_update" -> R.string.message_theme_updated
                "unblock" -> R.string.message_unblock_success
                "copy" -> R.string.message_copied_to_clipboard
                "set_password" -> R.string.message_password_set_success
                else -> R.string.message_operation_success
            }
        } else {
            // A failure ignores the operation name: getOperationMessageResId("delete", false)
            // returns message_operation_failed.
            R.string.message_operation_failed
        }
}
