/*
 * Maps each TransactionStatus to a localized label, reading the string resource through the given
 * I18nProvider. The when covers all five statuses with no else branch, so any new status needs a
 * resource added here.
 */
package com.landalix.features.pay.domain.entity

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.res.R

/**
 * TransactionStatus 国际化扩展函数.
 */

/**
 * 获取状态国际化显示名称.
 */
fun TransactionStatus.getDisplayName(i18n: I18nProvider): String = when (this) {
    TransactionStatus.PENDING -> i18n.getString(R.string.transaction_status_pending)
    TransactionStatus.SUCCESS -> i18n.getString(R.string.pay_status_success)
    TransactionStatus.FAILED -> i18n.getString(R.string.pay_status_failed)
    TransactionStatus.CANCELLED -> i18n.getString(R.string.transaction_status_cancelled)
    TransactionStatus.REFUNDED -> i18n.getString(R.string.transaction_status_refunded)
}
