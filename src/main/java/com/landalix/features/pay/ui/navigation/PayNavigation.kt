/*
 * Builds the route strings for the pay screens by appending a path argument to a base route. The
 * base constants also serve as the graph's route patterns.
 */
package com.landalix.features.pay.ui.navigation

object PayNavigation {
    const val TRANSACTION_HISTORY_ROUTE = "transaction_history"
    const val CURRENCY_DETAIL_ROUTE = "currency_detail"
    const val SUBSCRIPTION_LIST_ROUTE = "subscription_list"
    
    fun currencyDetailRoute(currencyId: String) = "$CURRENCY_DETAIL_ROUTE/$currencyId"
    /**
     * Without an argument this gives "transaction_history/POINTS".
     */
    fun transactionHistoryRoute(currencyType: String = "POINTS") = "$TRANSACTION_HISTORY_ROUTE/$currencyType"
    fun subscriptionListRoute() = SUBSCRIPTION_LIST_ROUTE
}
