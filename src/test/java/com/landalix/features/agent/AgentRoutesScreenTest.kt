package com.landalix.features.agent

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.core.res.R
import com.landalix.core.ui.composeHostRule
import com.landalix.features.agent.ui.detail.AgentDetailScreen
import com.landalix.features.agent.ui.detail.components.CharacterEditScreen
import com.landalix.features.agent.ui.detail.components.IntimacyScreen
import com.landalix.features.agent.ui.detail.components.StarDiamondScreen
import com.landalix.features.agent.ui.explore.ExploreTabScreen
import com.landalix.features.agent.ui.search.AgentSearchEvent
import com.landalix.features.agent.ui.search.AgentSearchScreen
import com.landalix.stubserver.AgentRoutes
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The screens that the routes of agentNavigationGraph show, each given its view model as the route hands it on
 * ([AgentGraph]; the routes' own hiltViewModel() needs the app's Hilt activity), against the stand-in server.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AgentRoutesScreenTest {
    private val host = composeHostRule()

    @get:Rule
    val rule: TestRule = host.first
    private val compose: ComposeContentTestRule = host.second
    private val g = AgentGraph()

    @Before
    fun resetAgents() = AgentRoutes.reset()

    private fun awaitText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private val luna get() = AgentRoutes.agents.values.first { it.body["name"].toString().contains("Luna") }

    @Test
    fun discoverShowsTheAgents() {
        val vm = g.exploreViewModel()
        compose.setContent { ExploreTabScreen({}, {}, {}, {}, viewModel = vm) }
        awaitText("Luna")
    }

    @Test
    fun searchShowsWhatItFinds() {
        val vm = g.searchViewModel()
        compose.setContent { AgentSearchScreen(onBackClick = {}, onAgentClick = {}, viewModel = vm) }
        vm.onEvent(AgentSearchEvent.PerformSearch("orion"))
        awaitText("Orion")
    }

    @Test
    fun detailAndItsSubScreensShowTheAgent() {
        val vm = g.detailViewModel()
        var page by mutableStateOf("detail")
        compose.setContent {
            when (page) {
                "detail" -> AgentDetailScreen(luna.id, {}, {}, {}, {}, { _, _, _ -> }, {}, {}, viewModel = vm)
                "intimacy" -> IntimacyScreen(onNavigateBack = {}, onStoreClick = {}, viewModel = vm)
                "star" -> StarDiamondScreen(onNavigateBack = {}, viewModel = vm)
                else -> CharacterEditScreen(onNavigateBack = {}, viewModel = vm)
            }
        }
        awaitText("Luna")
        page = "intimacy"
        awaitText("Stranger")
        page = "star"
        awaitText(g.app.getString(R.string.star_diamond_plan))
        page = "character"
        awaitText(g.app.getString(R.string.character_entry_add_entry))
    }
}
