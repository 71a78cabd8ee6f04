/*
 * Registers the pay screens as a nested graph and wires each screen's callbacks to routes built by
 * PayNavigation. The store screen takes a currency id path segment, the transaction history takes
 * a currency code segment, and the subscription list takes no argument. Back actions go through
 * safePopBackStack, and username setup is handed to the caller's lambda.
 */
package com.landalix.features.pay.ui.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.landalix.core.ui.navigation.safePopBackStack
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.ui.store.StoreScreen
import com.landalix.features.pay.ui.subscription.SubscriptionScreen
import com.landalix.features.pay.ui.transaction.TransactionHistoryScreen

fun NavGraphBuilder.payNavigationGraph(
    navController: NavController,
    onNavigateToUserProfile: (String) -> Unit = {},
    onNavigateToUsernameSetup: () -> Unit = {}
) {
    navigation(
        route = "pay_graph",
        startDestination = "${PayNavigation.TRANSACTION_HISTORY_ROUTE}/{currencyType}"
    ) {
        composable(
            route = "${PayNavigation.CURRENCY_DETAIL_ROUTE}/{currencyId}",
            arguments = listOf(
                navArgument("currencyId") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            // Nothing is shown when the currency argument is missing
            val currencyId = backStackEntry.arguments?.getString("currencyId")?.uppercase() ?: return@composable
            // Matching uses the uppercased id, so "kola" selects KOLA, and an unrecognised id such
            // as "GOLD" falls back to POINTS rather than failing.
            val currencyType = currencyId.let {
                when (it) {
                    "POINTS" -> CurrencyType.POINTS
                    "KOLA" -> CurrencyType.KOLA
                    "SIYA" -> CurrencyType.SIYA
                    "CREDITS" -> CurrencyType.CREDITS
                    else -> CurrencyType.POINTS
                }
            }
            StoreScreen(
                currencyType = currencyType,
                onNavigateBack = { navController.safePopBackStack() },
                onNavigateToTransactionHistory = { type ->
                    navController.navigate(PayNavigation.transactionHistoryRoute(type.code))
                },
                onNavigateToUsernameSetup = onNavigateToUsernameSetup,
                onNavigateToSubscription = { navController.navigate(PayNavigation.subscriptionListRoute()) }
            )
        }

        composable(
            route = "${PayNavigation.TRANSACTION_HISTORY_ROUTE}/{currencyType}"
        ) { backStackEntry ->
            val currencyTypeStr = backStackEntry.arguments?.getString("currencyType") ?: "POINTS"
            // Unlike the store route this code is not uppercased, and any code fromCode rejects
            // with null is shown as POINTS.
            val currencyType = CurrencyType.fromCode(currencyTypeStr) ?: CurrencyType.POINTS
            TransactionHistoryScreen(
                currencyType = currencyType,
                onNavigateBack = { navController.safePopBackStack() }
            )
        }

        composable(route = PayNavigation.SUBSCRIPTION_LIST_ROUTE) {
            SubscriptionScreen(
                onNavigateToKolaStore = { 
                    navController.navigate(PayNavigation.currencyDetailRoute("KOLA"))
                },
                onNavigateBack = { navController.safePopBackStack() }
            )
        }
    }
}
