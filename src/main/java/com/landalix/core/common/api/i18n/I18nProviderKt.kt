/*
 * Turns any Throwable into localized error text: a SiyaException goes through MessageMapper's
 * error-code mapping, and anything else gets the generic unknown-error string.
 */
package com.landalix.core.common.api.i18n

import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.res.R

/**
 * I18nProvider 扩展函数（用于错误处理）
 */

/**
 * 获取错误消息文本
 *
 * @param exception 异常
 * @return 本地化的错误消息
 */
public fun I18nProvider.getErrorMessage(exception: Throwable): String {
    return when (exception) {
        is SiyaException -> getString(MessageMapper.getErrorMessageResId(exception))
        else -> getString(R.string.error_unknown)
    }
}
