/*
 * Runs an agent search screen. Typed text is debounced into a paged repository search, while
 * explicit searches and history taps start one right away, and more pages are appended when asked
 * for. Two jobs track the running first-page search and the running page load. A new search or a
 * clear cancels both, so an older request cannot overwrite newer state. Each executed keyword is
 * kept in shared preferences as a NUL-joined list, newest first and capped at twenty, which is
 * read at construction and mirrored into state.
 */
package com.landalix.features.agent.ui.search

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.i18n.MessageMapper
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.mvi.BaseViewModel
import com.landalix.core.common.api.result.Result
import com.landalix.features.agent.data.repository.AgentDiscoveryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class AgentSearchViewModel @Inject constructor(
    private val repository: AgentDiscoveryRepository,
    private val logger: Logger,
    private val i18n: I18nProvider,
    @ApplicationContext private val context: Context
) : BaseViewModel<AgentSearchState, AgentSearchEvent, AgentSearchEffect>(AgentSearchState()) {

    /**
     * Holds either the pending debounce delay or the running first-page search, so one cancel
     * stops whichever is active.
     */
    private var searchJob: Job? = null
    private var loadMoreJob: Job? = null

    companion object {
        private const val PREFS_NAME = "agent_search"
        private const val KEY_HISTORY = "search_history"
        private const val MAX_HISTORY_COUNT = 20
    }

    init {
        // History is read synchronously from preferences before any event arrives.
        updateState { copy(searchHistory = loadSearchHistory()) }
    }

    override fun onEvent(event: AgentSearchEvent) {
        when (event) {
            is AgentSearchEvent.UpdateSearchQuery -> updateSearchQuery(event.query)
            is AgentSearchEvent.PerformSearch -> performSearch(event.keyword)
            is AgentSearchEvent.SelectHistoryItem -> performSearch(event.keyword)
            is AgentSearchEvent.NavigateToAgentDetail -> 
                sendEffect(AgentSearchEffect.NavigateToAgentDetail(event.agentId))
            is AgentSearchEvent.LoadMoreResults -> loadMoreResults()
            is AgentSearchEvent.ClearSearch -> clearSearch()
            is AgentSearchEvent.ClearSearchHistory -> clearSearchHistory()
            is AgentSearchEvent.ClearError -> updateState { copy(error = null) }
        }
    }

    private fun updateSearchQuery(query: String) {
        updateState { copy(searchQuery = query) }
        
        // Debounce search
        searchJob?.cancel()
        // A blank query empties the results without calling the repository or touching history,
        // and leaves the error and page fields as they were.
        if (query.isBlank()) {
            loadMoreJob?.cancel()
            updateState { copy(searchResults = emptyList(), isSearching = false) }
            return
        }

        // Each keystroke cancels the previous wait and restarts the 500 ms delay, so typing "abc"
        // quickly sends one search for "abc". performSearch then cancels this same job, which has
        // finished its work, and stores the real search in its place.
        searchJob = viewModelScope.launch {
            delay(500) // 防抖 500ms
            performSearch(query)
        }
    }

    private fun performSearch(keyword: String) {
        if (keyword.isBlank()) return

        // The keyword is saved before the request, so a debounced query or a failed search still
        // enters history.
        saveSearchKeyword(keyword)
        
        searchJob?.cancel()
        loadMoreJob?.cancel()
        searchJob = viewModelScope.launch {
            // Results are cleared and the page reset first, so the list never mixes pages from two
            // keywords.
            updateState { copy(searchQuery = keyword, searchResults = emptyList(), isSearching = true, currentPage = 1) }

            when (val result = repository.searchAgents(keyword, page = 1, pageSize = 20)) {
                is Result.Success -> {
                    updateState {
                        copy(
                            searchResults = result.data,
                            isSearching = false,
                            error = null,
                            hasMoreResults = result.data.size >= 20
                        )
                    }
                }
                is Result.Error -> {
                    val msg = i18n.getString(MessageMapper.getErrorMessageResId(result.exception))
                    logger.e("Search failed: ${result.exception.message}")
                    updateState { copy(isSearching = false, error = msg) }
                    sendEffect(AgentSearchEffect.ShowError(msg))
                }
                is Result.Loading -> updateState { copy(isSearching = true) }
            }
        }
    }

    private fun loadMoreResults() {
        val state = currentState
        // While either path has isSearching set, no second page request starts. A blank query has
        // nothing to page.
        if (state.isSearching || !state.hasMoreResults || state.searchQuery.isBlank()) return

        loadMoreJob = viewModelScope.launch {
            updateState { copy(isSearching = true) }
            // Computed from the snapshot taken before launch, so after page 1 this requests page
            // 2.
            val nextPage = state.currentPage + 1

            when (val result = repository.searchAgents(state.searchQuery, page = nextPage, pageSize = 20)) {
                is Result.Success -> {
                    updateState {
                        copy(
                            isSearching = false,
                            searchResults = searchResults + result.data,
                            currentPage = nextPage,
                            hasMoreResults = result.data.size >= 20
                        )
                    }
                }
                is Result.Error -> {
                    val msg = i18n.getString(MessageMapper.getErrorMessageResId(result.exception))
                    logger.e("Load more failed: ${result.exception.message}")
                    // currentPage is left as it was, so the next load-more retries the same page.
                    // The message goes out only as an effect and is not stored in the error field.
                    updateState { copy(isSearching = false) }
                    sendEffect(AgentSearchEffect.ShowError(msg))
                }
                is Result.Loading -> updateState { copy(isSearching = true) }
            }
        }
    }

    private fun clearSearch() {
        searchJob?.cancel()
        loadMoreJob?.cancel()
        updateState {
            copy(
                searchQuery = "",
                searchResults = emptyList(),
                isSearching = false,
                error = null,
                currentPage = 1,
                hasMoreResults = true
            )
        }
    }

    private fun loadSearchHistory(): List<String> {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val historyStr = prefs.getString(KEY_HISTORY, null)
        return if (historyStr != null) {
            try {
                // Entries are split on the NUL separator, and blank pieces are dropped.
                historyStr.split("\u0000").filter { it.isNotBlank() }
            } catch (e: Exception) {
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    private fun saveSearchKeyword(keyword: String) {
        // Reads preferences again rather than state. For example, history [a, b, c] with keyword b
        // becomes [b, a, c], and a 21st distinct keyword pushes out the oldest.
        val current = loadSearchHistory().toMutableList()
        // 移除重复项（如果存在）
        current.removeAll { it == keyword }
        // 添加到开头
        current.add(0, keyword)
        // 限制最大数量
        val limited = if (current.size > MAX_HISTORY_COUNT) {
            current.take(MAX_HISTORY_COUNT)
        } else {
            current
        }
        
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // apply() writes in the background while state updates at once.
        prefs.edit().putString(KEY_HISTORY, limited.joinToString("\u0000")).apply()
        updateState { copy(searchHistory = limited) }
    }

    private fun clearSearchHistory() {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Removing the key makes loadSearchHistory return an empty list from then on.
        prefs.edit().remove(KEY_HISTORY).apply()
        updateState { copy(searchHistory = emptyList()) }
    }
}
