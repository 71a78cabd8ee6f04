package com.landalix.core.common.api.i18n

import com.landalix.core.common.api.result.SiyaException

/**
 * I18nProvider 扩展函数
 */

/**
 * 获取错误消息文本
 *
 * @param exception 异常
 * @return 本地化的错误消息
 */
public fun I18nProvider.getErrorMessage(exception: SiyaException): String {
    // This overload wins when the static type is SiyaException. Its result matches the Throwable
    // overload for the same exception.
    return getString(MessageMapper.getErrorMessageResId(exception))
}

/**
 * 获取对话框按钮文本
 *
 * @param buttonType 按钮类型
 * @return 本地化的按钮文本
 */
public fun I18nProvider.getDialogButtonText(buttonType: DialogButton): String {
    return getString(MessageMapper.getDialogButtonResId(buttonType))
}

/**
 * 获取操作结果消息
 *
 * @param operation 操作名称
 * @param success 是否成功
 * @return 本地化的操作消息
 */
public fun I18nProvider.getOperationMessage(
    operation: String,
    success: Boolean,
): String {
    return getString(MessageMapper.getOperationMessageResId(operation, success))
}
