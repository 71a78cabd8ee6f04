/*
 * Runs the Explore tab screen. On construction it loads banners and tags in parallel, then selects
 * a tag, and selecting a tag starts the agent load. Each repository flow is collected in
 * viewModelScope, and every result is folded into ExploreTabState through small copy helpers
 * passed to updateState. UI actions enter through onEvent, and navigation leaves as one-off
 * effects. The first page of agents comes from loadAgents and later pages are appended by
 * loadMoreAgents, which drops agents whose id is already listed. Banner, agent and load-more jobs
 * are cancelled before being restarted, so stale results for an old tag or a reset list are not
 * applied.
 */
package com.landalix.features.agent.ui.explore

import androidx.lifecycle.viewModelScope
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.mvi.BaseViewModel
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.res.R
import com.landalix.features.agent.data.repository.AgentDiscoveryRepository
import com.landalix.features.agent.domain.entity.Banner
import com.landalix.features.shared.domain.models.Agent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Explore Tab discovery view model.
 *
 * Architecture: MVI pattern
 * - State: Immutable UI state representation
 * - Event: User interaction events
 * - Effect: One-time side effects (navigation)
 * - onEvent(): Single entry point for all UI interactions
 *
 * @param agentDiscoveryRepository Data layer repository for discovery operations
 */
