/*
 * Runs agentNavigationGraph inside MainActivity under AppStartTestRunner, replacing the activity's
 * content with a NavHost that starts at agent_graph, and drives it by navigating to routes and by
 * reaching into each route's view model. StubServer starts once for the class; before each test
 * the agent and shared routes are reset and seeded with one model and one category. Checks wait
 * through awaitUi, which calls compose.waitForIdle on each pass of awaitTrue so composition
 * advances along with the main looper. The second test goes from the create form through the new
 * agent's detail to adding and then editing a character book entry, reading the results back from
 * the server routes.
 */
package com.landalix.features.agent

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.landalix.android.AppStartTestRunner
import com.landalix.android.MainActivity
import com.landalix.core.res.AppResources
import com.landalix.core.res.R
import com.landalix.core.ui.navigation.SmartNavHost
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.agent.ui.create.AgentCreateEvent
import com.landalix.features.agent.ui.create.AgentCreateViewModel
import com.landalix.features.agent.ui.detail.AgentDetailEvent
import com.landalix.features.agent.ui.detail.AgentDetailViewModel
import com.landalix.features.agent.ui.navigation.agentNavigationGraph
import com.landalix.features.shared.domain.models.Visibility
import com.landalix.stubserver.AgentRoutes
import com.landalix.stubserver.SharedRoutes
import com.landalix.stubserver.StubServer
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * agentNavigationGraph registered in a NavHost as the app's SiyaNavigationContent registers it, inside the app's
 * own MainActivity (its Hilt component gives each route its view model, as in the app), against the stand-in server.
 */
