/*
 * Shows a splash video until it reports completion, then builds the main UI: a nav controller, a
 * scaffold whose bottom bar switches between three main destinations, and SiyaNavigationContent
 * for the screens themselves. The auth state flow feeds both a redirect to the login route when a
 * logged-in session ends and, as a State object, the content below. Bottom bar taps go through
 * navigateToMainDestination, which keeps each tab's back stack across switches.
 * AccountTabScreenWithProfileCheck turns the account tab's callbacks into routes on the shared nav
 * controller.
 */
package com.landalix.android.navigation

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.landalix.android.ui.SplashVideoScreen
import com.landalix.core.common.api.locale.LocaleManager
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.utils.IntentUtils
import com.landalix.core.network.api.TokenManager
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.agent.ui.navigation.AgentNavigationExtensions
import com.landalix.features.auth.domain.repository.AuthRepository
import com.landalix.features.auth.ui.thirdparty.FacebookSignInManager
import com.landalix.features.auth.ui.thirdparty.GoogleSignInManager
import com.landalix.features.shared.data.repository.UserRepository
import com.landalix.features.shared.domain.services.UserCenter
import com.landalix.features.user.ui.account.AccountTabScreen
import com.landalix.features.user.ui.account.AccountTabViewModel

@Composable
fun SiyaNavigation(
    modifier: Modifier = Modifier,
    facebookSignInManager: FacebookSignInManager,
    googleSignInManager: GoogleSignInManager,
    authRepository: AuthRepository,
    userRepository: UserRepository,
    localeManager: LocaleManager,
    userCenter: UserCenter,
    tokenManager: TokenManager,
    logger: Logger,
) {
    // Plain remember does not survive activity recreation, so the splash can play again after one.
    var showSplash by remember { mutableStateOf(true) }

    if (showSplash) {
        SplashVideoScreen(
            onVideoComplete = { showSplash = false }
        )
    } else {
        // The order of this list is the left-to-right order of the bottom bar items.
        val mainDestinations = listOf(
            MainDestination.Discovery,
            MainDestination.Chat,
            MainDestination.User,
        )
        // The controller is created only once the splash has finished, so navigation state starts
        // when the main UI first composes.
        val navController = rememberNavController()
        // This state updates on every navigation, which recomposes the bar so its visibility and
        // selected item follow the current route.
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        val currentDestination = navBackStackEntry?.destination
        val scope = rememberCoroutineScope()

        // 创建用户数据加载 ViewModel
        hiltViewModel<UserDataLoaderViewModel>()

        // 订阅语言变化
        val currentLocale by localeManager.observeLocaleChanges()
            .collectAsState(initial = localeManager.getCurrentLocale())

        // 监听认证状态
        val isLoggedInState = authRepository.observeAuthState().collectAsStateWithLifecycle(initialValue = false)
        // The State object itself, not the unwrapped value, is passed to SiyaNavigationContent, so
        // that code reads the current value when it needs it.
        val isLoggedIn by isLoggedInState

        // This flag tells a real logout apart from the initial false value. Without it, the first
        // composition would jump to login before the flow emits. For example, false→true→false
        // navigates once, while a lone starting false never does.
        var wasLoggedIn by remember { mutableStateOf(false) }

        // 判断是否应该显示底部导航栏
        val shouldShowBottomBar = mainDestinations.any {
            // Only an exact route match shows the bar. Routes with arguments or sub-screens hide
            // it, and a null destination before the graph is set gives false.
            it.route == currentDestination?.route
        }

        // 监听登录状态变化，自动跳转
        LaunchedEffect(isLoggedIn) {
            // The effect restarts on each change of isLoggedIn, so this logs every transition.
            logger.d("SiyaNavigation", "isLoggedIn=$isLoggedIn")
            if (isLoggedIn) {
                wasLoggedIn = true
            } else if (wasLoggedIn) {
                wasLoggedIn = false
                // popUpTo(0) with inclusive clears the whole back stack, so Back cannot return to
                // screens from the ended session.
                navController.navigate("login") {
                    popUpTo(0) { inclusive = true }
                }
            }
        }

        Scaffold(
            bottomBar = {
                if (shouldShowBottomBar) {
                    // The bar uses a fixed height of 83dp instead of its default.
                    NavigationBar(
                        modifier = Modifier.height(83.dp),
                        containerColor = SiyaTheme.colors.navigationBar,
                        contentColor = Color.Transparent,
                    ) {
                        // Selection is a plain route comparison, so at most one item is
                        // highlighted, and none when the current route is outside the list.
                        mainDestinations.forEach { destination ->
                            val selected = currentDestination?.route == destination.route
                            NavigationBarItem(
                                icon = {
                                    Icon(
                                        painter = painterResource(if (selected) destination.selectedIconResId else destination.unselectedIconResId),
                                        contentDescription = stringResource(destination.titleResId),
                                        tint = Color.Unspecified,
                                    )
                                },
                                selected = selected,
                                onClick = {
                                    navController.navigateToMainDestination(destination.route)
                                },
                                alwaysShowLabel = false,
                            )
                        }
                    }
                }
            },
        ) { innerPadding ->
            SiyaNavigationContent(
                paddingValues = innerPadding,
                userCenter = userCenter,
                navController = navController,
                logger = logger,
                coroutineScope = scope,
                tokenManager = tokenManager,
                facebookSignInManager = facebookSignInManager,
                googleSignInManager = googleSignInManager,
                authRepository = authRepository,
                localeManager = localeManager,
                isLoggedIn = isLoggedInState,
                userRepository = userRepository,
            )
        }
    }
}

// 导航选项扩展
private fun NavHostController.navigateToMainDestination(route: String) {
    navigate(route) {
        // Popping to the start destination with saveState stores the leaving tab's stack.
        // restoreState brings it back on return, so tabs do not pile up on each other.
        popUpTo(graph.findStartDestination().id) {
            saveState = true
        }
        // This stops a repeated tap on the current tab from pushing a duplicate copy of it.
        launchSingleTop = true
        restoreState = true
    }
}

@Composable
internal fun AccountTabScreenWithProfileCheck(
    navController: NavHostController,
    userRepository: UserRepository,
    localeManager: LocaleManager,
    viewModel: AccountTabViewModel,
) {
    // The context is read during composition because the browser callback runs later, outside
    // composable scope.
    val context = LocalContext.current
    // Every callback here navigates by a fixed route string, or a route with an id appended, and
    // these routes must exist in the graph that SiyaNavigationContent builds.
    AccountTabScreen(
        onSettingsClick = { navController.navigate("user_settings") },
        onProfileClick = { navController.navigate("profile_edit") },
        onCurrencyClick = { currencyId -> navController.navigate("currency_detail/$currencyId") },
        onNavigateToCreateAgent = { navController.navigate("agent_create") },
        onNavigateToMyAgents = { navController.navigate("my_agents") },
        onNavigateToAgentDetail = { agentId -> with(AgentNavigationExtensions) { navController.navigateToAgentDetail(agentId) } },
        onOpenExternalLink = { url -> IntentUtils.openBrowser(context, url) },
        viewModel = viewModel,
    )
}
