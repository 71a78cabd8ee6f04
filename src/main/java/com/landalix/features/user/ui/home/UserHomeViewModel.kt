/*
 * Drives the user home screen by holding a single state object that is rebuilt with copy() on
 * every change, and by sending one-off effects for navigation, dialogs and external links. At
 * construction it starts listening to the payment event bus and, if UserCenter already has a
 * profile, fills the state from that snapshot at once. Later data comes from the user repository,
 * either as a flow that is observed or as a single call made for a manual refresh. Both paths map
 * the currency list to a currency-to-amount map and update profile, balances and agent info
 * together. Payment, recharge and balance events refresh wallet data in the repository and then
 * observe the home data again.
 */
package com.landalix.features.user.ui.home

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
import kotlinx.coroutines.launch

/**
 * 用户主页ViewModel
 * 管理用户主页数据加载、刷新等状态
 */
@HiltViewModel
class UserHomeViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val manageUserSettingsUseCase: ManageUserSettingsUseCase,
    private val userCenter: UserCenter,
    private val paymentEventBus: PaymentEventBus
) : BaseViewModel<UserHomeState, UserHomeEvent, UserHomeEffect>(
    initialState = UserHomeState()
) {

    init {
        // Collection starts before the snapshot is read, so payment events emitted from now on
        // reach this ViewModel.
        observePaymentEvents()
        // 从UserCenter获取初始数据，一次性转换所有数据
        val profileData = userCenter.userProfile.value
        val currencyBalances = userCenter.currencyBalances.value
        val agentInfo = userCenter.agentInfo.value
        
        // With no cached profile the initial state stays as it is until LoadUserData or load()
        // starts observing the repository.
        if (profileData != null) {
            // 一次性更新所有相关状态
            updateState { 
                copy(
                    userProfile = profileData,
                    currencyBalances = currencyBalances,
                    agentConfigInfo = agentInfo,
                    isLoading = false
                )
            }
        }
    }

    override fun onEvent(event: UserHomeEvent) {
        when (event) {
            UserHomeEvent.LoadUserData -> observeUserHomeData()
            UserHomeEvent.RefreshData -> refreshUserHomeData()
            // The dialog, settings and error events only flip state fields and do no data work.
            UserHomeEvent.ShowProfileEdit -> updateState { copy(showProfileEditDialog = true) }
            UserHomeEvent.HideProfileEdit -> updateState { copy(showProfileEditDialog = false) }
            UserHomeEvent.NavigateToCreateAgent -> navigateToCreateAgent()
            UserHomeEvent.NavigateToMyAgents -> navigateToMyAgents()
            is UserHomeEvent.NavigateToAgentDetail -> navigateToAgentDetail(event.agentId)
            UserHomeEvent.JoinTwitter -> openTwitterLink()
            UserHomeEvent.JoinDiscord -> openDiscordLink()
            UserHomeEvent.ShowSettings -> updateState { copy(showSettingsScreen = true) }
            UserHomeEvent.HideSettings -> updateState { copy(showSettingsScreen = false) }
            UserHomeEvent.ClearError -> updateState { copy(error = null) }
        }
    }

    /**
     * 处理支付成功事件
     */
    private fun handlePaymentSuccess(event: PaymentEvent.PaymentSuccess) {
        // The wallet refresh finishes before observation restarts, so the observed data reflects
        // the new balance. If either step throws, the trace is printed and the state is left
        // unchanged.
        viewModelScope.launch {
            try {
                userRepository.refreshWalletData()
                observeUserHomeData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    /**
     * 处理钱包余额变化事件
     */
    private fun handleWalletBalanceChanged(event: PaymentEvent.WalletBalanceChanged) {
        // This follows the same refresh-then-observe sequence as handlePaymentSuccess.
        viewModelScope.launch {
            try {
                userRepository.refreshWalletData()
                observeUserHomeData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    /**
     * 处理充值成功事件
     */
    private fun handleRechargeSuccess(event: PaymentEvent.RechargeSuccess) {
        // Recharge success goes through the same wallet refresh and re-observation.
        viewModelScope.launch {
            try {
                userRepository.refreshWalletData()
                observeUserHomeData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    /**
     * 观察支付事件
     */
    private fun observePaymentEvents() {
        viewModelScope.launch {
            // collect suspends for as long as the bus keeps emitting, so this coroutine lives
            // until viewModelScope is cancelled.
            paymentEventBus.events.collect { event ->
                when (event) {
                    is PaymentEvent.PaymentSuccess -> {
                        handlePaymentSuccess(event)
                    }
                    is PaymentEvent.WalletBalanceChanged -> {
                        handleWalletBalanceChanged(event)
                    }
                    is PaymentEvent.RechargeSuccess -> {
                        handleRechargeSuccess(event)
                    }
                    // An order created changes nothing on this page.
                    else -> Unit
                }
            }
        }
    }

    /**
     * 观察用户主页数据
     */
    private fun observeUserHomeData() {
        viewModelScope.launch {
            try {
                // Each call launches its own collector in viewModelScope, and every emission is
                // applied to the state as it arrives.
                userRepository.getUserHomeFlow().collect { result ->
                    when (result) {
                        is Result.Success -> {
                            val data = result.data
                            // 转换 CurrencyData 为 Map<String, String>
                            val balances = data.currencyData.associate { 
                                it.currency to (it.amount ?: "0")
                            }
                            updateState {
                                copy(
                                    userProfile = data.userProfile,
                                    currencyBalances = balances,
                                    agentConfigInfo = data.agent,
                                    isLoading = false,
                                    error = null
                                )
                            }
                        }
                        is Result.Error -> {
                            // On error only isLoading and error change, so the profile and
                            // balances already shown stay on screen.
                            updateState {
                                copy(
                                    isLoading = false,
                                    error = result.exception.message ?: "加载用户数据失败"
                                )
                            }
                        }
                        is Result.Loading -> {
                            // 只在初始加载时设置 loading 状态
                            if (state.value.userProfile == null) {
                                updateState { copy(isLoading = true) }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // This catches exceptions thrown by the flow itself rather than delivered as
                // Result.Error, and reports them through the same error field.
                e.printStackTrace()
                updateState {
                    copy(
                        isLoading = false,
                        error = e.message ?: "加载用户数据失败"
                    )
                }
            }
        }
    }

    /**
     * 处理导航到代理详情
     */
    private fun navigateToAgentDetail(agentId: String) {
        sendEffect(UserHomeEffect.NavigateToAgentDetail(agentId))
    }

    /**
     * 处理导航到创建AI
     */
    private fun navigateToCreateAgent() {
        // 检查剩余额度
        val remainingQuota = userCenter.remainingAgentCreationCount
        // A quota of 0 or less sends ShowQuotaExceededDialog instead of navigating. For example, a
        // remaining count of 1 navigates and a count of 0 shows the dialog.
        if (remainingQuota > 0) {
            sendEffect(UserHomeEffect.NavigateToCreateAgent)
        } else {
            sendEffect(UserHomeEffect.ShowQuotaExceededDialog)
        }
    }

    /**
     * 处理导航到我的AI
     */
    private fun navigateToMyAgents() {
        sendEffect(UserHomeEffect.NavigateToMyAgents)
    }

    /**
     * 处理打开Twitter链接
     */
    private fun openTwitterLink() {
        // The ViewModel only sends the link as an effect, and whatever consumes the effect is
        // responsible for opening it.
        sendEffect(UserHomeEffect.OpenExternalLink("https://social.example/profile"))
    }

    /**
     * 处理打开Discord链接
     */
    private fun openDiscordLink() {
        sendEffect(UserHomeEffect.OpenExternalLink("https://chat.example/invite"))
    }

    /**
     * 处理手动刷新数据 - 使用Result模式
     */
    private fun refreshUserHomeData() {
        viewModelScope.launch {
            // Loading is set and the old error cleared before the request, so the UI shows
            // progress even when a profile is already displayed.
            updateState { copy(isLoading = true, error = null) }
            
            // getUserHome is one suspending request rather than a flow, so this refresh updates
            // the state once.
            when (val result = userRepository.getUserHome()) {
                is Result.Success -> {
                    val data = result.data
                    // 转换 CurrencyData 为 Map<String, String>
                    val balances = data.currencyData.associate { 
                        it.currency to (it.amount ?: "0")
                    }
                    updateState {
                        copy(
                            userProfile = data.userProfile,
                            currencyBalances = balances,
                            agentConfigInfo = data.agent,
                            isLoading = false,
                            error = null
                        )
                    }
                }
                is Result.Error -> {
                    // A failed refresh keeps the previous data and uses its own fallback message,
                    // which differs from the one used by the observe path.
                    updateState {
                        copy(
                            isLoading = false,
                            error = result.exception.message ?: "刷新用户数据失败"
                        )
                    }
                }
                is Result.Loading -> {
                    // 不应该发生
                }
            }
        }
    }

    /**
     * This public entry point does the same as sending LoadUserData.
     */
    fun load() {
        observeUserHomeData()
    }
    
    /**
     * This forwards to onEvent so callers outside the MVI base class can send events.
     */
    fun handleEvent(event: UserHomeEvent) {
        onEvent(event)
    }
}
