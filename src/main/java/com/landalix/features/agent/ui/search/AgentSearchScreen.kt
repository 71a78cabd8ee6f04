/*
 * Builds the agent search screen and the pieces it is made of. The screen collects the view
 * model's state and one-off effects and draws a top bar with a back button. It hands the body to
 * AgentSearchContent together with the collected state and the view model. The other composables
 * here are stateless building blocks for the search field, history chips, result grid and empty
 * state; they take only data and callbacks.
 */
package com.landalix.features.agent.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.landalix.core.res.R
import com.landalix.core.ui.components.empty.SiyaEmptyState
import com.landalix.core.ui.components.search.SiyaSearchBar
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.agent.ui.components.AgentGridList
import com.landalix.features.shared.domain.models.Agent

/**
 * Agent 搜索页：搜索框、搜索历史、结果列表。
 * 结果项点击经 [AgentSearchEvent.NavigateToAgentDetail] 交给 view model，再由效果回到 [onAgentClick]。
 */
@Composable
fun AgentSearchScreen(
    onBackClick: () -> Unit,
    onAgentClick: (String) -> Unit,
    viewModel: AgentSearchViewModel = hiltViewModel(),
) {
    // The State itself is passed on and its value is not read here, so state reads and the
    // recompositions they trigger happen inside AgentSearchContent.
    val state = viewModel.state.collectAsState()

    // Keyed on the view model, so collection starts once and restarts only for a different view
    // model; it stops when the screen leaves composition. The collector keeps the onAgentClick of
    // the composition that launched it.
    LaunchedEffect(viewModel) {
        viewModel.effect.collect(AgentSearchEffectCollector(onNavigateToAgentDetail = onAgentClick))
    }

    // The top bar is a plain row rather than a Material top app bar; the Scaffold's padding values
    // are handed to the content so it sits below that row.
    Scaffold(
        containerColor = SiyaTheme.colors.background,
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onBackClick) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringIntl(R.string.cd_back))
                }
                Text(
                    text = stringIntl(R.string.agent_search_title),
                    style = SiyaTheme.typography.titleMedium,
                    color = SiyaTheme.colors.onSurface,
                )
            }
        },
        content = { paddingValues -> AgentSearchContent(state, viewModel).invoke(paddingValues) },
    )
}

/**
 * 搜索输入框；清空文本即清除搜索。
 */
@Composable
fun SearchInputField(
    searchQuery: String,
    onQueryChange: (String) -> Unit,
    onClearSearch: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty query calls onClearSearch instead of onQueryChange, so onQueryChange never receives
    // an empty string. For example, deleting the last character of "a" calls only onClearSearch.
    SiyaSearchBar(
        query = searchQuery,
        onQueryChange = { query -> if (query.isEmpty()) onClearSearch() else onQueryChange(query) },
        modifier = modifier.fillMaxWidth(),
        placeholder = stringIntl(R.string.agent_search_placeholder),
    )
}

/**
 * 搜索历史：标题行带清空按钮，下面是可点击的历史关键词。
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SearchHistorySection(
    searchHistory: List<String>,
    onHistoryItemClick: (String) -> Unit,
    onClearHistory: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringIntl(R.string.agent_search_history),
                style = SiyaTheme.typography.titleSmall,
                color = SiyaTheme.colors.onSurface,
                modifier = Modifier.weight(1f),
            )
            // The clear action is clickable text, not a button; the weighted title before it
            // pushes it to the row's end.
            Text(
                text = stringIntl(R.string.agent_search_clear),
                style = SiyaTheme.typography.bodySmall,
                color = SiyaTheme.colors.primary,
                modifier = Modifier.clickable(onClick = onClearHistory),
            )
        }
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each chip's onClick is the bound invoke of a HistoryItemClickAction built from the
            // callback and that chip's keyword.
            searchHistory.forEach { keyword ->
                TagChip(keyword, HistoryItemClickAction(onHistoryItemClick, keyword)::invoke)
            }
        }
    }
}

/**
 * 一个可点击的关键词标签。
 */
@Composable
fun TagChip(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A 9999 dp corner radius is larger than any chip, so both ends come out fully round; the fill
    // is the content color at 10% alpha.
    Surface(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(9999.dp),
        color = SiyaTheme.colors.onSurface.copy(alpha = 0.1f),
    ) {
        Text(
            text = text,
            style = SiyaTheme.typography.bodyMedium,
            color = SiyaTheme.colors.onSurface,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        )
    }
}

/**
 * 搜索结果：两列网格，滚到底部附近时请求下一页。
 */
@Composable
fun SearchResults(
    results: List<Agent>,
    isSearching: Boolean,
    hasMoreResults: Boolean,
    onAgentClick: (Agent) -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // isSearching doubles as the grid's load-more indicator, and hasMoreResults tells the grid
    // whether more items exist. The grid state is remembered here, so the scroll position lasts as
    // long as this composable stays in composition.
    AgentGridList(
        agents = results,
        onAgentClick = onAgentClick,
        onLoadMore = onLoadMore,
        modifier = modifier,
        gridState = rememberLazyGridState(),
        isLoadingMore = isSearching,
        hasMoreItems = hasMoreResults,
        contentPadding = PaddingValues(16.dp),
    )
}

/**
 * 没有搜索结果时的空状态。
 */
@Composable
fun EmptySearchResults(
    modifier: Modifier = Modifier,
) {
    // The Box centres the empty state within whatever size the caller's modifier gives it.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        SiyaEmptyState(
            icon = Icons.Default.Search,
            title = stringIntl(R.string.agent_search_no_results),
        )
    }
}
