package com.landalix.features.agent

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.android.MainActivity
import com.landalix.features.agent.ui.create.AgentCreateEffect
import com.landalix.features.agent.ui.create.AgentCreateEvent
import com.landalix.features.agent.ui.create.AgentCreateMode
import com.landalix.features.agent.ui.create.AgentCreateViewModel
import com.landalix.features.agent.ui.detail.AgentDetailEvent
import com.landalix.features.agent.ui.detail.AgentDetailViewModel
import com.landalix.features.agent.ui.explore.ExploreTabViewModel
import com.landalix.features.agent.ui.search.AgentSearchEvent
import com.landalix.features.agent.ui.search.AgentSearchViewModel
import com.landalix.stubserver.AgentRoutes
import com.landalix.stubserver.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

/**
 * The agent jobs as the app joins them: view models from the app's Hilt graph (MainActivity's factory), their
 * repositories, and the stand-in server.
 */
@RunWith(AndroidJUnit4::class)
class AgentJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Before
    fun resetAgents() = AgentRoutes.reset()

    private inline fun <reified T : ViewModel> viewModel(): T = ViewModelProvider(compose.activity)[T::class.java]

    private fun awaitTrue(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun discoverListsTheAgentsOfTheSelectedTag() {
        val vm = viewModel<ExploreTabViewModel>()
        awaitTrue("discover agents") { vm.currentState.agents.isNotEmpty() }
        val tag = vm.currentState.selectedTag!!
        val expected = AgentRoutes.agents.values.filter { tag.id in it.discoverTagIds }.map { it.id }.toSet()
        assertEquals(expected, vm.currentState.agents.map { it.id }.toSet())
        assertEquals(AgentRoutes.discoverTags.keys, vm.currentState.availableTags.map { it.id }.toSet())
    }

    @Test
    fun searchFindsAgentsByNameAndKeepsTheKeyword() {
        val vm = viewModel<AgentSearchViewModel>()
        vm.onEvent(AgentSearchEvent.PerformSearch("lun"))
        awaitTrue("search results") { !vm.currentState.isSearching && vm.currentState.searchResults.isNotEmpty() }
        assertEquals(listOf("Luna"), vm.currentState.searchResults.map { it.name })
        assertEquals("lun", vm.currentState.searchHistory.first())
    }

    @Test
    fun detailLoadsTheAgentReview() {
        val luna = AgentRoutes.agents.values.first { it.body["name"].toString().contains("Luna") }
        val vm = viewModel<AgentDetailViewModel>()
        vm.onEvent(AgentDetailEvent.LoadAgentDetail(luna.id))
        awaitTrue("agent detail") { vm.currentState.agentDetail != null }
        val detail = vm.currentState.agentDetail!!
        assertEquals("Luna", detail.agent.name)
        assertEquals(false, detail.isOwner)
        assertEquals(AgentRoutes.MAX_CHARACTER_BOOKS, detail.remainingCharacterBookCreationCount)
    }

    @Test
    fun createAgentSavesItOnTheServerAndRefusesAnEmptyName() {
        val vm = viewModel<AgentCreateViewModel>()
        val effects = mutableListOf<AgentCreateEffect>()
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.effect.collect { effects += it } }
        vm.initializeMode(AgentCreateMode.Create)
        awaitTrue("categories and models") {
            vm.currentState.categoryInfo.selectedCategory != null && vm.currentState.configInfo.selectAIModel != null
        }
        vm.onEvent(AgentCreateEvent.UpdateAgentCode("nova01"))
        vm.onEvent(AgentCreateEvent.UpdatePersonality("curious"))
        awaitTrue("agent code check") { vm.currentState.operationState.isAgentCodeValidated }

        vm.onEvent(AgentCreateEvent.SaveAgent)
        awaitTrue("refusal") { !vm.currentState.operationState.isSaving && vm.currentState.operationState.validationErrors.isNotEmpty() }
        assertTrue("name" in vm.currentState.operationState.validationErrors)
        val before = AgentRoutes.agents.size

        vm.onEvent(AgentCreateEvent.UpdateName("Nova"))
        vm.onEvent(AgentCreateEvent.SaveAgent)
        awaitTrue("saved") { effects.any { it is AgentCreateEffect.AgentSaved } }
        val saved = effects.filterIsInstance<AgentCreateEffect.AgentSaved>().single()
        assertEquals(before + 1, AgentRoutes.agents.size)
        assertEquals("Nova", AgentRoutes.agents.getValue(saved.agentId).body["name"].toString().trim('"'))
    }
}
