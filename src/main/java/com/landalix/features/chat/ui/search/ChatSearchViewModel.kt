/*
 * Drives a search screen over one chat's history, either by keyword or by calendar date. UI events
 * arrive through onEvent, which routes each to a private handler; handlers read currentState, call
 * ChatRepository inside launchSafe, and build the next state with the private ChatSearchState
 * reducer extensions at the bottom. Navigation is emitted as ChatSearchEffect, and user notices go
 * through ToastManager. Two maps keyed by contextId cache chat detail and agent info; only
 * initializeSearch fills them, so avatar lookups return null until it has succeeded. Keyword and
 * date searches expect the keyword or date to be set by their update events first.
 */
package com.landalix.features.chat.ui.search

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.GlobalLogger
import com.landalix.core.common.api.mvi.BaseViewModel
import com.landalix.core.res.R
import com.landalix.features.chat.domain.entity.AgentContextInfo
import com.landalix.features.chat.domain.entity.ChatDetailInfo
import com.landalix.features.chat.domain.entity.ChatRecord
import com.landalix.features.chat.domain.repository.ChatRepository
import com.landalix.features.shared.domain.services.UserCenter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 聊天搜索 ViewModel
 */
@HiltViewModel
class ChatSearchViewModel @Inject constructor(
    private val chatRepository: ChatRepository,
    private val i18n: I18nProvider,
    val userCenter: UserCenter,
) : BaseViewModel<ChatSearchState, ChatSearchEvent, ChatSearchEffect>(ChatSearchState()) {

    // 聊天详情缓存，存储获取的聊天详情（包括 agent）
    private val chatDetailCache = mutableMapOf<String, ChatDetailInfo>()

    // Agent 信息缓存，存储 Agent 的头像和名称
    private val agentInfoCache = mutableMapOf<String, AgentContextInfo>()

    /**
     * Uses the avatar from agentInfoCache first; if that entry is missing or its avatarUrl is
     * null, the elvis falls back to the agent in chatDetailCache, and returns null when neither
     * holds one.
     */
    fun getCachedAgentAvatar(contextId: String): String? {
        return agentInfoCache[contextId]?.avatarUrl ?: chatDetailCache[contextId]?.agent?.avatar
    }

    /**
     * Reads agentInfoCache only, with no fallback to chatDetailCache, unlike the avatar lookup
     * above.
     */
    fun getCachedAgentInfo(contextId: String): AgentContextInfo? {
        return agentInfoCache[contextId]
    }

    /**
     * The when is exhaustive over ChatSearchEvent, so adding an event subtype requires a branch
     * here.
     */
    override fun onEvent(event: ChatSearchEvent) {
        when (event) {
            is ChatSearchEvent.InitializeSearch -> initializeSearch(event.contextId)
            is ChatSearchEvent.UpdateSearchKeyword -> updateSearchKeyword(event.keyword)
            is ChatSearchEvent.UpdateSelectedDate -> updateSelectedDate(event.date)
            is ChatSearchEvent.SearchByKeyword -> searchByKeyword(event.contextId)
            is ChatSearchEvent.SearchByDate -> searchByDate(event.contextId)
            is ChatSearchEvent.NavigateToMessage -> navigateToMessage(event.messageId)
            is ChatSearchEvent.SwitchSearchMode -> switchSearchMode(event.mode)
            is ChatSearchEvent.ClearSearch -> clearSearch()
            is ChatSearchEvent.ClearError -> clearError()
        }
    }

    /**
     * 初始化搜索
     */
    private fun initializeSearch(contextId: String) {
        launchSafe {
            // Sets isLoading before any repository call so the UI shows progress while dates and
            // detail load.
            updateState { let { it.reduceLoadingStarted() }}

            try {
                // If loading dates throws, control jumps to the outer catch, so the detail fetch
                // never runs and the caches stay as they were.
                val dates = chatRepository.getChatMessageDates(contextId)
                // 获取聊天详情以提取 agent 信息
                try {
                    // Failures of the detail fetch are swallowed by the inner catch, and a result
                    // that is not Success leaves both caches untouched; either way the dates still
                    // reach the state.
                    val result = chatRepository.getChatDetail(contextId)
                    if (result is com.landalix.core.common.api.result.Result.Success) {
                        // Entries are keyed by contextId and overwritten on each
                        // re-initialization. The agent's description takes scene and falls back to
                        // greeting when scene is null.
                        chatDetailCache[contextId] = result.data
                        // 提取 Agent 信息并缓存
                        result.data.agent?.let { agent ->
                            agentInfoCache[contextId] = AgentContextInfo(
                                id = agent.agentId,
                                name = agent.name,
                                avatarUrl = agent.avatar,
                                description = agent.scene ?: agent.greeting,
                            )
                        }
                    }
                } catch (e: Exception) {
                    // 获取详情失败不影响主流程
                }
                // Converting to a set collapses duplicate dates returned by the repository.
                updateState { let { it.copy(isLoading = false, availableDates = dates.toSet(), error = null) }}
            } catch (e: Exception) {
                // Only a failure in getChatMessageDates reaches here.
                updateState { let { it.reduceSearchError(e) }}
            }
        }
    }

    /**
     * 更新搜索关键词
     */
    private fun updateSearchKeyword(keyword: String) {
        updateState { let { it.reduceSearchKeyword(keyword) }}
    }

    /**
     * 更新选中的日期
     */
    private fun updateSelectedDate(date: String) {
        updateState { let { it.reduceSelectedDate(date) }}
    }

    /**
     * 按关键词搜索
     */
    private fun searchByKeyword(contextId: String) {
        // Captures a snapshot so the coroutine queries the keyword as it was when the search was
        // triggered, even if the field changes afterwards.
        val currentState = this.currentState
        // Null, empty and whitespace-only keywords only show a warning toast; no loading state is
        // set and nothing is queried.
        if (currentState.searchKeyword.isNullOrBlank()) {
            com.landalix.core.ui.toast.ToastManager.warning(i18n.getString(R.string.chat_search_keyword_hint))
            return
        }
        launchSafe {
            updateState { let { it.reduceKeywordSearchLoading() }}
            try {
                // At most 100 matching records are requested.
                val results = chatRepository.searchLocalChatRecords(
                    contextId = contextId,
                    keyword = currentState.searchKeyword,
                    limit = 100,
                )
                GlobalLogger.get().d("🔎 关键词搜索结果：keyword='${currentState.searchKeyword}', count=${results.size}")
                results.forEachIndexed { i, record ->
                    GlobalLogger.get().d("  [$i] recordId=${record.id}, msgId=${record.msgId}, roleType=${record.roleType}, contextId=${record.contextId}, createTime=${record.createTime}")
                }
                // State is updated before the toast, and hasSearched becomes true even when the
                // list is empty, letting the UI tell "no matches" apart from "not searched yet".
                updateState { let { it.reduceKeywordResults(results) }}
                if (results.isEmpty()) {
                    com.landalix.core.ui.toast.ToastManager.info(i18n.getString(R.string.chat_search_empty))
                }
            } catch (e: Exception) {
                updateState { let { it.reduceKeywordSearchError(e) }}
            }
        }
    }

    /**
     * 按日期搜索
     */
    private fun searchByDate(contextId: String) {
        // Same snapshot approach as the keyword search, here for selectedDate.
        val currentState = this.currentState
        // Only null is rejected; any non-null string, empty included, is passed to the repository.
        if (currentState.selectedDate == null) {
            com.landalix.core.ui.toast.ToastManager.warning(i18n.getString(R.string.chat_search_select_date))
            return
        }
        launchSafe {
            updateState { let { it.reduceDateSearchLoading() }}
            try {
                val results = chatRepository.getChatMessagesByDate(
                    contextId = contextId,
                    date = currentState.selectedDate,
                )
                GlobalLogger.get().d("📅 日期搜索结果：date=${currentState.selectedDate}, count=${results.size}")
                results.forEachIndexed { i, record ->
                    GlobalLogger.get().d("  [$i] recordId=${record.id}, msgId=${record.msgId}, roleType=${record.roleType}, contextId=${record.contextId}, createTime=${record.createTime}")
                }
                // A date search clears searchResults and resets hasSearched, so its records are
                // never listed; they are used only for the navigation effect below.
                updateState { let { it.reduceDateSearchDone() }}
                // Only the first record is used: with five records returned, the effect targets
                // results[0] and the rest are ignored.
                results.firstOrNull()?.let { sendEffect(ChatSearchEffect.NavigateToMessage(it.contextId, it.id)) }
                if (results.isEmpty()) {
                    com.landalix.core.ui.toast.ToastManager.info(i18n.getString(R.string.chat_search_no_results_for_date))
                }
            } catch (e: Exception) {
                updateState { let { it.reduceDateSearchError(e) }}
            }
        }
    }

    /**
     * 导航到消息位置
     */
    private fun navigateToMessage(messageId: String) {
        // 在 searchResults 中查找匹配的结果
        val currentState = this.currentState
        // Looks only in searchResults, which only the keyword search fills; after a date search or
        // a clear the list is empty and no effect is sent.
        val targetMessage = currentState.searchResults.find { it.id == messageId }

        // An unknown messageId is ignored silently, with no error or toast.
        if (targetMessage != null) {
            sendEffect(
                ChatSearchEffect.NavigateToMessage(
                    contextId = targetMessage.contextId,
                    messageId = targetMessage.id,
                ),
            )
        }
    }

    /**
     * 切换搜索模式
     */
    private fun switchSearchMode(mode: SearchMode) {
        // Switching mode drops results, hasSearched and error but keeps the typed keyword and
        // chosen date.
        updateState { let { it.reduceSwitchSearchMode(mode) }}
    }

    /**
     * 清除搜索
     */
    private fun clearSearch() {
        // Resets keyword, date and results; searchMode, isLoading and availableDates are left
        // unchanged.
        updateState { let { it.reduceClearSearch() }}
    }

    /**
     * 清除错误
     */
    private fun clearError() {
        updateState { let { it.reduceClearError() }}
    }

    private fun ChatSearchState.reduceLoadingStarted(): ChatSearchState = copy(isLoading = true)

    /**
     * Used only by initializeSearch; the message embeds the exception's message.
     */
    private fun ChatSearchState.reduceSearchError(e: Exception): ChatSearchState =
        copy(isLoading = false, error = "加载聊天日期失败: ${e.message}")

    private fun ChatSearchState.reduceSearchKeyword(keyword: String): ChatSearchState =
        copy(searchKeyword = keyword)

    private fun ChatSearchState.reduceSelectedDate(date: String): ChatSearchState =
        copy(selectedDate = date)

    /**
     * Clears any earlier error so a new search starts without a stale message.
     */
    private fun ChatSearchState.reduceKeywordSearchLoading(): ChatSearchState =
        copy(isLoading = true, error = null)

    /**
     * hasSearched is set true here and nowhere else among these reducers.
     */
    private fun ChatSearchState.reduceKeywordResults(results: List<ChatRecord>): ChatSearchState =
        copy(isLoading = false, searchResults = results, hasSearched = true, error = null)

    private fun ChatSearchState.reduceKeywordSearchError(e: Exception): ChatSearchState =
        copy(
            isLoading = false,
            error = i18n.getString(R.string.error_operation_failed) + ": ${e.message}",
        )

    private fun ChatSearchState.reduceDateSearchLoading(): ChatSearchState =
        copy(isLoading = true, error = null)

    /**
     * Leaves the result list empty on purpose, matching the effect-only delivery of date results.
     */
    private fun ChatSearchState.reduceDateSearchDone(): ChatSearchState =
        copy(isLoading = false, searchResults = emptyList(), hasSearched = false, error = null)

    private fun ChatSearchState.reduceDateSearchError(e: Exception): ChatSearchState =
        copy(
            isLoading = false,
            error = i18n.getString(R.string.error_operation_failed) + ": ${e.message}",
        )

    private fun ChatSearchState.reduceSwitchSearchMode(mode: SearchMode): ChatSearchState =
        copy(searchMode = mode, searchResults = emptyList(), hasSearched = false, error = null)

    /**
     * Sets the keyword to an empty string rather than null, so a later keyword search is still
     * rejected by isNullOrBlank.
     */
    private fun ChatSearchState.reduceClearSearch(): ChatSearchState =
        copy(searchKeyword = "", selectedDate = null, searchResults = emptyList(), hasSearched = false, error = null)

    /**
     * Touches only error, leaving loading and results as they are.
     */
    private fun ChatSearchState.reduceClearError(): ChatSearchState =
        copy(error = null)
}