@RunWith(AppStartTestRunner::class)
class AgentNavigationGraphTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Assigned inside the composition, so it is only read after showTheAgentGraph has waited for
     * idle.
     */
    private lateinit var nav: NavHostController

    @Before
    fun showTheAgentGraph() {
        AgentRoutes.reset()
        SharedRoutes.reset()
        SharedRoutes.addModel("m1", "Model one")
        SharedRoutes.addCategory("c1", "Companion", "companion", "m1")
        val activity = compose.activity
        compose.runOnUiThread {
            activity.setContent { // in place of the app's navigation, in the same ComposeView
                nav = rememberNavController()
                SiyaTheme(true) {
                    SmartNavHost(nav, "agent_graph") {
                        // authRepository and userCenter are taken from the activity, so the graph
                        // uses the instances MainActivity holds.
                        agentNavigationGraph(nav, authRepository = activity.authRepository, userCenter = activity.userCenter)
                    }
                }
            }
        }
        // The first composition must finish so nav is assigned before any test reads it.
        compose.waitForIdle()
    }

    /**
     * Navigation calls run on the UI thread.
     */
    private fun open(route: String) = compose.runOnUiThread { nav.navigate(route) }

    /** Waits with the screens' frames running too (the test's main clock drives composition). */
    private fun awaitUi(what: String, seen: () -> Any? = { null }, condition: () -> Boolean) =
        awaitTrue(what, seen) { compose.waitForIdle(); condition() }

    /**
     * Compares the route pattern, with placeholders such as {agentId}, not the filled-in path.
     */
    private fun on(route: String) = awaitUi(route) { nav.currentBackStackEntry?.destination?.route == route }

    /** Waits until one of [texts] shows. */
    private fun awaitText(vararg texts: String) = awaitUi(texts.joinToString(" or ")) {
        // substring = true lets a name inside a longer text count; fetching nodes instead of
        // asserting lets a miss retry rather than fail.
        texts.any { compose.onAllNodes(hasText(it, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun string(id: Int) = compose.activity.getString(id)

    @Test
    fun eachRouteOpensItsScreen() {
        val luna = AgentRoutes.agents.values.first { it.body["name"].toString().contains("Luna") }.id
        // agent_discovery, where agent_graph starts, with a tag picked at random: Luna and Orion share one, each has another
        awaitText("Luna", "Orion")
        open("agent_search")
        awaitText(string(R.string.agent_search_title))
        // The first text field on the search screen gets Adventure, a tag of Orion's.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Adventure")
        awaitText("Orion")
        open("agent_detail/$luna")
        awaitText("Luna")
        open("agent_intimacy_detail")
        awaitText("Stranger")
        open("agent_star_diamond")
        awaitText(string(R.string.star_diamond_plan))
        open("agent_character_edit")
        awaitText(string(R.string.character_entry_add_entry))
        open("agent_create")
        awaitText(string(R.string.agent_create_text))
        awaitText("Companion")
        open("agent_tag_select")
        awaitText("Gentle")
        listOf(R.string.tag_text, R.string.button_save).forEach { compose.onNodeWithText(string(it)).assertExists() } // title, confirm
        open("agent_edit/$luna")
        awaitText(string(R.string.agent_edit_text))
        awaitText("Luna")
    }

    @Test
    fun anAgentCreatedOnItsScreenOpensAndItsCharacterBookIsEdited() {
        open("agent_create")
        awaitText("Companion")
        // Taken from the back stack entry's view model store, so this is the same instance the
        // create screen uses.
        val create = ViewModelProvider(nav.getBackStackEntry("agent_create"))[AgentCreateViewModel::class.java]
        create.onEvent(AgentCreateEvent.UpdateName("Nova"))
        create.onEvent(AgentCreateEvent.UpdateAgentCode("nova01"))
        create.onEvent(AgentCreateEvent.UpdatePersonality("curious"))
        create.onEvent(AgentCreateEvent.UpdateVisibility(Visibility.PUBLIC))
        // Saving waits for the code check, as in AgentGraph.createOwnAgent.
        awaitTrue("agent code check") { create.currentState.operationState.isAgentCodeValidated }
        create.onEvent(AgentCreateEvent.SaveAgent)
        on("agent_detail/{agentId}") // the form closes and the new agent's detail opens
        awaitText("Nova")

        open("agent_character_edit")
        awaitText(string(R.string.character_entry_add_entry))
        val fields = compose.onAllNodes(hasSetTextAction())
        // The first field takes the title, which the check below reads back.
        fields[0].performTextInput("Home")
        fields[1].performTextInput("A lighthouse by the sea")
        compose.onNodeWithText(string(AppResources.string.button_done)).performClick()
        on("agent_detail/{agentId}") // saved, the entry screen closes
        val detail = ViewModelProvider(nav.getBackStackEntry("agent_detail/{agentId}"))[AgentDetailViewModel::class.java]
        awaitUi("the entry as the server keeps it", { detail.currentState.agentDetail?.characterBookEntries }) {
            // A non-empty id shows the entry came back from the server rather than only from the
            // form.
            detail.currentState.agentDetail?.characterBookEntries?.map { it.title to it.id.isNotEmpty() } == listOf("Home" to true)
        }

        // opened again from its row on the detail (the row's click), the entry is changed in place
        detail.onEvent(AgentDetailEvent.NavigateEditEntry(detail.currentState.agentDetail!!.characterBookEntries.single()))
        open("agent_character_edit")
        // The edit title, not the add title, shows the selected entry reached the screen.
        awaitText(string(R.string.character_entry_edit))
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Harbour")
        compose.onNodeWithText(string(AppResources.string.button_done)).performClick()
        on("agent_detail/{agentId}")
        // The server assigned the id, so it is read from the detail route's arguments.
        val agentId = nav.currentBackStackEntry!!.arguments!!.getString("agentId")!!
        // Reads the book the server keeps, so one entry named Harbour shows the entry was changed
        // rather than a second one added.
        awaitUi("the changed entry", { AgentRoutes.characterBook(agentId).map { it.itemName } }) {
            AgentRoutes.characterBook(agentId).map { it.itemName } == listOf("Harbour")
        }
    }
}
