/*
 * Wraps NavController.navigate with helpers that build pay routes through PayNavigation, so
 * callers pass only the argument. Being member extensions of an object, they must be imported from
 * it or called within its scope.
 */
package com.landalix.features.pay.ui.navigation

import androidx.navigation.NavController

object PayNavigationExtensions {

    fun NavController.navigateToCurrencyDetail(currencyId: String) {
        navigate(PayNavigation.currencyDetailRoute(currencyId))
    }

    fun NavController.navigateToSubscriptions() {
        navigate(PayNavigation.subscriptionListRoute())
    }

    fun NavController.navigateToTransactionHistory(currencyType: String = "POINTS") {
        navigate(PayNavigation.transactionHistoryRoute(currencyType))
    }
}
