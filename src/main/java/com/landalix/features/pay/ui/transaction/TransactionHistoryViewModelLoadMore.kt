/*
 * Loads the next page of transactions for the current currency and appends it to the state. The
 * loading flag is set before waiting on the shared mutex, so the UI shows loading while another
 * request finishes. Once the lock is held, the finally block always clears it. The server is asked
 * for the page using the id of the last shown transaction as the cursor. If the server fails, a
 * local page is tried instead, and only when that is also empty is hasMore cleared and an error
 * effect sent.
 */
package com.landalix.features.pay.ui.transaction

import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R
import com.landalix.features.pay.domain.entity.Transaction
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

// 加载更多交易记录
internal suspend fun TransactionHistoryViewModel.loadMoreWork(
) {
    updateState { setLoadingStarted(this) }
    networkRequestMutex.withLock {
        try {
            // 游标：当前列表最后一条交易的 id
            val beforeEventId = currentState.transactions.lastOrNull()?.id
            // An empty list has no cursor, so paging stops by clearing hasMore.
            if (beforeEventId == null) {
                updateState { clearLoadMoreFlag(this) }
                return@withLock
            }

            // Uses a fixed name when no user is signed in.
            val username = userCenter.getCurrentUsername() ?: "default_user"

            val result = transactionRepository
                .loadMoreHistoryTransactions(
                    username = username,
                    currencyType = currentState.currencyType,
                    oldestTransactionId = beforeEventId
                )

            when (result) {
                is Result.Success -> {
                    // The repository decides hasMore, and its rows are appended after the existing
                    // list.
                    val (newTransactions, hasMore) = result.data

                    updateState { appendTransactions(newTransactions, hasMore, this) }
                }

                is Result.Error -> {
                    logger.e(result.exception, "Failed to load more transactions")

                    // loadMore服务器数据加载失败，从本地分页加载返回结果
                    val nextPage = currentState.currentPage + 1
                    // Asks for the stored currentPage but saves currentPage+1 on success, e.g.
                    // page 1 is read and currentPage becomes 2.
                    val localResult = getTransactionHistoryUseCase.getLocalTransactionHistory(
                        currencyType = currentState.currencyType,
                        filter = currentState.filter,
                        page = currentState.currentPage,
                        pageSize = 20
                    )

                    // A full page of 20 rows keeps hasMore true, while 19 rows turn it off.
                    if (localResult is Result.Success && localResult.data.isNotEmpty()) {
                        // 本地分页成功，更新状态并递增页码
                        updateState {
                            copy(
                                transactions = transactions + localResult.data,
                                hasMore = localResult.data.size >= 20,
                                currentPage = nextPage
                            )
                        }
                    } else {
                        // 本地也没有数据，显示错误状态
                        updateState { clearLoadMoreFlag(this) }
                        // The message comes from the server error, not from the local lookup.
                        sendEffect(TransactionHistoryEffect.ShowError(i18n.getString(R.string.error_load_more_failed, result.exception.message ?: "")))
                    }
                }

                is Result.Loading -> {
                }
            }
        } catch (e: Exception) {
            // Rethrows cancellation so the coroutine stops instead of showing an error.
            if (e is CancellationException) throw e
            sendEffect(TransactionHistoryEffect.ShowError(i18n.getString(R.string.error_load_more_failed, e.message ?: "")))
        } finally {
            updateState { finishLoadMore(this) }
        }
    }
}

private fun clearLoadMoreFlag(state: TransactionHistoryState) = state.copy(hasMore = false)

private fun appendTransactions(
    newTransactions: List<Transaction>,
    hasMore: Boolean,
    state: TransactionHistoryState
): TransactionHistoryState {
    return state.copy(
        transactions = state.transactions + newTransactions,
        hasMore = hasMore
    )
}

private fun setLoadingStarted(state: TransactionHistoryState): TransactionHistoryState {
    return state.copy(isLoadingMore = true)
}

private fun finishLoadMore(state: TransactionHistoryState): TransactionHistoryState {
    return state.copy(isLoadingMore = false)
}
