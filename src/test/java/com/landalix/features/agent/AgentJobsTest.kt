package com.landalix.features.agent

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.features.agent.ui.create.AgentCreateEffect
import com.landalix.features.agent.ui.create.AgentCreateEvent
import com.landalix.features.agent.ui.create.AgentCreateMode
import com.landalix.features.agent.ui.detail.AgentDetailEvent
import com.landalix.features.agent.ui.search.AgentSearchEvent
import com.landalix.features.shared.domain.models.Visibility
import com.landalix.stubserver.AgentRoutes
import com.landalix.stubserver.SharedRoutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The agent jobs through their view models ([AgentGraph]), against the stand-in server. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AgentJobsTest {
    private val g = AgentGraph()

    @Before
    fun resetAgents() = AgentRoutes.reset()

    private fun awaitTrue(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS) // lets the view models' delays (debounce) run
            Thread.sleep(20)
        }
    }

    @Test
    fun searchFindsAnAgentByNameAndKeepsTheKeyword() {
        val vm = g.searchViewModel()
        vm.onEvent(AgentSearchEvent.PerformSearch("lun"))
        awaitTrue("search results") { !vm.currentState.isSearching && vm.currentState.searchResults.isNotEmpty() }
        assertEquals(listOf("Luna"), vm.currentState.searchResults.map { it.name })
        assertEquals("lun", vm.currentState.searchHistory.first())
    }

    @Test
    fun detailLoadsTheAgentReview() {
        val luna = AgentRoutes.agents.values.first { it.body["name"].toString().contains("Luna") }
        val vm = g.detailViewModel()
        vm.onEvent(AgentDetailEvent.LoadAgentDetail(luna.id))
        awaitTrue("agent detail") { vm.currentState.agentDetail != null }
        val detail = vm.currentState.agentDetail!!
        assertEquals("Luna", detail.agent.name)
        assertEquals(false, detail.isOwner)
        assertEquals(AgentRoutes.MAX_CHARACTER_BOOKS, detail.remainingCharacterBookCreationCount)
    }

    @Test
    fun createAgentSavesItOnTheServerAndRefusesAnEmptyName() {
        SharedRoutes.reset()
        SharedRoutes.addModel("m1", "Model one")
        SharedRoutes.addCategory("c1", "Companion", "companion", "m1")
        val vm = g.createViewModel()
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
        vm.onEvent(AgentCreateEvent.UpdateVisibility(Visibility.PUBLIC))
        vm.onEvent(AgentCreateEvent.SaveAgent)
        awaitTrue("saved") { effects.any { it is AgentCreateEffect.AgentSaved } }
        val saved = effects.filterIsInstance<AgentCreateEffect.AgentSaved>().single()
        assertEquals(before + 1, AgentRoutes.agents.size)
        assertEquals("Nova", AgentRoutes.agents.getValue(saved.agentId).body["name"].toString().trim('"'))
        // the new public agent shows in the list: a search by its name finds it
        val found = kotlinx.coroutines.runBlocking {
            g.discoveryRepository().searchAgents("Nova", page = 1, pageSize = 20)
        }
        assertEquals(listOf("Nova"), (found as com.landalix.core.common.api.result.Result.Success).data.map { it.name })
    }
}
