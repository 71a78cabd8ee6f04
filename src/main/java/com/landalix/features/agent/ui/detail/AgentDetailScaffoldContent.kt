/*
 * Renders the agent detail screen body in a full-size box. When detail data exists, it shows that
 * content with a chat area below it. With no data, it shows a loading indicator while loading and
 * nothing otherwise. A small indicator appears in the corner when data is shown and a refresh is
 * running. Clicks are passed on as view model events, followed by navigation callbacks. Errors are
 * logged once for each distinct error value.
 */
package com.landalix.features.agent.ui.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.features.agent.ui.detail.components.BackgroundUpdateIndicator
import com.landalix.features.agent.ui.detail.components.LoadingIndicator
import timber.log.Timber

/**
 * The caller holds showStarDiamondDialog. This class only sets it to true and never resets it.
 */
internal class AgentDetailScaffoldContent(
    private val modifier: Modifier,
    private val stateDelegate: State<AgentDetailState>,
    private val onNavigateToStarDiamond: () -> Unit,
    private val onNavigateToIntimacy: () -> Unit,
    private val viewModel: AgentDetailViewModel,
    private val onNavigateToCharacter: () -> Unit,
    private val showStarDiamondDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        // Reading state.value inside this composable makes the body recompose whenever the view
        // model publishes a new AgentDetailState.
        val state = stateDelegate
        Box(
            modifier = modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // 主要内容
            val agentDetail = state.value.agentDetail
            // Detail data is checked before isLoading. A refresh over existing data therefore
            // keeps the content visible instead of swapping it for the full loading indicator.
            if (agentDetail != null) {
                Timber.d("显示Agent详情内容: ${agentDetail.agent.name}")
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // For add and edit, the event goes to the view model before navigation. The
                    // view model then has the target entry, or knows it is adding one, by the time
                    // the character screen opens.
                    AgentDetailContent(
                        agent = agentDetail,
                        bottomPadding = paddingValues.calculateBottomPadding(),
                        onStarDiamondClick = {
                            if (agentDetail.isOwner) {
                                // Only owners navigate to the star diamond screen. Other users get
                                // the dialog flag set instead.
                                onNavigateToStarDiamond()
                            } else {
                                showStarDiamondDialog.value = true
                            }
                        },
                        onIntimacyClick = onNavigateToIntimacy,
                        userAvatar = state.value.userAvatar,
                        addEntry = {
                            Timber.d("AgentDetailContent - 点击添加条目")
                            viewModel.onEvent(AgentDetailEvent.NavigateAddEntry)
                            onNavigateToCharacter()
                        },
                        editEntry = { entry ->
                            Timber.d("AgentDetailContent - 点击编辑条目: ${entry.title}")
                            viewModel.onEvent(AgentDetailEvent.NavigateEditEntry(entry))
                            onNavigateToCharacter()
                        },
                        modifier = Modifier.weight(1.0f)
                    )
                    // 底部聊天区域
                    ChatPart(state.value.isStartingChat, { viewModel.onEvent(AgentDetailEvent.StartChat) },
                        { viewModel.onEvent(AgentDetailEvent.NewChat) })
                }

            } else if (state.value.isLoading) {
                // 初始加载时显示加载指示器
                Timber.d("显示加载指示器")
                // This is reached only when there is no detail and isLoading is true, such as the
                // first fetch.
                LoadingIndicator()
            } else {
                // 没有数据且不在加载状态时显示空界面
            }

            // 后台刷新指示器（当有数据但正在刷新时）
            if (state.value.agentDetail != null && state.value.isLoading) {
                // For example, with agentDetail non-null and isLoading true, both the content
                // branch and this top-end indicator render in the same frame.
                BackgroundUpdateIndicator(
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(16.dp)
                )
            }

            // Handle error
            val error = state.value.error
            if (error != null) {
                // Keying on the error runs the log once per distinct error, not on every
                // recomposition. A different error restarts the effect.
                LaunchedEffect(error) {
                    Timber.e(error)
                }
            }

        }
    }
}
