/*
 * Drives the agent view models that AgentGraph builds against the StubServer agent, chat and auth
 * routes, covering search, detail, intimacy, the star diamond plan and the create and edit form.
 * Each test gets a new AgentGraph through a new instance of the class, while the shared route
 * objects are reset before each test. Results arrive asynchronously, so each check that follows an
 * event first waits through awaitTrue, which also runs the main looper. Effects are collected on
 * Dispatchers.Main.immediate before the events that send them, so none are missed.
 */
package com.landalix.features.agent

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.core.testing.afterGuestRefusal
import com.landalix.features.agent.ui.create.AgentCreateEffect
import com.landalix.features.agent.ui.create.AgentCreateEvent
import com.landalix.features.agent.ui.create.AgentCreateMode
import com.landalix.features.agent.domain.models.TagType
import com.landalix.features.agent.domain.models.TagWithType
import com.landalix.features.agent.ui.detail.AgentDetailEffect
import com.landalix.features.agent.ui.detail.AgentDetailEvent
import com.landalix.features.agent.ui.search.AgentSearchEvent
import com.landalix.features.agent.ui.search.AgentSearchViewModel
import com.landalix.features.shared.domain.models.Visibility
import com.landalix.stubserver.AgentRoutes
import com.landalix.stubserver.AuthRoutes
import com.landalix.stubserver.ChatRoutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The agent jobs through their view models ([AgentGraph]), against the stand-in server. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AgentJobsTest {
    /**
     * JUnit 4 makes a new instance of the class per test, so each test has its own graph.
     */
    private val g = AgentGraph()

    @Before
    fun resetAgents() {
        // The routes keep server data in shared objects; resetting restores the starting agents
        // that tests look up by name, such as Luna.
        AgentRoutes.reset()
        ChatRoutes.reset()
    }

    /**
     * Looks up the id on the server each time it is read; body values keep their JSON quotes when
     * printed, so contains is used rather than equals.
     */
    private val lunaId get() = AgentRoutes.agents.values.first { it.body["name"].toString().contains("Luna") }.id

    /**
     * Waits until searching has stopped and the result names equal names in order; an empty names
     * list matches an empty result.
     */
    private fun AgentSearchViewModel.awaitResults(vararg names: String) =
        awaitTrue("results ${names.toList()}") { !currentState.isSearching && currentState.searchResults.map { it.name } == names.toList() }

    @Test
    fun searchFindsByNameAndTagAndKeepsItsHistoryForTheNextVisit() {
        val vm = g.searchViewModel()
        vm.onEvent(AgentSearchEvent.PerformSearch("Adventure")) // a tag of Orion's
        vm.awaitResults("Orion")
        vm.onEvent(AgentSearchEvent.PerformSearch("lun"))
        vm.awaitResults("Luna")

        val next = g.searchViewModel() // the screen opened again
        // Newest first: lun was searched after Adventure; a new view model reads it, so the
        // history is kept outside the view model.
        assertEquals(listOf("lun", "Adventure"), next.currentState.searchHistory)
        next.onEvent(AgentSearchEvent.SelectHistoryItem("Adventure"))
        next.awaitResults("Orion")
        // Selecting an item searches it again and moves it to the front.
        assertEquals(listOf("Adventure", "lun"), next.currentState.searchHistory)
        next.onEvent(AgentSearchEvent.ClearSearchHistory)
        // A third view model sees an empty history, so clearing removes it from storage as well.
        assertEquals(emptyList<String>(), g.searchViewModel().currentState.searchHistory)
    }

    @Test
    fun clearingARunningSearchStopsItWithoutAnError() {
        val vm = g.searchViewModel()
        vm.onEvent(AgentSearchEvent.PerformSearch("lun"))
        // isSearching is true right after the event, before the looper has run.
        assertTrue(vm.currentState.isSearching)
        vm.onEvent(AgentSearchEvent.ClearSearch)
        // About 200 ms of looper time, in ten 20 ms passes, for a search that was not stopped to
        // report results or an error.
        repeat(10) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        assertFalse(vm.currentState.isSearching)
        // A cleared search must leave neither an error nor results behind.
        assertEquals(null, vm.currentState.error)
        assertEquals(emptyList<Any>(), vm.currentState.searchResults)
    }

    @Test
    fun detailLoadsTheAgentReview() {
        val vm = g.detailViewModel()
        vm.onEvent(AgentDetailEvent.LoadAgentDetail(lunaId))
        awaitTrue("agent detail") { vm.currentState.agentDetail != null }
        val detail = vm.currentState.agentDetail!!
        assertEquals("Luna", detail.agent.name)
        assertEquals(false, detail.isOwner)
        assertEquals(AgentRoutes.MAX_CHARACTER_BOOKS, detail.remainingCharacterBookCreationCount)
    }

    @Test
    fun chatsRaiseTheIntimacyAndALockedLevelReadsBackAsLocked() {
        AuthRoutes.addAccount("nell", "secret-nell")
        afterGuestRefusal(g.graph.authEventBus) { g.userCenter }
        // getOrThrow makes a failed login fail the test here rather than at a later wait.
        runBlocking { g.auth.loginWithPassword("nell", "secret-nell").getOrThrow() }
        val vm = g.detailViewModel()
        val effects = mutableListOf<AgentDetailEffect>()
        // Collection starts before StartChat so NavigateToChat is recorded.
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.effect.collect { effects += it } }
        vm.onEvent(AgentDetailEvent.LoadAgentDetail(lunaId))
        awaitTrue("agent detail") { vm.currentState.agentDetail != null }
        assertEquals(0, vm.currentState.agentDetail!!.userIntimacy!!.intimacyScore) // no intimacy row before any chat

        vm.onEvent(AgentDetailEvent.StartChat)
        awaitTrue("chat opened") { effects.any { it is AgentDetailEffect.NavigateToChat } }
        // single fails the test if StartChat navigated more than once.
        val contextId = effects.filterIsInstance<AgentDetailEffect.NavigateToChat>().single().contextId
        // toList consumes the streamed reply to its end, so the chat route has handled the whole
        // message before the page is loaded again.
        runBlocking { g.chat.sendMessageStreaming("m-1", contextId, "", "hello Luna", agentId = lunaId).toList() }

        val page = g.detailViewModel() // the detail page opened again
        page.onEvent(AgentDetailEvent.LoadAgentDetail(lunaId))
        // A missing detail or intimacy counts as 0, so this waits for a score above zero.
        awaitTrue("intimacy from the chat") { (page.currentState.agentDetail?.userIntimacy?.intimacyScore ?: 0) > 0 }
        // The last context is the one StartChat opened.
        assertEquals(contextId, page.currentState.agentDetail!!.lastContext!!.contextId)
        assertFalse(page.currentState.isLocked)
        // the intimacy page locks a level the user reached, through the chat's context
        page.lockIntimacy(page.currentState.agentDetail!!.userIntimacy!!.intimacyDetails!!.first { it.isActivate }.intimacyId)
        awaitTrue("locked level read back") { page.currentState.agentDetail?.userIntimacy?.isLocked == true }
        // The view model's isLocked follows the intimacy read back from the server.
        assertTrue(page.currentState.isLocked)
    }

    @Test
    fun starDiamondPlanTakesTheOwnersApplicationOnce() {
        // Created through the form, so this graph's user owns the agent.
        val id = g.createOwnAgent("Nova", "nova01")
        val vm = g.detailViewModel()
        vm.onEvent(AgentDetailEvent.LoadAgentDetail(id))
        awaitTrue("agent detail") { vm.currentState.agentDetail != null }
        // Loads the credits state into starState.
        vm.agentCreditsHomePage()
        awaitTrue("credits") { vm.starState.value.canApply }
        vm.tryApply()
        // starState is passed as what was seen, so a time-out shows it; the wait ends when
        // checking is set and applying has stopped.
        awaitTrue("application", { vm.starState.value }) { vm.starState.value.isChecking && !vm.starState.value.isApplying }
        vm.agentCreditsHomePage() // the server now reports the application as under review, and takes no second one
        awaitTrue("credits again") { !vm.starState.value.canJoin }
        assertEquals(1, vm.starState.value.joinState)
    }

    @Test
    fun createAgentSavesItOnTheServerAndRefusesAnEmptyName() {
        g.serveCategory()
        val vm = g.createViewModel()
        val effects = mutableListOf<AgentCreateEffect>()
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.effect.collect { effects += it } }
        vm.initializeMode(AgentCreateMode.Create)
        awaitTrue("categories and models") {
            vm.currentState.categoryInfo.selectedCategory != null && vm.currentState.configInfo.selectAIModel != null
        }
        // No name is given, so the first save must be refused.
        vm.onEvent(AgentCreateEvent.UpdateAgentCode("nova01"))
        vm.onEvent(AgentCreateEvent.UpdatePersonality("curious"))
        awaitTrue("agent code check") { vm.currentState.operationState.isAgentCodeValidated }

        vm.onEvent(AgentCreateEvent.SaveAgent)
        // Waits for the save to stop with errors; validationErrors is keyed by field name, as name
        // here and agentCode below show.
        awaitTrue("refusal") { !vm.currentState.operationState.isSaving && vm.currentState.operationState.validationErrors.isNotEmpty() }
        assertTrue("name" in vm.currentState.operationState.validationErrors)
        // Counted after the refusal, so the check below shows that only the second save added an
        // agent.
        val before = AgentRoutes.agents.size

        vm.onEvent(AgentCreateEvent.UpdateName("Nova"))
        vm.onEvent(AgentCreateEvent.UpdateVisibility(Visibility.PUBLIC))
        // a recommended tag, picked on the tag page, is sent by its id
        val tag = vm.currentState.categoryInfo.availableTags.first()
        vm.onEvent(AgentCreateEvent.UpdateSelectedTags(listOf(TagWithType(TagType.RECOMMEND, tag.id, tag.name))))
        vm.onEvent(AgentCreateEvent.SaveAgent)
        awaitTrue("saved") { effects.any { it is AgentCreateEffect.AgentSaved } }
        val saved = effects.filterIsInstance<AgentCreateEffect.AgentSaved>().single()
        assertEquals(before + 1, AgentRoutes.agents.size)
        // trim removes the JSON quotes that toString keeps.
        assertEquals("Nova", AgentRoutes.agents.getValue(saved.agentId).body["name"].toString().trim('"'))
        // the new public agent shows in the list: a search by its name finds it
        val found = kotlinx.coroutines.runBlocking {
            g.discoveryRepository().searchAgents("Nova", page = 1, pageSize = 20)
        }
        // The cast fails the test if the search did not succeed, and Kotlin then smart-casts found
        // for the tag check.
        assertEquals(listOf("Nova"), (found as com.landalix.core.common.api.result.Result.Success).data.map { it.name })
        // The tag sent by its id comes back by its name.
        assertEquals(listOf(tag.name), found.data.single().tags)
    }

    @Test
    fun createAgentRefusesACodeChangedAfterItsCheck() {
        g.serveCategory()
        val vm = g.createViewModel()
        vm.initializeMode(AgentCreateMode.Create)
        awaitTrue("categories and models") {
            vm.currentState.categoryInfo.selectedCategory != null && vm.currentState.configInfo.selectAIModel != null
        }
        vm.onEvent(AgentCreateEvent.UpdateName("Nova"))
        vm.onEvent(AgentCreateEvent.UpdatePersonality("curious"))
        vm.onEvent(AgentCreateEvent.UpdateAgentCode("nova01"))
        // The first code passes its check before being changed.
        awaitTrue("agent code check") { vm.currentState.operationState.isAgentCodeValidated }
        val before = AgentRoutes.agents.size

        vm.onEvent(AgentCreateEvent.UpdateAgentCode("nova02")) // saved before its own check has run
        vm.onEvent(AgentCreateEvent.SaveAgent)
        // Refused with an agentCode error because nova02 has not been checked.
        awaitTrue("refusal", { vm.currentState.operationState }) {
            !vm.currentState.operationState.isSaving && "agentCode" in vm.currentState.operationState.validationErrors
        }
        // The refused save added nothing on the server.
        assertEquals(before, AgentRoutes.agents.size)
    }

    @Test
    fun editAgentLoadsItsFieldsAndSavesTheChange() {
        val id = g.createOwnAgent("Nova", "nova01")
        val vm = g.createViewModel()
        var saved: String? = null
        CoroutineScope(Dispatchers.Main.immediate).launch {
            vm.effect.collect { if (it is AgentCreateEffect.AgentSaved) saved = it.agentId }
        }
        // Edit mode loads the agent by id; the form's name showing Nova means the fields have
        // loaded.
        vm.initializeMode(AgentCreateMode.Edit(id))
        awaitTrue("agent for edit") { vm.currentState.basicInfo.name == "Nova" }
        vm.onEvent(AgentCreateEvent.UpdateName("Nova Prime"))
        vm.onEvent(AgentCreateEvent.SaveAgent)
        awaitTrue("saved", { vm.currentState.operationState }) { saved == id }
        // Body values keep their JSON quotes; the code stays nova01 since only the name changed.
        assertEquals("\"Nova Prime\"", AgentRoutes.agents.getValue(id).body["name"].toString())
        assertEquals("\"nova01\"", AgentRoutes.agents.getValue(id).body["agentCode"].toString())
    }

    @Test
    fun editOfAnAgentThatFailsToLoadReportsTheError() {
        g.serveCategory()
        val vm = g.createViewModel()
        // An id the server does not know, so loading fails.
        vm.initializeMode(AgentCreateMode.Edit("no-such-agent"))
        awaitTrue("load error", { vm.currentState.operationState }) {
            // Waits until loading has stopped with an error set.
            !vm.currentState.operationState.isLoading && vm.currentState.operationState.error != null
        }
    }
}
