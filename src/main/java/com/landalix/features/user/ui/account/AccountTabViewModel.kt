/*
 * Holds the account tab's screen state and turns UI events and payment-bus events into state
 * updates or one-off effects. On construction it subscribes to payment events and seeds state from
 * UserCenter's current values when a profile is already present. Data then arrives by two paths.
 * Load requests start a long-lived collection of the repository's home flow in one job, which each
 * restart cancels. Refresh requests make a single fetch, gated by a two-second throttle. Both
 * paths write the same state fields, so whichever update lands last is what the screen shows.
 */
package com.landalix.features.user.ui.account

import androidx.lifecycle.viewModelScope
import com.landalix.core.common.api.mvi.BaseViewModel
import com.landalix.core.common.api.result.Result
import com.landalix.features.shared.data.repository.UserRepository
import com.landalix.features.shared.domain.events.PaymentEvent
import com.landalix.features.shared.domain.events.PaymentEventBus
import com.landalix.features.shared.domain.services.UserCenter
import com.landalix.features.user.domain.usecase.ManageUserSettingsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * AccountTab ViewModel using MVI pattern.
 * Manages local UI state and handles user interactions with a single source of truth.
 */
@HiltViewModel
class AccountTabViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val manageUserSettingsUseCase: ManageUserSettingsUseCase,
    private val userCenter: UserCenter,
    private val paymentEventBus: PaymentEventBus,
) : BaseViewModel<AccountTabState, AccountTabEvent, AccountTabEffect>(
    initialState = AccountTabState()
) {

    /**
     * Tracks the one active home-flow collector, so observeUserHomeData can cancel it before
     * starting another and at most one collector runs.
     */
    private var userHomeObserverJob: Job? = null

    /**
     * 防抖相关变量
     */
    private var lastRefreshTime = 0L
    /**
     * Minimum gap between accepted refreshes. With an accepted refresh at 10000 ms, a request at
     * 11500 is dropped because 1500 < 2000, and one at 12000 goes through.
     */
    private val refreshThrottleMs = 2000L

    init {
        // 监听支付事件
        observePaymentEvents()

        // 从 UserCenter 初始化数据
        val profileFromUserCenter = userCenter.userProfile.value
        val balancesFromUserCenter = userCenter.currencyBalances.value
        val agentFromUserCenter = userCenter.agentInfo.value
        // Balances and agent info are copied only when a profile exists. Otherwise the initial
        // AccountTabState stays untouched until a fetch reports.
        if (profileFromUserCenter != null) {
            updateState {
                copy(
                    userProfile = profileFromUserCenter,
                    currencyBalances = balancesFromUserCenter,
                    agentConfigInfo = agentFromUserCenter,
                    isLoading = false
                )
            }
        }
    }

    /**
     * 处理外部传入的事件
     */
    fun handleEvent(event: AccountTabEvent) {
        onEvent(event)
    }

    /**
     * 初始化并加载数据
     */
    fun load() {
        // Behaves like the LoadUserData event. Calling it again restarts the collector rather than
        // adding a second one.
        observeUserHomeData()
    }

    /**
     * Handle events from UI.
     */
    override fun onEvent(event: AccountTabEvent) {
        when (event) {
            is AccountTabEvent.LoadUserData -> {
                observeUserHomeData()
            }

            is AccountTabEvent.RefreshData -> {
                // Goes through the throttle, so repeated refresh requests within two seconds are
                // silently ignored.
                refreshUserHomeData()
            }

            is AccountTabEvent.ShowProfileEdit -> {
                updateState { copy(showProfileEditDialog = true) }
            }

            is AccountTabEvent.HideProfileEdit -> {
                updateState { copy(showProfileEditDialog = false) }
            }

            is AccountTabEvent.NavigateToCreateAgent -> {
                navigateToCreateAgent()
            }

            is AccountTabEvent.NavigateToMyAgents -> {
                navigateToMyAgents()
            }

            is AccountTabEvent.NavigateToAgentDetail -> {
                navigateToAgentDetail(event.agentId)
            }

            is AccountTabEvent.JoinTwitter -> {
                openTwitterLink()
            }

            is AccountTabEvent.JoinDiscord -> {
                openDiscordLink()
            }

            is AccountTabEvent.ShowSettings -> {
                updateState { copy(showSettingsScreen = true) }
            }

            is AccountTabEvent.HideSettings -> {
                updateState { copy(showSettingsScreen = false) }
            }

            is AccountTabEvent.ClearError -> {
                updateState { copy(error = null) }
            }
        }
    }

    /**
     * 监听支付事件
     */
    private fun observePaymentEvents() {
        // This collection is not kept in a job, so it runs until viewModelScope is cancelled and
        // is independent of the home-data observer.
        viewModelScope.launch {
            paymentEventBus.events.collect { event ->
                when (event) {
                    is PaymentEvent.PaymentSuccess -> {
                        // All three handlers ignore the event payload and call
                        // refreshUserHomeData. Several payment events arriving within two seconds
                        // therefore cause only one fetch.
                        handlePaymentSuccess(event)
                    }
                    is PaymentEvent.WalletBalanceChanged -> {
                        handleWalletBalanceChanged(event)
                    }
                    is PaymentEvent.RechargeSuccess -> {
                        handleRechargeSuccess(event)
                    }
                    // Other payment events (an order created, failed or cancelled) change nothing on this tab.
                    else -> Unit
                }
            }
        }
    }

    /**
     * 处理支付成功事件
     */
    private fun handlePaymentSuccess(event: PaymentEvent.PaymentSuccess) {
        refreshUserHomeData()
    }

    /**
     * 处理充值成功事件
     */
    private fun handleRechargeSuccess(event: PaymentEvent.RechargeSuccess) {
        refreshUserHomeData()
    }

    /**
     * 处理钱包余额变化事件
     */
    private fun handleWalletBalanceChanged(event: PaymentEvent.WalletBalanceChanged) {
        refreshUserHomeData()
    }

    /**
     * 监听用户主页数据
     */
    private fun observeUserHomeData() {
        // Cancelling first stops the old collector from writing stale results after the new one
        // starts.
        userHomeObserverJob?.cancel()
        userHomeObserverJob = viewModelScope.launch {
            try {
                userRepository.getUserHomeFlow()
                    .collect { result ->
                        when (result) {
                            is Result.Success -> {
                                val userHome = result.data
                                // associate keeps the last entry for a repeated currency, and a
                                // null amount becomes the string "0". For example, entries USD "5"
                                // then USD null yield USD to "0".
                                val currencyBalances = userHome.currencyData.associate {
                                    it.currency to (it.amount ?: "0")
                                }
                                updateState { copy(
                                    isLoading = false,
                                    userProfile = userHome.userProfile,
                                    currencyBalances = currencyBalances,
                                    agentConfigInfo = userHome.agent,
                                    error = null
                                ) }
                            }
                            is Result.Error -> {
                                updateState { copy(
                                    isLoading = false,
                                    error = result.exception.message ?: "加载用户数据失败"
                                ) }
                            }
                            is Result.Loading -> {
                                // 只有在首次加载且没有数据时才更新 loading 状态
                                if (state.value.userProfile == null) {
                                    // Loading only shows the spinner before any profile is known.
                                    // A Loading emission while data is displayed leaves isLoading
                                    // unchanged.
                                    updateState { copy(isLoading = true) }
                                }
                            }
                        }
                    }
            } catch (e: Exception) {
                // Cancellation, including the cancel from a restart, is rethrown so the coroutine
                // ends instead of being reported as a load error.
                if (e is CancellationException) throw e
                e.printStackTrace()
                updateState { copy(
                    isLoading = false,
                    error = e.message ?: "加载用户数据失败"
                ) }
            }
        }
    }

    /**
     * 刷新用户主页数据
     */
    private fun refreshUserHomeData() {
        val currentTime = System.currentTimeMillis()
        // lastRefreshTime starts at 0, so the first request always passes. Because the time is
        // recorded when the request is accepted, not when it completes, a failed fetch still
        // blocks retries for the rest of the window.
        if (currentTime - lastRefreshTime < refreshThrottleMs) {
            return
        }
        lastRefreshTime = currentTime

        viewModelScope.launch {
            // Unlike the flow path, a refresh always sets isLoading, even over shown data, and
            // clears any earlier error before fetching.
            updateState { copy(isLoading = true, error = null) }

            // This is a one-shot fetch separate from the observer job. Its result and the flow's
            // emissions can overwrite each other in either order.
            when (val result = userRepository.getUserHome()) {
                is Result.Success -> {
                    val userHome = result.data
                    val currencyBalances = userHome.currencyData.associate {
                        it.currency to (it.amount ?: "0")
                    }
                    updateState { copy(
                        isLoading = false,
                        userProfile = userHome.userProfile,
                        currencyBalances = currencyBalances,
                        agentConfigInfo = userHome.agent,
                        error = null
                    ) }
                }
                is Result.Error -> {
                    // The error is stored while the profile, balances and agent info from the last
                    // success remain in state.
                    updateState { copy(
                        isLoading = false,
                        error = result.exception.message ?: "刷新用户数据失败"
                    ) }
                }
                is Result.Loading -> {
                    // Nothing to update while loading
                }
            }
        }
    }

    /**
     * Open Twitter link
     */
    private fun openTwitterLink() {
        // The link is sent as an effect for the UI layer to open. No state changes.
        sendEffect(AccountTabEffect.OpenExternalLink("https://x.example/account"))
    }

    /**
     * Open Discord link
     */
    private fun openDiscordLink() {
        sendEffect(AccountTabEffect.OpenExternalLink("https://discord.example/invite"))
    }

    /**
     * 导航到创建agent页面
     */
    private fun navigateToCreateAgent() {
        // The quota is read from UserCenter when the event arrives, not from this ViewModel's
        // state.
        val remainingCount = userCenter.remainingAgentCreationCount

        // Only a positive count navigates. Zero or a negative count shows the quota dialog
        // instead.
        if (remainingCount > 0) {
            sendEffect(AccountTabEffect.NavigateToCreateAgent)
        } else {
            sendEffect(AccountTabEffect.ShowQuotaExceededDialog)
        }
    }

    /**
     * 导航到我的agent列表
     */
    private fun navigateToMyAgents() {
        sendEffect(AccountTabEffect.NavigateToMyAgents)
    }

    /**
     * 导航到agent详情
     */
    private fun navigateToAgentDetail(agentId: String) {
        // The agentId from the event is passed through unchanged, with no check that it refers to
        // a known agent.
        sendEffect(AccountTabEffect.NavigateToAgentDetail(agentId))
    }
}
