/*
 * Builds the app's root navigation screen and registers every feature's routes into one graph. The
 * Composable stacks a full-screen background image, a SmartNavHost that starts at "main_graph",
 * and a global toast host. addMainGraph adds each feature graph and gives it lambdas that turn IDs
 * into route strings or call another feature's navigation helpers. Because of this, no feature
 * graph has to reference another feature directly. Login success runs in the supplied coroutine
 * scope and switches to the main dispatcher before it navigates.
 */
package com.landalix.android.navigation

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.landalix.core.common.api.locale.LocaleManager
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.utils.IntentUtils
import com.landalix.core.network.api.TokenManager
import com.landalix.core.res.R
import com.landalix.core.ui.navigation.SmartNavHost
import com.landalix.core.ui.toast.GlobalToastHost
import com.landalix.features.agent.ui.navigation.AgentNavigationExtensions
import com.landalix.features.agent.ui.navigation.agentNavigationGraph
import com.landalix.features.auth.domain.repository.AuthRepository
import com.landalix.features.auth.ui.navigation.AuthNavigationExtensions
import com.landalix.features.auth.ui.navigation.authNavigationGraph
import com.landalix.features.auth.ui.thirdparty.FacebookSignInManager
import com.landalix.features.auth.ui.thirdparty.GoogleSignInManager
import com.landalix.features.chat.ui.navigation.chatNavigationGraph
import com.landalix.features.pay.ui.navigation.payNavigationGraph
import com.landalix.features.shared.data.repository.UserRepository
import com.landalix.features.shared.domain.services.UserCenter
import com.landalix.features.user.ui.navigation.UserNavigationExtensions
import com.landalix.features.user.ui.navigation.userNavigationGraph
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

/**
 * 主导航内容组件负责定义应用的主导航图包含主要的业务功能页面
 */
@Composable
internal fun SiyaNavigationContent(
    paddingValues: PaddingValues,
    userCenter: UserCenter,
    navController: NavHostController,
    logger: Logger,
    coroutineScope: CoroutineScope,
    tokenManager: TokenManager,
    facebookSignInManager: FacebookSignInManager,
    googleSignInManager: GoogleSignInManager,
    authRepository: AuthRepository,
    localeManager: LocaleManager,
    isLoggedIn: State<Boolean>,
    userRepository: UserRepository,
) {
    // Collect the user profile from UserCenter
    val userProfile by userCenter.userProfile.collectAsState()
    userProfile?.email

    // Box draws its children in order, so the background image sits at the bottom, the nav host
    // sits above it, and the toast host ends up on top of everything.
    Box(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
    ) {
        // The image is decorative, so contentDescription is null. FillBounds stretches it to the
        // screen size without keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.bg_nav_page),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // Only the bottom inset from paddingValues is applied, so page content can extend under
        // the top edge. The start route "main_graph" must match the nested graph that addMainGraph
        // registers, or the host has no start destination.
        SmartNavHost(
            navController,
            "main_graph",
            Modifier.padding(bottom = paddingValues.calculateBottomPadding())
        ) {
            // Here `this` is the NavGraphBuilder receiver of the host's builder lambda.
            // addMainGraph adds all of its destinations into it.
            addMainGraph(
                navController,
                facebookSignInManager,
                googleSignInManager,
                authRepository,
                userCenter,
                localeManager,
                logger,
                coroutineScope,
                tokenManager,
                isLoggedIn,
                userRepository,
                this
            )
        }

        // GlobalToastHost is declared last so that toasts draw above any navigation page.
        GlobalToastHost()
    }
}

/**
 * Takes the builder as a plain parameter rather than as a receiver, then works on it inside apply.
 * The lambdas below capture navController and isLoggedIn and read them when they fire, not when
 * the graph is built.
 */
