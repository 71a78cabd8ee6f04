package com.landalix.android.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.landalix.features.user.ui.account.AccountTabViewModel

/**
 * Account 选项卡路由
 */
class AccountTabRoute(
    private val navController: NavHostController,
    private val userRepository: com.landalix.features.shared.data.repository.UserRepository,
    private val localeManager: com.landalix.core.common.api.locale.LocaleManager
) {
    @Composable
    fun AnimatedContentScope.AccountTabContent(backStackEntry: NavBackStackEntry) {
        // 使用主图导航作用域的ViewModel
        val parentEntry = remember(backStackEntry) {
            // A tab leaving after a sign-out sent to login finds no "main_graph" on the back stack
            // any more; it then keeps its own entry. Keyed on this entry, the lookup runs once.
            runCatching { navController.getBackStackEntry("main_graph") }.getOrDefault(backStackEntry)
        }
        // Scoping to the graph entry keeps this ViewModel alive while switching tabs.
        val viewModel: AccountTabViewModel = hiltViewModel(parentEntry)

        // 使用包装组件来检查用户资料
        AccountTabScreenWithProfileCheck(
            navController = navController,
            userRepository = userRepository,
            localeManager = localeManager,
            viewModel = viewModel
        )
    }
}