@HiltViewModel
class ExploreTabViewModel @Inject constructor(
    private val agentDiscoveryRepository: AgentDiscoveryRepository,
    private val logger: Logger,
    private val i18n: I18nProvider,
) : BaseViewModel<ExploreTabState, ExploreTabEvent, ExploreTabEffect>(
    initialState = ExploreTabState(),
) {
    /**
     * Holds the running banner collection; loadBanners cancels it before starting a new one, so
     * two banner streams never write state at once.
     */
    private var bannersJob: Job? = null
    /**
     * Holds the most recent tags collection started by loadTags; the deferred named tagsJob inside
     * loadInitialData is a separate local that shadows this field.
     */
    private var tagsJob: Job? = null
    /**
     * Holds the first-page agent collection; loadAgents cancels it before relaunching, so results
     * for a previously selected tag stop replacing the list.
     */
    private var agentsJob: Job? = null
    /**
     * Cancelled by selectTag and refreshAgents so that a page fetched for the old tag or the old
     * list is not appended after the list is reset.
     */
    private var loadMoreJob: Job? = null
    /**
     * Set only after the initial load has run its tag selection; refreshDataOnResume uses it to
     * choose between a full initial load and refilling empty sections.
     */
    private var isInitialized = false
    /**
     * Guards against overlapping initial loads, for example init followed by a resume before the
     * first load finishes; reset in a finally block.
     */
    private var isLoadingInitialData = false
    /**
     * Set by the first successful non-empty tag emission, so that the one-time shuffle happens
     * only once.
     */
    var hasShuffledTags = false

    init {
        // Loading starts as soon as the view model is constructed, before the UI sends any event.
        loadInitialData()
    }

    override fun onEvent(event: ExploreTabEvent) {
        // LoadBanners and LoadTags return without work because those streams are started by
        // loadInitialData and refreshDataOnResume; SearchAgents only logs a warning.
        when (event) {
            is ExploreTabEvent.LoadBanners -> return
            is ExploreTabEvent.LoadTags -> return
            is ExploreTabEvent.LoadAgents -> loadAgents("event")
            is ExploreTabEvent.LoadMoreAgents -> loadMoreAgents()
            is ExploreTabEvent.RefreshAgents -> refreshAgents()
            is ExploreTabEvent.SelectTag -> selectTag(event.tag)
            is ExploreTabEvent.SearchAgents -> {
                logger.w("ExploreTabViewModel: Search feature not implemented")
            }
            is ExploreTabEvent.NavigateToAgentDetail -> navigateToAgentDetail(event.agentId)
            is ExploreTabEvent.OpenBannerUrl -> openBannerUrl(event.url)
            is ExploreTabEvent.ClearError -> clearError()
            is ExploreTabEvent.RefreshData -> refreshData()
        }
    }

    /**
     * Clear error message.
     */
    private fun clearError() {
        updateState { clearErrorState(this) }
    }

    private fun clearErrorState(state: ExploreTabState): ExploreTabState =
        state.copy(error = null)

    /**
     * Refresh data on resume (when user returns to this tab).
     * - Not yet initialized: perform the initial load
     * - Already initialized: reload banners, tags and agents only where they are empty
     *
     * Call this when the tab is selected/composed.
     */
    fun refreshDataOnResume() {
        // If not initialized yet, perform initial load
        if (!isInitialized) {
            // loadInitialData has its own in-progress guard, so repeated resumes during the first
            // load are dropped.
            loadInitialData()
            return
        }

        // Already initialized - refresh existing data
        viewModelScope.launch {
            // Refresh Banners if needed
            if (currentState.banners.isEmpty()) {
                // Each empty section reloads in its own child coroutine; sections that already
                // hold data are left as they are.
                launch { loadBanners() }
            }
            // Refresh Tags if needed
            if (currentState.availableTags.isEmpty()) {
                launch { loadTags() }
            }
            // Refresh Agents if a tag is selected and no agents are loaded
            if (currentState.selectedTag != null && currentState.agents.isEmpty()) {
                // Agents reload only when a tag is selected, because loadAgents with no tag sets
                // an error message instead of loading.
                launch { loadAgents("resume") }
            }
        }
    }

    /**
     * Returns a shuffled copy of the tags.
     * Used for both initial load and refresh.
     */
    fun reorderTagsWithShuffle(tags: List<DiscoveryTag>): List<DiscoveryTag> {
        // shuffled returns a new randomly ordered list, so the caller's list is left unchanged.
        if (tags.isEmpty()) return tags
        return tags.shuffled()
    }

    /**
     * Load initial data for Explore tab.
     * Starts loading Banners and Tags, then selects the first available tag.
     */
    private fun loadInitialData() {
        // Prevent duplicate calls
        if (isLoadingInitialData) {
            return
        }
        
        isLoadingInitialData = true
        
        viewModelScope.launch {
            try {
                // The banner load is not awaited, so initialization does not depend on banners.
                async { loadBanners() }
                
                val tagsJob = async { loadTags() }
                tagsJob.await()
                // If tags are already in state, the first one is selected here; otherwise the tags
                // collector selects the first tag and loads its agents when the first non-empty
                // list arrives.
                currentState.availableTags.firstOrNull()?.let { firstTag -> selectTag(firstTag) }
                
                isInitialized = true
            } finally {
                // The guard is cleared in finally, so a cancelled or failed launch still allows a
                // later initial load.
                isLoadingInitialData = false
            }
        }
    }

    /**
     * Load banners for Explore page.
     * Observes the banners flow.
     */
    private fun loadBanners() {
        // The loading flag is set before the old job is cancelled; only a Success or Error
        // emission clears it, and Loading emissions leave it set.
        updateState { startLoadingBannersState(this) }
        bannersJob?.cancel()
        bannersJob = agentDiscoveryRepository
            .getBannersFlow()
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        updateState { applyBannersState(result, this) }
                    }
                    is Result.Error -> {
                        // On error the current banners are kept and only the loading flag is
                        // cleared; an empty list stays empty.
                        logger.e("ExploreTabViewModel:Banner loading error: ${result.exception.message}")
                        if (currentState.banners.isEmpty()) {
                            updateState { emptyBannersState(this) }
                        } else {
                            updateState { resetBannersState(this) }
                        }
                    }
                    is Result.Loading -> {}
                }
            }
            .catch { e ->
                logger.e("ExploreTabViewModel:Banner loading exception", *arrayOf<Any>(e))
                // catch handles exceptions thrown upstream and ends the collection, so banners
                // stop updating until loadBanners runs again; the net effect keeps the current
                // banners.
                updateState { keepBannersState(this@ExploreTabViewModel, this) }
            }
            .launchIn(viewModelScope)
    }

    private fun startLoadingBannersState(state: ExploreTabState): ExploreTabState =
        state.copy(isLoadingBanners = true)

    private fun applyBannersState(result: Result.Success<List<Banner>>, state: ExploreTabState): ExploreTabState =
        state.copy(isLoadingBanners = false, banners = result.data)

    private fun emptyBannersState(state: ExploreTabState): ExploreTabState =
        state.copy(isLoadingBanners = false, banners = emptyList())

    private fun resetBannersState(state: ExploreTabState): ExploreTabState =
        state.copy(isLoadingBanners = false)

    private fun keepBannersState(viewModel: ExploreTabViewModel, state: ExploreTabState): ExploreTabState =
        state.copy(
            isLoadingBanners = false,
            banners = if (viewModel.currentState.banners.isEmpty()) emptyList() else viewModel.currentState.banners,
        )

    /**
     * Load agents for selected tag.
     * Sets an error message when no tag is selected.
     */
    private fun loadAgents(from: String): Unit {
        // With no selected tag, only the error text is set and the running agents job is left
        // alone.
        val currentTag = currentState.selectedTag ?: run {
            updateState { loadAgentsErrorState(this@ExploreTabViewModel, this) }
            return
        }
        agentsJob?.cancel()
        
        agentsJob = loadDiscoveryAgents(currentTag)
    }

    private fun loadAgentsErrorState(viewModel: ExploreTabViewModel, state: ExploreTabState): ExploreTabState =
        state.copy(error = viewModel.i18n.getString(R.string.agent_select_tag_first))

    /**
     * Load discovery agents for current tag.
     */
    private fun loadDiscoveryAgents(tag: DiscoveryTag) = viewModelScope.launch {
        // The full loading state is shown only when no agents are listed; selectTag and
        // refreshAgents clear the list first, so those always show it, while a resume with agents
        // keeps the list visible.
        if (currentState.agents.isEmpty()) {
            updateState { setLoadingState(this) }
        }
        
        // Requests page 1 with size 20; the same 20 is the threshold that handleSuccessState uses
        // to decide hasMoreData.
        val flow = agentDiscoveryRepository.getDiscoveryAgentsFlow(
            tag.id,
            1,
            20,
            null,
            "desc",
        )
        
        // collect runs until agentsJob is cancelled, and each Success replaces the whole list and
        // resets currentPage to 1.
        flow.collect { result -> handleAgentResult(result) }
    }

    private fun setLoadingState(state: ExploreTabState): ExploreTabState =
        state.copy(isLoading = true, error = null)

    /**
     * Load available tags for discovery.
     */
    private fun loadTags() {
        tagsJob = agentDiscoveryRepository
            .getDiscoveryTagsFlow()
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        // Each pair maps to a tag, with first as the id and second as the name.
                        val tags = result.data.map { tagVO ->
                            DiscoveryTag(
                                id = tagVO.first,
                                name = tagVO.second,
                            )
                        }
                        // This local is true while state holds no tags, meaning this is the first
                        // list; it shadows the field of the same name.
                        val isInitialized = currentState.availableTags.isEmpty()
                        // The first non-empty emission is shuffled once; later emissions are
                        // shuffled again only while state still has no tags; otherwise the
                        // existing order is kept.
                        val reorderedTags = if (!hasShuffledTags && tags.isNotEmpty()) {
                            hasShuffledTags = true
                            reorderTagsWithShuffle(tags)
                        } else if (isInitialized) {
                            reorderTagsWithShuffle(tags)
                        } else {
                            // Example: current ids a,b,c and incoming c,d,a give existing tags
                            // still present in the old order, a,c, followed by new tag d, which
                            // yields a,c,d; b is dropped.
                            val currentTagIds = currentState.availableTags.map { it.id }
                            val updatedTagsById = tags.associateBy { it.id }
                            val orderedExistingTags = currentTagIds.mapNotNull { id -> updatedTagsById[id] }
                            val newTags = tags.filter { it.id !in currentTagIds }
                            orderedExistingTags + newTags
                        }

                        // On the first list the first tag becomes selected; afterwards the current
                        // selection is kept as is.
                        updateState { selectFirstTagState(isInitialized, reorderedTags, this@ExploreTabViewModel, this) }

                        // Only the first list triggers an agent load for the newly selected tag;
                        // later tag updates leave the agents untouched.
                        if (isInitialized && reorderedTags.isNotEmpty()) {
                            loadAgents("first load before tag")
                        }
                    }
                    is Result.Error -> {
                        logger.e("ExploreTabViewModel:Tags loading error: ${result.exception.message}")
                        // Unauthorized is detected by substring match on the message; such errors
                        // never show a message, and other errors show one only when no tags exist
                        // yet.
                        val isUnauthorized = result.exception.message?.contains("401") == true ||
                            result.exception.message?.contains("Unauthorized") == true
                        logger.d("ExploreTabViewModel:Is 401 error: $isUnauthorized")
                        if (currentState.availableTags.isEmpty() && !isUnauthorized) {
                            updateState { tagsErrorState(result, this@ExploreTabViewModel, this) }
                        } else {
                            updateState { clearTagsErrorState(this) }
                        }
                    }
                    is Result.Loading -> {}
                }
            }
            .catch { e ->
                updateState { tagsFailureState(e, this@ExploreTabViewModel, this) }
            }
            .launchIn(viewModelScope)
    }

    private fun selectFirstTagState(
        isInitialized: Boolean,
        tags: List<DiscoveryTag>,
        viewModel: ExploreTabViewModel,
        state: ExploreTabState,
    ): ExploreTabState = state.copy(
        isLoadingTags = false,
        availableTags = tags,
        selectedTag = if (isInitialized) tags.firstOrNull() else viewModel.currentState.selectedTag,
    )

    private fun tagsErrorState(result: Result.Error, viewModel: ExploreTabViewModel, state: ExploreTabState): ExploreTabState =
        state.copy(
            isLoadingTags = false,
            error = result.exception.message ?: viewModel.i18n.getString(R.string.agent_load_tags_failed),
        )

    private fun clearTagsErrorState(state: ExploreTabState): ExploreTabState =
        state.copy(isLoadingTags = false)

    private fun tagsFailureState(e: Throwable, viewModel: ExploreTabViewModel, state: ExploreTabState): ExploreTabState =
        state.copy(
            isLoadingTags = false,
            error = e.message ?: viewModel.i18n.getString(R.string.agent_load_tags_failed),
        )

    /**
     * Select a discovery tag and load agents.
     */
    private fun selectTag(tag: DiscoveryTag) {
        // Any pending next-page request is cancelled first, so its page cannot land on the new
        // tag's list.
        loadMoreJob?.cancel()
        updateState { selectTagState(tag, this) }
        loadAgents("click tag")
    }

    /**
     * Paging is reset and the list emptied, so loadDiscoveryAgents shows the full loading state;
     * the search query is cleared too.
     */
    private fun selectTagState(tag: DiscoveryTag, state: ExploreTabState): ExploreTabState =
        state.copy(selectedTag = tag, agents = emptyList(), currentPage = 1, hasMoreData = true, searchQuery = "", isLoadingMore = false)

    /**
     * Refresh agents for current tag.
     */
    private fun refreshAgents() {
        loadMoreJob?.cancel()
        updateState { refreshAgentsState(this) }
        loadAgents("refresh")
    }

    private fun refreshAgentsState(state: ExploreTabState): ExploreTabState =
        state.copy(currentPage = 1, hasMoreData = true, agents = emptyList(), isLoadingMore = false)

    /**
     * Refresh data.
     * Delegates to refreshDataOnResume().
     */
    private fun refreshData() {
        // RefreshData follows the resume path, so only empty sections reload rather than every
        // section.
        refreshDataOnResume()
    }

    /**
     * Navigate to agent detail.
     */
    private fun navigateToAgentDetail(agentId: String) {
        sendEffect(ExploreTabEffect.NavigateToAgentDetail(agentId))
    }

    /**
     * Open banner URL.
     */
    private fun openBannerUrl(url: String) {
        sendEffect(ExploreTabEffect.OpenBannerUrl(url))
    }

    /**
     * Load more agents for pagination.
     */
    private fun loadMoreAgents() {
        // Drops the call while a page is loading or after a short page has marked the end.
        if (currentState.isLoadingMore || !currentState.hasMoreData) {
            return
        }

        val currentTag = currentState.selectedTag
        if (currentTag == null) {
            logger.w("ExploreTabViewModel:No tag selected for load more")
            return
        }

        loadMoreJob?.cancel()
        
        loadMoreJob = viewModelScope.launch {
            updateState { setLoadingMoreState(this) }

            try {
                // Computed when the coroutine runs; for example, currentPage 2 requests page 3,
                // and currentPage advances only when that page succeeds.
                val nextPage = currentState.currentPage + 1
                val flow = agentDiscoveryRepository.getDiscoveryAgentsFlow(
                    currentTag.id,
                    nextPage,
                    20,
                    null,
                    "desc",
                )
                
                // Only the first emission is used; an empty flow makes first throw, and that
                // exception reaches the generic catch.
                flow
                    .first()
                    .let { result -> handleLoadMoreResult(result, nextPage) }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that cancelling loadMoreJob is not logged as a
                // failure and does not turn off paging.
                throw e
            } catch (e: Exception) {
                logger.e("ExploreTabViewModel:Load more failed", e)
                // Any other exception stops further paging by clearing hasMoreData.
                updateState { clearLoadingMoreState(this) }
            }
        }
    }

    private fun setLoadingMoreState(state: ExploreTabState): ExploreTabState =
        state.copy(isLoadingMore = true)

    private fun clearLoadingMoreState(state: ExploreTabState): ExploreTabState =
        state.copy(hasMoreData = false, isLoadingMore = false)


    private fun handleAgentResult(result: Result<List<Agent>>) {
        when (result) {
            is Result.Success -> handleSuccess(result.data)
            is Result.Error -> handleLoadError(result.exception)
            is Result.Loading -> Unit
        }
    }


    /**
     * Overrides the BaseViewModel error hook.
     */
    override fun handleError(exception: SiyaException) {
        logger.e("ExploreTabViewModel:Error occurred", exception)
        // Existing agents are kept; only the error message changes
        updateState { handleErrorState(exception, this) }
    }

    private fun handleErrorState(exception: SiyaException, state: ExploreTabState): ExploreTabState =
        state.copy(error = exception.message)

    private fun handleSuccess(agents: List<Agent>) {
        updateState { handleSuccessState(agents, this) }
    }

    /**
     * A full page means more may exist: 20 agents give hasMoreData true and 7 give false; every
     * emission resets currentPage to 1.
     */
    private fun handleSuccessState(agents: List<Agent>, state: ExploreTabState): ExploreTabState =
        state.copy(
            isLoading = false,
            agents = agents,
            error = null,
            hasMoreData = agents.size >= 20,
            currentPage = 1,
        )

    private fun handleLoadError(exception: SiyaException) {
        val isUnauthorized = exception.message?.contains("401") == true ||
            exception.message?.contains("Unauthorized") == true

        // The error text is shown only when the list is empty and the failure is not unauthorized;
        // otherwise only the loading flag is cleared, and a fixed literal is used when the message
        // is null.
        if (currentState.agents.isEmpty() && !isUnauthorized) {
            updateState { handleLoadErrorMessageState(exception, this) }
        } else {
            updateState { handleLoadErrorState(this) }
        }
    }

    private fun handleLoadErrorMessageState(exception: SiyaException, state: ExploreTabState): ExploreTabState =
        state.copy(isLoading = false, error = exception.message ?: "加载失败")

    private fun handleLoadErrorState(state: ExploreTabState): ExploreTabState =
        state.copy(isLoading = false)

    private fun handleLoadMoreResult(result: Result<List<Agent>>, nextPage: Int) {
        when (result) {
            is Result.Success -> {
                val newAgents = result.data
                // Removes agents already listed by id; for example, current ids 1,2,3 and a page
                // of 3,4 keep only 4, for a total of 4.
                val uniqueNewAgents = newAgents.filter { newAgent -> currentState.agents.none { it.id == newAgent.id } }
                val updatedList = currentState.agents + uniqueNewAgents
                
                logger.i("ExploreTabViewModel:Load more success - new: ${newAgents.size}, unique: ${uniqueNewAgents.size}, total: ${updatedList.size}")
                
                // hasMoreData is based on the raw page size before de-duplication, so a full page
                // of duplicates still allows another request.
                updateState { handleLoadMoreState(newAgents, updatedList, nextPage, this) }
            }
            is Result.Error -> {
                val isUnauthorized = result.exception.message?.contains("401") == true ||
                    result.exception.message?.contains("Unauthorized") == true
                updateState { handleLoadMoreErrorState(isUnauthorized, this@ExploreTabViewModel, result, this) }
            }
            is Result.Loading -> Unit
        }
    }

    private fun handleLoadMoreState(
        newAgents: List<Agent>,
        updatedList: List<Agent>,
        nextPage: Int,
        state: ExploreTabState,
    ): ExploreTabState =
        state.copy(agents = updatedList, hasMoreData = newAgents.size >= 20, currentPage = nextPage, isLoadingMore = false)

    /**
     * Unauthorized failures show no message and stop paging; other failures show the message or a
     * localized fallback and keep hasMoreData, while currentPage stays the same, so the same page
     * can be requested again.
     */
    private fun handleLoadMoreErrorState(
        isUnauthorized: Boolean,
        viewModel: ExploreTabViewModel,
        result: Result.Error,
        state: ExploreTabState,
    ): ExploreTabState =
        state.copy(
            error = if (isUnauthorized) null else result.exception.message ?: viewModel.i18n.getString(R.string.agent_load_more_failed),
            hasMoreData = if (isUnauthorized) false else viewModel.currentState.hasMoreData,
            isLoadingMore = false,
        )
}
