package com.landalix.features.pay.ui.transaction

import androidx.lifecycle.viewModelScope
import com.landalix.core.common.api.datetime.TimeFormatter
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.mvi.BaseViewModel
import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.MenuItem
import com.landalix.features.pay.domain.entity.MonthFilter
import com.landalix.features.pay.domain.entity.Transaction
import com.landalix.features.pay.domain.entity.TransactionFilter
import com.landalix.features.pay.domain.entity.TransactionType
import com.landalix.features.pay.domain.repository.TransactionRepository
import com.landalix.features.pay.domain.usecase.GetTransactionHistoryUseCase
import com.landalix.features.shared.domain.services.UserCenter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex

/**
 * Screen state for one currency's transaction history. A load first syncs from the network, then
 * two collectors keep the list in step with the database and the filter; paging, refresh and the
 * menu and search callbacks all change the same state.
 */
@HiltViewModel
class TransactionHistoryViewModel
    /**
     * Hilt supplies every dependency; they are internal rather than private, so code handed this
     * view model, such as the RefreshData helper in refreshData, can reach them.
     */
    @Inject
    constructor(
        internal val getTransactionHistoryUseCase: GetTransactionHistoryUseCase,
        internal val transactionRepository: TransactionRepository,
        internal val logger: Logger,
        internal val userCenter: UserCenter,
        internal val i18n: I18nProvider,
    ) : BaseViewModel<TransactionHistoryState, TransactionHistoryEvent, TransactionHistoryEffect>(
            initialState = TransactionHistoryState(),
        ) {
        internal val networkRequestMutex = Mutex()
        // Shared by load, load-more and refresh. Load and refresh cancel it before replacing it,
        // while loadMore returns early while it is active, so a paging request never starts on top
        // of another network job.
        private var currentNetworkJob: Job? = null
        private var syncProgressJob: Job? = null
        // Each of these two observer jobs is cancelled and replaced whenever its start function
        // runs again, so repeated loads leave one collector of each kind.
        private var databaseObserverJob: Job? = null
        private var filterObserverJob: Job? = null
        // Builds the default menus and event-type display names; it is called from background
        // dispatchers in buildFilterMenu and convertEventTypeFilter.
        internal val model = TransactionModel()

        // Each branch either launches a coroutine or updates state, so this returns at once and
        // results reach the UI only through state updates.
        override fun onEvent(event: TransactionHistoryEvent) {
            when (event) {
                is TransactionHistoryEvent.LoadTransactionHistory -> loadTransactionHistory(event.currencyType)
                is TransactionHistoryEvent.RefreshData -> refreshData()
                is TransactionHistoryEvent.LoadMore -> loadMore()
                is TransactionHistoryEvent.ClearError -> clearError()
            }
        }

        private fun clearError() {
            updateState {
                copy(error = null)
            }
        }

        private fun startSyncProgressMonitoring(currencyType: CurrencyType) {
        }

        /**
         * 构建默认的方向和事件类型筛选菜单，月份列表置空
         */
        private suspend fun buildInitialFilterMenu() {
            // Only the menu lists and the selected items are reset here; state.filter is left
            // unchanged, so any filter chosen earlier stays in force.
            val directionFilterList =
                model.buildDirectionFilterMenu { message ->
                    i18n.getString(message)
                }
            val eventTypeFilterList =
                model.buildEventTypeFilterMenu { message ->
                    i18n.getString(message)
                }
            // The month list is emptied because months are known only after transactions arrive;
            // loadTransactionHistoryWithSync fills it later.
            updateState {
                copy(
                    directionFilterList = directionFilterList,
                    eventTypeFilterList = eventTypeFilterList,
                    monthFilterList = emptyList(),
                    directionSelected = directionFilterList.firstOrNull(),
                    eventTypeSelected = eventTypeFilterList.firstOrNull(),
                    monthFilterSelected = null,
                )
            }
        }

        /**
         * 开始监听数据库变化，实现响应式更新
         * 当数据库中的数据发生变化时，自动更新UI状态
         */
        private fun startObservingDatabaseChanges(currencyType: CurrencyType) {
            // The filter is read once when this starts. Rows are written only while state.filter
            // still equals it; other filters are handled by the filter observer.
            databaseObserverJob?.cancel()
            databaseObserverJob = viewModelScope.launch {
                val username = userCenter.getCurrentUsername()
                // A snapshot taken once, so this collector keeps querying the filter that was
                // active when it started.
                val observedFilter = currentState.filter

                // 使用 Flow 监听数据库变化
                transactionRepository
                    .observeTransactionHistory(currencyType, observedFilter)
                    .collect { transactions ->
                        updateState {
                            // If the user has switched filters since the snapshot, emissions from
                            // this old query are dropped. For example, a query started under ALL
                            // keeps emitting after INCOME is picked, but those rows are ignored.
                            // hasMore means a full page: 20 rows gives true, 19 gives false.
                            if (filter != observedFilter) this else copy(
                                transactions = transactions,
                                hasMore = transactions.size >= TransactionHistoryViewModel.PAGE_SIZE,
                                isLoading = false,
                                isLoadingMore = false,
                                error = null,
                            )
                        }
                    }
            }
        }

        /**
         * 监听筛选条件变化，筛选条件改变后重新订阅数据库数据
         */
        private fun startObservingFilterChanges(currencyType: CurrencyType) {
            // Replacing the job ensures that a second load does not leave two filter collectors
            // writing the list.
            filterObserverJob?.cancel()
            // drop(1) discards the first filter seen after subscribing, which the database
            // observer already covers, so only later changes start a new query. flatMapLatest
            // cancels the previous filter's query as soon as a newer filter arrives.
            filterObserverJob = state
                .map { it.filter }
                .distinctUntilChanged()
                .drop(1)
                .flatMapLatest { filter ->
                    transactionRepository.observeTransactionHistory(currencyType, filter)
                }.onEach { transactions ->
                    updateState {
                        // Unlike the database observer, this update leaves isLoading,
                        // isLoadingMore and error untouched.
                        copy(
                            transactions = transactions,
                            hasMore = transactions.size >= PAGE_SIZE,
                        )
                    }
                }.launchIn(viewModelScope)
        }

        /**
         * 加载交易历史
         */
        private fun loadTransactionHistory(currencyType: CurrencyType) {
            // 取消之前的网络请求
            currentNetworkJob?.cancel()

            // 开始监听同步进度
            startSyncProgressMonitoring(currencyType)

            // The job is stored so that a later load or refresh can cancel this sync, and loadMore
            // can see it is still running.
            currentNetworkJob =
                viewModelScope.launch {
                    loadTransactionHistoryWithSync(currencyType)
                }
        }

        // Order matters: default menus first, then the synced rows, event types and months, then a
        // single state update, and only after that the two observers. If an exception is thrown,
        // the observers are never started for this load.
        private suspend fun loadTransactionHistoryWithSync(currencyType: CurrencyType) {
            try {
                // Without a current user, the literal fallback name is passed on to the sync call.
                val username = userCenter.getCurrentUsername() ?: "default_user"
                logger.d("Starting loadTransactionHistoryWithSync for user: $username, currency: $currencyType")
                buildInitialFilterMenu()

                val transactionsResult = transactionRepository.getTransactionsWithSync(username, currencyType, true)
                // Error and Loading both give an empty list without setting state.error; only a
                // thrown exception reaches the error message in the catch block.
                val transactions =
                    when (transactionsResult) {
                        is Result.Success -> {
                            logger.d("Loaded ${transactionsResult.data.size} transactions")
                            transactionsResult.data
                        }
                        is Result.Error -> {
                            logger.e(transactionsResult.exception, "Failed to get transactions")
                            emptyList()
                        }
                        is Result.Loading -> {
                            logger.d("Transactions loading")
                            emptyList()
                        }
                    }

                // Event types are fetched even when there are no transactions, so the menu can
                // still be filled on an empty history.
                val eventTypesResult = transactionRepository.getEventTypes(currencyType)
                val eventTypes = if (eventTypesResult is Result.Success) eventTypesResult.data else emptyList()
                // 将事件类型转换为 MenuItem
                var eventTypeFilterList =
                    convertEventTypeFilter(eventTypes, currencyType) { message ->
                        i18n.getString(message)
                    }

                // 有交易记录时重新获取事件类型并构建可用月份
                var availableMonths = emptyList<MonthFilter>()
                // Months are built only when the sync returned rows; otherwise availableMonths
                // stays empty and the month menu is cleared below.
                if (transactions.isNotEmpty()) {
                    val eventTypesResult = transactionRepository.getEventTypes(currencyType)
                    val eventTypes = if (eventTypesResult is Result.Success) eventTypesResult.data else emptyList()

                    // 将事件类型转换为 MenuItem
                    if (eventTypes.isNotEmpty()) {
                        // The list fetched above is replaced only by a non-empty result, so an
                        // empty second fetch keeps the first one.
                        eventTypeFilterList =
                            convertEventTypeFilter(eventTypes, currencyType) { message ->
                                i18n.getString(message)
                            }
                    }
                    // 从交易记录中构建可用月份
                    availableMonths = getAvailableMonths(currencyType)
                }
                logger.d("Updating UI state with ${transactions.size} transactions")
                updateState {
                    // An empty converted list keeps the menu already in state, for example the
                    // default menu set by buildInitialFilterMenu.
                    val updatedEventTypeFilterList =
                        if (eventTypeFilterList.isNotEmpty()) {
                            eventTypeFilterList
                        } else {
                            currentState.eventTypeFilterList
                        }
                    // buildInitialFilterMenu has already selected the first default item unless
                    // that menu was empty, so this picks the first converted item only in that
                    // empty case.
                    val updatedEventTypeSelected =
                        if (eventTypeFilterList.isNotEmpty() && currentState.eventTypeSelected == null) {
                            eventTypeFilterList.first()
                        } else {
                            currentState.eventTypeSelected
                        }
                    // Both branches give the current selection (null in the first branch is that
                    // same value), so the month selection always carries over unchanged.
                    val updatedMonthFilterSelected =
                        if (availableMonths.isNotEmpty() && currentState.monthFilterSelected == null) {
                            null
                        } else {
                            currentState.monthFilterSelected
                        }
                    copy(
                        transactions = transactions,
                        hasMore = transactions.size >= PAGE_SIZE,
                        isLoading = false,
                        error = null,
                        eventTypeFilterList = updatedEventTypeFilterList,
                        monthFilterList = availableMonths,
                        eventTypeSelected = updatedEventTypeSelected,
                        monthFilterSelected = updatedMonthFilterSelected,
                    )
                }
                logger.d("UI state updated - transactions: ${transactions.size}, hasMore: ${transactions.size >= PAGE_SIZE}")
                // The list then follows the database and the filter the user picks.
                startObservingDatabaseChanges(currencyType)
                startObservingFilterChanges(currencyType)
            } catch (e: Exception) {
                // Catching Exception also catches cancellation; this rethrows it when the job was
                // cancelled, for example by a newer load, so a cancelled load writes no error.
                currentCoroutineContext().ensureActive()
                logger.e(e, "loadTransactionHistoryWithSync failed")
                updateState {
                    copy(
                        isLoading = false,
                        error = i18n.getString(R.string.error_load_transaction_history, e.message ?: ""),
                    )
                }
            }
        }

        /**
         * 加载更多数据
         */
        private fun loadMore() {
            // Paging runs only when the last result filled a page and neither a full load nor
            // another page load is in progress.
            if (!currentState.hasMore || currentState.isLoading || currentState.isLoadingMore) {
                return
            }

            // An active sync or refresh in the shared job also blocks paging; the call is simply
            // skipped.
            if (currentNetworkJob?.isActive == true) {
                return
            }
            currentNetworkJob =
                viewModelScope.launch {
                    try {
                        // isLoading is cleared here as well, so the UI shows only the paging
                        // indicator.
                        updateState {
                            copy(
                                isLoadingMore = true,
                                isLoading = false,
                                error = null,
                            )
                        }

                        loadMoreWork()
                    } catch (e: Exception) {
                        // As in the full load, cancellation is rethrown before any error is shown.
                        ensureActive()
                        // Only this failure path resets isLoadingMore within this class.
                        updateState {
                            copy(
                                isLoadingMore = false,
                                error = "加载更多失败：${e.message}",
                            )
                        }
                    }
                }
        }

        private fun refreshData() {
            // Cancelling also stops an in-flight load or load-more, so a refresh always wins.
            currentNetworkJob?.cancel()

            currentNetworkJob =
                viewModelScope.launch {
                    try {
                        updateState {
                            copy(
                                isLoading = true,
                                error = null,
                            )
                        }

                        // The helper gets this view model itself and runs inside the same job, so
                        // refreshData can cancel it.
                        RefreshData(this@TransactionHistoryViewModel).run()
                    } catch (e: Exception) {
                        // A cancelled refresh ends quietly; any other exception clears isLoading
                        // and shows the message.
                        ensureActive()
                        updateState {
                            copy(
                                isLoading = false,
                                error = "刷新数据失败：${e.message}",
                            )
                        }
                    }
                }
        }

        override fun onCleared() {
            // Both jobs are cancelled before super.onCleared(); the observer jobs run in
            // viewModelScope and are not cancelled here.
            currentNetworkJob?.cancel()
            syncProgressJob?.cancel()
            super.onCleared()
        }

        /**
         * 将 Core 层的事件类型转换为 MenuItem
         * @param availableEventTypes 事件类型列表
         */
        private suspend fun convertEventTypeFilter(
            availableEventTypes: List<String>,
            currencyType: CurrencyType,
            stringProvider: (message: Int) -> String,
        ): List<MenuItem> {
            // Read on the caller's dispatcher before switching, so new items are numbered after
            // the menu already in state. With three existing items, event types "a" and "b" get
            // indices 3 and 4.
            val startIndex = currentState.eventTypeFilterList.size
            val eventTypeMenus =
                withContext(Dispatchers.Default) {
                    // originEventType keeps the raw type string, and onEventTypeFilterChange puts
                    // that string into the filter.
                    availableEventTypes.mapIndexed { index: Int, eventType: String ->
                        MenuItem(
                            name =
                                model.getEventTypeDisplayName(
                                    eventType,
                                    currencyType,
                                    stringProvider,
                                ),
                            index = startIndex + index,
                            originEventType = eventType,
                        )
                    }
                }
            return eventTypeMenus
        }

        /**
         * 收款/付款筛选变更
         * @param filterIndex 筛选索引 0全部方向 1收款 2付款
         */

        fun onTapMenu(filterIndex: Int) {
            // Clamped to -1..2: 5 becomes 2, and -3 becomes -1.
            updateState {
                copy(
                    lastTap = filterIndex.coerceIn(-1, 2),
                )
            }
        }

        /**
         * 收款/付款筛选变更
         * @param item 方向菜单项 0全部方向 1收款 2付款
         */
        fun onDirectionFilterChange(item: MenuItem) {
            // Any index other than 1 or 2 means all directions. Changing the filter wakes the
            // filter observer, which queries again.
            val type =
                when (item.index) {
                    0 -> TransactionType.ALL
                    1 -> TransactionType.INCOME
                    2 -> TransactionType.EXPENSE
                    else -> TransactionType.ALL
                }
            updateState {
                copy(
                    filter = filter.copy(transactionType = type),
                    directionSelected = item,
                )
            }
        }

        /**
         * 构建筛选菜单列表
         */
        fun buildFilterMenu(transformer: (message: Int) -> String) {
            // Runs on Default, and currentState.currencyType is read separately for the months and
            // for the event types, so a currency change in between would mix the two.
            viewModelScope.launch(Dispatchers.Default) {
                val directionFilterList = model.buildDirectionFilterMenu(transformer)
                // This can page through every stored transaction, which is why the whole block
                // runs off the main thread.
                val monthFilterList = getAvailableMonths(currentState.currencyType)

                // 构建事件类型筛选菜单（动态获取）
                val eventTypeResult =
                    withContext(Dispatchers.IO) {
                        transactionRepository.getEventTypes(currentState.currencyType)
                    }
                val eventTypes = if (eventTypeResult is Result.Success) eventTypeResult.data else emptyList()

                // With no event types from the repository, the built-in default menu is used
                // instead.
                val eventTypeFilterList =
                    if (eventTypes.isEmpty()) {
                        model.buildEventTypeFilterMenu(transformer)
                    } else {
                        convertEventTypeFilter(eventTypes, currentState.currencyType, transformer)
                    }
                // Every selection is reset to the first item and the month selection is cleared;
                // state.filter itself is not changed.
                updateState {
                    copy(
                        directionFilterList = directionFilterList,
                        eventTypeFilterList = eventTypeFilterList,
                        monthFilterList = monthFilterList,
                        directionSelected = directionFilterList.firstOrNull(),
                        eventTypeSelected = eventTypeFilterList.firstOrNull(),
                        monthFilterSelected = null,
                    )
                }
            }
        }

        /**
         * 事件类型筛选变更
         * @param item 事件类型
         */
        fun onEventTypeFilterChange(item: MenuItem) {
            // Index -1 or a blank raw type clears the event-type condition (null); any other item
            // filters by its raw type string.
            updateState {
                val newFilter =
                    filter.copy(
                        eventType = if (item.index != -1 && item.originEventType.isNotEmpty()) item.originEventType else null,
                    )
                copy(
                    filter = newFilter,
                    eventTypeSelected = item,
                )
            }
        }

        /**
         * 月份筛选变更
         * @param monthFilter 月份筛选
         */
        fun onMonthFilterChange(monthFilter: MonthFilter?) {
            // Passing null clears the month condition, and the selected month is cleared with it.
            updateState {
                val newFilter = filter.copy(monthFilter = monthFilter)
                copy(
                    filter = newFilter,
                    monthFilterSelected = monthFilter,
                )
            }
        }

        /**
         * 搜索条件变更
         * @param input 搜索文本
         */
        fun onChangeSearch(input: String) {
            // The same text is stored as the filter keyword and as the visible search value, so
            // the two stay equal.
            updateState {
                val newFilter = filter.copy(keyword = input)
                copy(
                    filter = newFilter,
                    search = input,
                )
            }
        }

        /**
         * 搜索栏显示状态变更
         * @param show 是否显示搜索栏
         */
        fun updateSearchState(show: Boolean) {
            updateState {
                copy(
                    showSearch = show,
                )
            }
        }

        /**
         * 从交易记录中构建可用月份列表，按时间倒序排列
         */
        private suspend fun getAvailableMonths(currencyType: CurrencyType): List<MonthFilter> =
            try {
                // 获取所有交易记录（不应用筛选条件）：逐页读取，直到某页不足 100 条
                val transactions = mutableListOf<Transaction>()
                // page++ passes the current page and then advances it, so the first request is
                // page 0.
                var page = 0
                var result: Result<List<Transaction>>
                // Stops after an error or a short page. For 250 rows, pages 0, 1 and 2 return 100,
                // 100 and 50. With exactly 200 rows, a third request returns 0 rows and ends the
                // loop.
                do {
                    result =
                        transactionRepository.getTransactionHistory(
                            currencyType = currencyType, // 使用当前币种获取所有交易
                            filter = TransactionFilter(),
                            page = page++,
                            pageSize = 100,
                        )
                    if (result is Result.Success) transactions += result.data
                } while (result is Result.Success && result.data.size == 100)

                // Months present among all unfiltered records are offered. An error result on
                // any page or a thrown exception yields an empty list.
                if (result is Result.Success) {
                    // toSet removes duplicate months; sorting by year then month, both descending,
                    // puts months 3 and 1 of one year before month 12 of the year before.
                    transactions
                        .map { transaction ->
                            val calendar =
                                java.util.Calendar.getInstance().apply {
                                    // transactionTime is treated as epoch milliseconds in the
                                    // device's default time zone.
                                    timeInMillis = transaction.transactionTime
                                }
                            // Calendar.MONTH counts from 0, so 1 is added to get months 1 to 12.
                            calendar.get(java.util.Calendar.YEAR) to calendar.get(java.util.Calendar.MONTH) + 1
                        }.toSet()
                        .sortedWith(
                            compareByDescending<Pair<Int, Int>> { it.first }
                                .thenByDescending { it.second },
                        ).map { (year, month) ->
                            MonthFilter(
                                year = year,
                                month = month,
                                displayName = formatMonthDisplay(year, month),
                            )
                        }
                } else {
                    emptyList()
                }
            } catch (e: Exception) {
                logger.e(e, "Failed to get available months")
                emptyList()
            }

        /**
         * 格式化月份显示名称
         */
        private fun formatMonthDisplay(
            year: Int,
            month: Int,
        ): String {
            // getInstance starts from the current moment; only the year, month and day are set, so
            // the time of day stays as it is now.
            val calendar =
                java.util.Calendar.getInstance().apply {
                    set(java.util.Calendar.YEAR, year)
                    set(java.util.Calendar.MONTH, month - 1)
                    set(java.util.Calendar.DAY_OF_MONTH, 1)
                }
            return TimeFormatter.formatYearMonth(calendar.timeInMillis)
        }

        companion object {
            /**
             * Used only as a full-page threshold for hasMore; a list of at least 20 rows allows
             * loadMore to run.
             */
            private const val PAGE_SIZE = 20
        }
    }
