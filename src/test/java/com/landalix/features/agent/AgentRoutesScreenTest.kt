package com.landalix.features.agent

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.android.MainActivity
import com.landalix.features.agent.ui.detail.AgentDetailViewModel
import com.landalix.features.agent.ui.navigation.agentNavigationGraph
import com.landalix.stubserver.AgentRoutes
import com.landalix.stubserver.StubServer
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Each route of agentNavigationGraph opens its screen inside the app's Hilt activity, against the stand-in server. */
@RunWith(AndroidJUnit4::class)
class AgentRoutesScreenTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun open(nav: NavHostController, route: String, text: String) {
        compose.runOnUiThread { nav.navigate(route) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun everyAgentRouteOpensItsScreen() {
        AgentRoutes.reset()
        val luna = AgentRoutes.agents.values.first { it.body["name"].toString().contains("Luna") }
        val shared = ViewModelProvider(compose.activity)[AgentDetailViewModel::class.java]
        lateinit var nav: NavHostController
        compose.runOnUiThread {
            compose.activity.setContent {
                nav = rememberNavController()
                NavHost(nav, startDestination = "agent_graph") {
                    agentNavigationGraph(nav, authRepository = shared.authRepository, userCenter = shared.userCenter)
                }
            }
        }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Luna")).fetchSemanticsNodes().isNotEmpty() }
        open(nav, "agent_search", "Agent search")
        open(nav, "agent_detail/${luna.id}", "Luna")
        open(nav, "agent_intimacy_detail", "Intimacy")
        open(nav, "agent_star_diamond", "Star diamond plan")
        open(nav, "agent_character_edit", "Character entry add entry")
        open(nav, "agent_create", "Agent create")
        open(nav, "agent_tag_select", "Agent recommend")
        open(nav, "agent_edit/${luna.id}", "Agent edit")
    }
}
