/*
 * Gives OrderStatus, TransactionType and TransactionStatus readable labels in two parallel forms.
 * The @Composable displayNameIntl variants resolve strings through stringIntl during composition,
 * while the getDisplayName variants take an I18nProvider and can be called from ordinary code.
 * Each pair maps every constant to the same AppResources string id. No when has an else branch, so
 * adding a constant means adding a branch to both functions for that type.
 */
package com.landalix.features.pay.ext

import androidx.compose.runtime.Composable
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.res.AppResources
import com.landalix.core.ui.utils.stringIntl
import com.landalix.features.pay.domain.entity.OrderStatus
import com.landalix.features.pay.domain.entity.TransactionStatus
import com.landalix.features.pay.domain.entity.TransactionType

/**
 * Only callable from a composable; code outside composition uses getDisplayName with an
 * I18nProvider instead.
 */
@Composable
fun OrderStatus.displayNameIntl() = when (this) {
                OrderStatus.CREATED -> stringIntl(AppResources.string.order_status_created)
                OrderStatus.PAYING -> stringIntl(AppResources.string.order_status_paying)
                OrderStatus.PAID -> stringIntl(AppResources.string.order_status_paid)
                OrderStatus.VERIFYING -> stringIntl(AppResources.string.order_status_verifying)
                OrderStatus.COMPLETED -> stringIntl(AppResources.string.order_status_completed)
                OrderStatus.FAILED -> stringIntl(AppResources.string.order_status_failed)
                OrderStatus.CANCELLED -> stringIntl(AppResources.string.order_status_cancelled)
    }

/**
 * 获取订单状态的显示名称
 */
fun OrderStatus.getDisplayName(i18n: I18nProvider): String =
    when (this) {
        // Mirrors OrderStatus.displayNameIntl id for id but resolves through the passed provider
        // rather than composition. If one mapping changes, the other must change with it to keep
        // the labels consistent.
        OrderStatus.CREATED -> i18n.getString(AppResources.string.order_status_created)
        OrderStatus.PAYING -> i18n.getString(AppResources.string.order_status_paying)
        OrderStatus.PAID -> i18n.getString(AppResources.string.order_status_paid)
        OrderStatus.VERIFYING -> i18n.getString(AppResources.string.order_status_verifying)
        OrderStatus.COMPLETED -> i18n.getString(AppResources.string.order_status_completed)
        OrderStatus.FAILED -> i18n.getString(AppResources.string.order_status_failed)
        OrderStatus.CANCELLED -> i18n.getString(AppResources.string.order_status_cancelled)
    }

/**
 * 获取交易类型的显示名称
 */
fun TransactionType.getDisplayName(i18n: I18nProvider): String =
    when (this) {
        TransactionType.INCOME -> i18n.getString(AppResources.string.transaction_type_income)
        TransactionType.EXPENSE -> i18n.getString(AppResources.string.transaction_type_expense)
        TransactionType.ALL -> i18n.getString(AppResources.string.transaction_type_all)
    }

/**
 * Composable counterpart of TransactionType.getDisplayName, using the same three string ids.
 */
@Composable
fun TransactionType.displayNameIntl() = when (this) {
    TransactionType.INCOME -> stringIntl(AppResources.string.transaction_type_income)
    TransactionType.EXPENSE -> stringIntl(AppResources.string.transaction_type_expense)
    TransactionType.ALL -> stringIntl(AppResources.string.transaction_type_all)
}

/**
 * 获取交易状态的显示名称
 */
fun TransactionStatus.getDisplayName(i18n: I18nProvider): String =
    when (this) {
        // Uses the same five ids as TransactionStatus.displayNameIntl below, so both routes show
        // the same text for a given status.
        TransactionStatus.PENDING -> i18n.getString(AppResources.string.transaction_status_pending)
        TransactionStatus.SUCCESS -> i18n.getString(AppResources.string.transaction_status_success)
        TransactionStatus.FAILED -> i18n.getString(AppResources.string.transaction_status_failed)
        TransactionStatus.CANCELLED -> i18n.getString(AppResources.string.transaction_status_cancelled)
        TransactionStatus.REFUNDED -> i18n.getString(AppResources.string.transaction_status_refunded)
    }

/**
 * Composable counterpart of TransactionStatus.getDisplayName; CANCELLED and REFUNDED keep separate
 * labels.
 */
@Composable
fun TransactionStatus.displayNameIntl() = when (this) {
    TransactionStatus.PENDING -> stringIntl(AppResources.string.transaction_status_pending)
    TransactionStatus.SUCCESS -> stringIntl(AppResources.string.transaction_status_success)
    TransactionStatus.FAILED -> stringIntl(AppResources.string.transaction_status_failed)
    TransactionStatus.CANCELLED -> stringIntl(AppResources.string.transaction_status_cancelled)
    TransactionStatus.REFUNDED -> stringIntl(AppResources.string.transaction_status_refunded)
}
