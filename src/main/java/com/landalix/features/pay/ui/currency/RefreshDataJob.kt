/*
 * Runs one refresh of the currency detail screen for a fixed currency type by driving the shared
 * view model. refresh sets the isRefreshing flag and fetches the store homepage through the
 * model's use case. On success it pushes the data into state and emits a success effect; otherwise
 * it emits an error effect. The flag is cleared in finally, so it resets after success, error or a
 * thrown exception.
 */
package com.landalix.features.pay.ui.currency

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.res.R
import com.landalix.features.pay.domain.entity.CurrencyType
import java.util.concurrent.CancellationException

/**
 * 刷新数据任务
 */
internal class RefreshDataJob(
    private val model: CurrencyDetailViewModel,
    private val currencyType: CurrencyType
) {
    private companion object {
        fun markRefreshing(state: CurrencyDetailState): CurrencyDetailState {
            return state.copy(isRefreshing = true)
        }

        fun clearRefreshing(state: CurrencyDetailState): CurrencyDetailState {
            return state.copy(isRefreshing = false)
        }
    }

    suspend fun refresh() {
        model.updateState { markRefreshing(it) }

        try {
            when (val result = model.getStoreHomepageUseCase.storeHomePage(currencyType)) {
                is Result.Success -> {
                    // 成功：更新数据
                    model.updateStateWithData(result.data)
                    model.sendEffect(CurrencyDetailEffect.ShowSuccess(
                        model.i18n.getString(R.string.message_operation_success)
                    ))
                }
                is Result.Error -> {
                    // 错误：精确判断网络异常类型
                    val errorMsg = when (result.exception) {
                        is SiyaException.NetworkException ->
                            model.i18n.getString(R.string.error_network)
                        else ->
                            model.i18n.getString(R.string.error_refresh)
                    }
                    // A NetworkException shows the network message, while any other exception type
                    // falls back to the generic refresh error.
                    model.sendEffect(CurrencyDetailEffect.ShowError(errorMsg))
                }
                is Result.Loading -> {}
            }
        } catch (e: CancellationException) {
            // Rethrown before the generic catch so coroutine cancellation propagates instead of
            // being shown as a refresh error.
            throw e
        } catch (e: Exception) {
            // 兜底异常处理
            model.sendEffect(CurrencyDetailEffect.ShowError(
                model.i18n.getString(R.string.error_refresh)
            ))
        } finally {
            model.updateState { clearRefreshing(it) }
        }
    }
}