internal fun addMainGraph(
    navController: NavHostController,
    facebookSignInManager: FacebookSignInManager,
    googleSignInManager: GoogleSignInManager,
    authRepository: AuthRepository,
    userCenter: UserCenter,
    localeManager: LocaleManager,
    logger: Logger,
    coroutineScope: CoroutineScope,
    tokenManager: TokenManager,
    isLoggedIn: State<Boolean>,
    userRepository: UserRepository,
    builder: NavGraphBuilder,
) {
    builder.apply {
        // onLoginSuccess launches handleLoginSuccess in the caller's scope because it is a suspend
        // function. Protocol URLs go through Uri.encode so that characters such as "/" and "?"
        // stay inside the single web_page path segment.
        authNavigationGraph(
            navController = navController,
            onLoginSuccess = { 
                logger.d("SiyaNavigation: onLoginSuccess callback triggered")
                coroutineScope.launch {
                    handleLoginSuccess(tokenManager, logger, navController)
                }
            },
            onUserProtocolClick = { url ->
                navController.navigate("web_page/${Uri.encode(url)}")
            },
            facebookSignInManager = facebookSignInManager,
            googleSignInManager = googleSignInManager
        )
        // chatNavigationGraph's callbacks are positional, so their order (agent detail, user main,
        // currency detail) must match that function's parameter order.
        chatNavigationGraph(
            navController = navController,
            { agentId ->
                with(AgentNavigationExtensions) { navController.navigateToAgentDetail(agentId) }
            },
            { userId ->
                UserNavigationExtensions.navigateToUserMain(navController)
            },
            { currencyType ->
                navController.navigate("currency_detail/$currencyType")
            },
        )
        // The chat route takes optional query parameters. For example, contextId "c1", category 5
        // and isNewContext true build "chat_detail/c1?agentCategoryId=5&isNewContext=true". A null
        // category with isNewContext false builds just "chat_detail/c1", with no "?".
        agentNavigationGraph(
            navController = navController, 
            onNavigateToChat = { contextId, agentCategoryId, isNewContext ->
                // 构建带查询参数的路由
                val baseRoute = "chat_detail/$contextId"
                val queryParams = mutableListOf<String>()
                
                agentCategoryId?.let { queryParams.add("agentCategoryId=$it") }
                if (isNewContext) queryParams.add("isNewContext=true")
                
                val fullRoute = if (queryParams.isEmpty()) baseRoute else "$baseRoute?${queryParams.joinToString("&")}"
                navController.navigate(fullRoute)
            },
            { userId ->
                UserNavigationExtensions.navigateToUserMain(navController)
            },
            {
                // This is the callback agent pages call when an action needs a signed-in user.
                AuthNavigationExtensions.navigateToLogin(navController)
            },
            { url ->
                navController.navigate("web_page/${Uri.encode(url)}")
            },
            authRepository,
            userCenter,
        )
        
        // Pay Navigation
        payNavigationGraph(
            navController = navController,
            { userId ->
                UserNavigationExtensions.navigateToUserMain(navController)
            },
            {
                // Pay flows send users without a username to the username setup page.
                navController.navigate("username_setup")
            },
        )
        
        // User Center Navigation
        userNavigationGraph(
            navController = navController,
            localeManager = localeManager,
            {
                // Go to Discovery and clear the back stack, unless a sign-out or account deletion
                // was already sent to login (SiyaNavigation's redirect): that one wins
                if (navController.currentDestination?.route != "login") navController.navigate(MainDestination.Discovery.route) {
                    // Popping up to the root graph's start destination with inclusive set clears
                    // the whole back stack, so Discovery becomes the only page left.
                    popUpTo(navController.graph.startDestinationId) {
                        inclusive = true
                    }
                }
            },
            { currencyId ->
                navController.navigate("currency_detail/$currencyId")
            },
            {
                // isLoggedIn is read when the click happens, so a sign-in or sign-out since
                // composition is taken into account. Logged-out users go to login instead.
                if (isLoggedIn.value) {
                    navController.navigate("agent_create")
                } else {
                    AuthNavigationExtensions.navigateToLogin(navController)
                }
            },
            {
                // This uses the same login gate as agent creation, applied to the my-agents list.
                if (isLoggedIn.value) {
                    navController.navigate("my_agents")
                } else {
                    AuthNavigationExtensions.navigateToLogin(navController)
                }
            },
            { agentId ->
                with(AgentNavigationExtensions) { navController.navigateToAgentDetail(agentId) }
            },
            { url ->
                IntentUtils.openBrowser(navController.context, url)
            },
            {
                navController.navigate("subscription_list")
            },
        )

        // The test pay page is registered at the top level, outside main_graph, so its route does
        // not belong to the tab graph.
        composable(route = "test_pay", content = GooglePlayTestRoute)
        // This nested graph's route is the host's start route. Its own start destination is
        // Discovery, so launching the host lands on the Discovery tab.
        navigation(startDestination = MainDestination.Discovery.route, route = "main_graph") {
            composable(route = MainDestination.Discovery.route) {
                // Each tab builds its route object whenever this destination composes. It then
                // calls the tab's content function in that object's scope and passes the
                // NavBackStackEntry.
                with(ExploreTabRoute(navController, isLoggedIn)) { ExploreTabContent(it) }
            }
            
            composable(route = MainDestination.Chat.route) {
                with(ChatTabRoute(navController)) { ChatTabContent(it) }
            }
            
            composable(route = MainDestination.User.route) {
                with(AccountTabRoute(navController, userRepository, localeManager)) { AccountTabContent(it) }
            }
        }

    }
}

/**
 * 登录成功后回到主页 (Discovery)，并把登录页从返回栈中移除
 */
private suspend fun handleLoginSuccess(tokenManager: TokenManager, logger: Logger, navController: NavHostController) {
    // The log records only whether an access token is stored, never the token itself.
    logger.d("SiyaNavigation: login succeeded, access token stored=${tokenManager.getAccessToken() != null}")
    // The caller's scope may not run on the main thread, so navigation is done on
    // Dispatchers.Main, where NavController calls belong.
    withContext(Dispatchers.Main) {
        navController.navigate(MainDestination.Discovery.route) {
            // Popping to the root graph without inclusive removes login and every page above the
            // root. launchSingleTop stops a second Discovery entry from being pushed if Discovery
            // is already on top.
            popUpTo(navController.graph.id) { inclusive = false }
            launchSingleTop = true
        }
    }
}
