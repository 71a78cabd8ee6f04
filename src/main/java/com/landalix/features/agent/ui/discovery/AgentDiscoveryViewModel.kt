/*
 * Drives the agent discovery screen: it loads banners and discovery tags from the repository,
 * selects a tag from a shuffled tag list, and pages through that tag's agents. All UI data lives
 * in AgentDiscoveryState, read through currentState and changed through updateState, while
 * navigation and URL opening go out as one-shot effects. Each kind of load keeps its own Job so a
 * newer request can cancel an older one. The first page comes from collecting a repository flow;
 * later pages take only the flow's first emission and are appended without duplicate ids. Errors
 * whose message mentions 401 or Unauthorized never put error text into state.
 */
package com.landalix.features.agent.ui.discovery

import androidx.lifecycle.viewModelScope
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.mvi.BaseViewModel
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.res.R
import com.landalix.features.agent.data.repository.AgentDiscoveryRepository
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
 * Hilt supplies the repository, logger and string provider; the screen starts from a default
 * AgentDiscoveryState.
 */
@HiltViewModel
class AgentDiscoveryViewModel @Inject constructor(
    private val agentDiscoveryRepository: AgentDiscoveryRepository,
    private val logger: Logger,
    private val i18n: I18nProvider
) : BaseViewModel<AgentDiscoveryState, AgentDiscoveryEvent, AgentDiscoveryEffect>(
    AgentDiscoveryState()
) {

    /**
     * Cancelled before each new banner collection, so only one banner flow writes to state.
     */
    private var bannersJob: Job? = null
    /**
     * Holds the latest tag collection; loadInitialData joins it, which waits until the tag flow
     * completes, not just until its first emission.
     */
    private var tagsJob: Job? = null
    /**
     * Collection of the first agent page; loadAgents cancels it so results for an old tag cannot
     * overwrite the list for a new one.
     */
    private var agentsJob: Job? = null
    /**
     * Cancelled on tag change and refresh so a late page is not appended to a reset list.
     */
    private var loadMoreJob: Job? = null
    /**
     * Set only after the initial sequence runs to completion; refreshDataOnResume uses it to
     * decide between a full start and a partial reload.
     */
    private var isInitialized = false
    /**
     * Prevents a second initial load while one is running; cleared in the finally block even on
     * failure or cancellation.
     */
    private var isLoadingInitialData = false

    /**
     * Loading starts as soon as the view model is created.
     */
    init {
        loadInitialData()
    }

    override fun onEvent(event: AgentDiscoveryEvent) {
        when (event) {
            is AgentDiscoveryEvent.LoadBanners -> {
            }

            is AgentDiscoveryEvent.LoadTags -> {
            }

            is AgentDiscoveryEvent.LoadAgents -> loadAgents("event")
            is AgentDiscoveryEvent.LoadMoreAgents -> loadMoreAgents()
            is AgentDiscoveryEvent.RefreshAgents -> refreshAgents()
            is AgentDiscoveryEvent.SelectTag -> selectTag(event.tag)
            is AgentDiscoveryEvent.SearchAgents -> logger.w("AgentDiscoveryViewModel: Search feature not implemented")
            is AgentDiscoveryEvent.NavigateToAgentDetail -> navigateToAgentDetail(event.agentId)
            is AgentDiscoveryEvent.OpenBannerUrl -> openBannerUrl(event.url)
            is AgentDiscoveryEvent.ClearError -> clearError()
            is AgentDiscoveryEvent.RefreshData -> refreshData()
        }
    }

    /**
     * Loads banners and tags, waits for the tag collection to end, then selects the first tag,
     * which reloads agents for it.
     */
    private fun loadInitialData() {
        if (isLoadingInitialData) {
            return
        }

        isLoadingInitialData = true

        viewModelScope.launch {
            try {
                // loadBanners only launches its own collection in viewModelScope and returns, so
                // this child finishes at once and does not delay the tag step.
                async { loadBanners() }
                loadTags()

                // Suspends until the tag flow finishes; if tagsJob were null the selection below
                // would read whatever tags are already in state.
                this@AgentDiscoveryViewModel.tagsJob?.join()
                val firstTag = currentState.availableTags.firstOrNull()
                if (firstTag != null) {
                    // loadTags may already have started a page-1 load on its first Success;
                    // selectTag cancels that through loadAgents and starts a fresh one.
                    selectTag(firstTag)
                }

                // Reached only if nothing above threw, so a failed or cancelled start leaves
                // isInitialized false and a later resume retries it.
                isInitialized = true

            } finally {
                isLoadingInitialData = false
            }
        }
    }

    private fun loadBanners() {
        updateState { val state = this;
            state.copy(isLoadingBanners = true)
        }

        // The old banner job is cancelled only after the loading flag is set, so the spinner stays
        // on through the switch.
        bannersJob?.cancel()
        bannersJob = agentDiscoveryRepository.getBannersFlow()
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        updateState { val state = this;
                            state.copy(
                                banners = result.data,
                                isLoadingBanners = false
                            )
                        }
                    }

                    is Result.Error -> {
                        logger.e("AgentDiscoveryViewModel: Banner loading error: ${result.exception.message}")

                        // A failure never clears banners already on screen; it only ends the
                        // loading state.
                        if (currentState.banners.isEmpty()) {
                            updateState { val state = this;
                                state.copy(
                                    banners = emptyList(),
                                    isLoadingBanners = false
                                )
                            }
                        } else {
                            updateState { val state = this;
                                state.copy(
                                    isLoadingBanners = false
                                )
                            }
                        }
                    }

                    is Result.Loading -> {
                    }
                }
            }
            .catch { e ->
                logger.e("AgentDiscoveryViewModel: Banner loading exception", e)
                // Handles exceptions thrown by the flow itself; the banner list is left as it was,
                // since both branches keep the current value.
                updateState { val state = this;
                    state.copy(
                        isLoadingBanners = false,
                        banners = if (currentState.banners.isEmpty()) {
                            emptyList()
                        } else {
                            currentState.banners
                        }
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    private fun loadTags() {

        // Each Success emission replaces the tag list with a newly shuffled order.
        tagsJob = agentDiscoveryRepository.getDiscoveryTagsFlow()
            .onEach { result ->
                when (result) {
                    is Result.Success -> {

                        // Each element is destructured into its first and second components, used
                        // as tag id and name.
                        val tags = result.data.map { (id, name) ->
                            DiscoveryTag(id, name)
                        }

                        // Shuffle the tag order
                        val reorderedTags = reorderTagsWithShuffle(tags)

                        // Decided before the state update: only when no tags were shown is the
                        // selection reset to the first shuffled tag, and later emissions keep the
                        // user's choice.
                        val isFirstLoad = currentState.availableTags.isEmpty()

                        updateState { val state = this;
                            state.copy(
                                isLoadingTags = false,
                                availableTags = reorderedTags,
                                selectedTag = if (isFirstLoad) reorderedTags.firstOrNull() else currentState.selectedTag,
                            )
                        }

                        // On the first load the newly selected tag gets its agents right away.
                        if (isFirstLoad && reorderedTags.isNotEmpty()) {
                            loadAgents("first load before tag")
                        }
                    }

                    is Result.Error -> {
                        logger.e("AgentDiscoveryViewModel: Tags loading error: ${result.exception.message}")

                        // ✅ Check if it's a 401 error
                        val is401Error = result.exception.message?.contains("401") == true ||
                                result.exception.message?.contains("Unauthorized") == true

                        logger.d("AgentDiscoveryViewModel: Is 401 error: $is401Error")

                        // Error text is shown only when there are no tags and the failure is not a
                        // 401; for example "HTTP 500" with an empty list sets the error, while
                        // "401 Unauthorized" just ends loading.
                        if (currentState.availableTags.isEmpty() && !is401Error) {
                            // Other errors: show error message
                            updateState { val state = this;
                                state.copy(
                                    isLoadingTags = false,
                                    error = result.exception.message
                                        ?: i18n.getString(R.string.agent_load_tags_failed),
                                )
                            }
                        } else {
                            updateState { val state = this;
                                state.copy(isLoadingTags = false)
                            }
                        }
                    }

                    is Result.Loading -> {
                    }
                }
            }
            .catch { e ->
                updateState { val state = this;
                    state.copy(
                        isLoadingTags = false,
                        error = e.message
                            ?: i18n.getString(R.string.agent_load_tags_failed)
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Shuffles a copy, leaving the input list untouched, so the first tag and thus the default
     * selection can differ on every load.
     */
    private fun reorderTagsWithShuffle(tags: List<DiscoveryTag>): List<DiscoveryTag> {
        if (tags.isEmpty()) return tags

        val mutableTags = tags.toMutableList()

        mutableTags.shuffle()

        logger.d("AgentDiscoveryViewModel: Tags shuffled: ${mutableTags.map { it.name }}")

        return mutableTags
    }

    /**
     * Needs a selected tag; without one it sets an error message and starts nothing.
     */
    private fun loadAgents(from: String? = "") {
        val selectedTag = currentState.selectedTag

        if (selectedTag == null) {
            updateState { val state = this;
                state.copy(
                    error = i18n.getString(R.string.agent_select_tag_first)
                )
            }
            return
        }

        agentsJob?.cancel()
        agentsJob = loadDiscoveryAgents(selectedTag)
    }

    /**
     * The spinner and error reset are applied only when the list is empty, so reloading an
     * existing list keeps it visible; it requests page 1 with 20 items in "desc" order and handles
     * every emission.
     */
    private fun loadDiscoveryAgents(tag: DiscoveryTag): Job = viewModelScope.launch {

        if (currentState.agents.isEmpty()) {
            updateState { copy(isLoadingAgents = true, error = null) }
        }

        agentDiscoveryRepository.getDiscoveryAgentsFlow(tag.id, 1, 20, null, "desc").collect { result ->
            handleAgentResult(result)
        }
    }

    private fun handleAgentResult(result: Result<List<Agent>>) {
        when (result) {
            is Result.Success -> {
                handleSuccess(result.data)
            }

            is Result.Error -> {
                handleLoadError(result.exception)
            }

            is Result.Loading -> {
            }
        }
    }

    private fun handleSuccess(agents: List<Agent>) {
        // 20 is the page size: a full page of 20 means more may follow, while 19 ends paging;
        // currentPage is reset because this always loads page 1.
        val hasMore = agents.size >= 20

        updateState { val state = this;
            state.copy(
                isLoadingAgents = false,
                agents = agents,
                error = null,
                hasMoreData = hasMore,
                currentPage = 1
            )
        }
    }


    private fun handleLoadError(exception: SiyaException) {
        val is401Error = exception.message?.contains("401") == true ||
                exception.message?.contains("Unauthorized") == true

        // Same rule as for tags: error text only with an empty list and a non-401 failure, falling
        // back to a literal message when the exception has none.
        if (currentState.agents.isEmpty() && !is401Error) {
            updateState { val state = this;
                state.copy(
                    isLoadingAgents = false,
                    error = exception.message ?: "加载失败",
                )
            }
        } else {
            updateState { val state = this;
                state.copy(
                    isLoadingAgents = false,
                )
            }
        }
    }

    private fun loadMoreAgents() {
        // Skips while a page is loading or after the last page was reached.
        if (currentState.isLoadingMore || !currentState.hasMoreData) {
            return
        }

        val selectedTag = currentState.selectedTag
        if (selectedTag == null) {
            logger.w("AgentDiscoveryViewModel: No tag selected for load more")
            return
        }

        loadMoreJob?.cancel()
        loadMoreJob = viewModelScope.launch {
            updateState { val state = this;
                state.copy(isLoadingMore = true)
            }

            try {
                // Read inside the coroutine, so it reflects the page count at the moment the
                // request runs.
                val nextPage = currentState.currentPage + 1

                // first() takes only the first emission, so one result decides this page.
                val result = agentDiscoveryRepository.getDiscoveryAgentsFlow(
                    selectedTag.id,
                    nextPage,
                    20,
                    null,
                    "desc"
                ).first()

                handleLoadMoreResult(result, nextPage)

            } catch (e: Exception) {
                // Cancellation from selectTag or refreshAgents is rethrown so it is not treated as
                // a failure, which would turn paging off.
                if (e is CancellationException) throw e
                logger.e("AgentDiscoveryViewModel: Load more failed", e)
                // Any other exception stops further paging for this list.
                updateState { val state = this;
                    state.copy(isLoadingMore = false, hasMoreData = false)
                }
            }
        }
    }

    private fun handleLoadMoreResult(result: Result<List<Agent>>, nextPage: Int) {
        when (result) {
            is Result.Success -> {
                val newAgents = result.data
                val currentAgents = currentState.agents

                // filter agent not show twice
                val existingIds = currentAgents.map { it.id }.toSet()
                // For example, with current ids {a, b} and a page [b, c], only c is appended and
                // the total becomes 3.
                val uniqueNewAgents = newAgents.filter { it.id !in existingIds }

                val combinedAgents = currentAgents + uniqueNewAgents
                // Uses the raw page size rather than the unique count, so duplicates do not end
                // paging early.
                val hasMore = newAgents.size >= 20

                logger.i("AgentDiscoveryViewModel: Load more success - new: ${newAgents.size}, unique: ${uniqueNewAgents.size}, total: ${combinedAgents.size}")

                updateState { val state = this;
                    state.copy(
                        isLoadingMore = false,
                        agents = combinedAgents,
                        hasMoreData = hasMore,
                        currentPage = nextPage
                    )
                }
            }

            is Result.Error -> {
                // A 401 stops paging without an error message; other errors keep hasMoreData and
                // show the message or a default string.
                val is401Error = result.exception.message?.contains("401") == true ||
                        result.exception.message?.contains("Unauthorized") == true

                updateState { val state = this;
                    state.copy(
                        isLoadingMore = false,
                        hasMoreData = if (is401Error) false else currentState.hasMoreData,
                        error = if (is401Error) null
                        else result.exception.message
                            ?: i18n.getString(R.string.agent_load_more_failed),
                    )
                }
            }

            is Result.Loading -> {
            }
        }
    }

    /**
     * Resets paging and clears the search query; emptying the list makes loadDiscoveryAgents show
     * the full spinner.
     */
    private fun selectTag(tag: DiscoveryTag) {
        loadMoreJob?.cancel()
        updateState { val state = this;
            state.copy(
                selectedTag = tag,
                agents = emptyList(),
                currentPage = 1,
                hasMoreData = true,
                isLoadingMore = false,
                searchQuery = ""
            )
        }

        loadAgents("click tag")
    }

    /**
     * Same reset as selectTag but keeps the current tag and search query.
     */
    private fun refreshAgents() {
        loadMoreJob?.cancel()
        updateState { val state = this;
            state.copy(
                agents = emptyList(),
                currentPage = 1,
                hasMoreData = true,
                isLoadingMore = false
            )
        }
        loadAgents("refresh")
    }

    private fun navigateToAgentDetail(agentId: String) {
        sendEffect(AgentDiscoveryEffect.NavigateToAgentDetail(agentId))
    }

    private fun openBannerUrl(url: String) {
        sendEffect(AgentDiscoveryEffect.OpenBannerUrl(url))
    }

    private fun clearError() {
        updateState { val state = this;
            state.copy(error = null)
        }
    }

    private fun refreshData() {
        refreshDataOnResume()
    }

    /**
     * Logs the exception and shows its message as the screen error.
     */
    override fun handleError(exception: SiyaException) {
        logger.e("AgentDiscoveryViewModel: Error occurred", exception)
        updateState { val state = this;
            state.copy(error = exception.message)
        }
    }

    /**
     * Reruns the whole start if it never completed; otherwise it reloads banners only when none
     * are shown, always reloads tags (the selection is kept because tags already exist), and
     * reloads agents only when a tag is selected and the list is empty.
     */
    fun refreshDataOnResume() {
        if (!isInitialized) {
            loadInitialData()
            return
        }

        viewModelScope.launch {
            if (currentState.banners.isEmpty()) {
                launch { loadBanners() }
            }

            launch { loadTags() }

            if (currentState.selectedTag != null && currentState.agents.isEmpty()) {
                launch { loadAgents("resume") }
            }
        }
    }
}
