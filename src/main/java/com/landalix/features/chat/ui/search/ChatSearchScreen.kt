/*
 * Renders the chat search screen: a top bar with a keyword-search toggle, and below it either a
 * list of matching chat records or a scrollable calendar of months. ChatSearchScreen collects the
 * view model's state and effects. It sends InitializeSearch whenever contextId changes, keyword
 * events from the search bar, and date events from the calendar. Navigation to a message happens
 * only when the view model answers with a NavigateToMessage effect. The calendar side keeps its
 * own month state and scrolls a list of month grids, where only dates found in availableDates are
 * clickable. Each result row resolves its avatar, sender name and a parsed, two-line content
 * preview.
 */
package com.landalix.features.chat.ui.search

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.landalix.core.common.api.datetime.TimeDisplayMode
import com.landalix.core.common.api.datetime.TimeFormatter
import com.landalix.core.common.api.logging.GlobalLogger
import com.landalix.core.res.R
import com.landalix.core.ui.components.appbar.SiyaTopAppBarConfig
import com.landalix.core.ui.components.appbar.SiyaTopAppBar
import com.landalix.core.ui.components.card.SiyaCard
import com.landalix.core.ui.components.iconbutton.SiyaIconButton
import com.landalix.core.ui.components.image.SiyaImage
import com.landalix.core.ui.components.scaffold.SiyaScaffoldConfig
import com.landalix.core.ui.components.scaffold.SiyaScaffold
import com.landalix.core.ui.components.search.SiyaSearchBar
import com.landalix.core.ui.components.search.SiyaSearchBarConfig
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.chat.domain.entity.AgentContextInfo
import com.landalix.features.chat.domain.entity.ApiMessageContentType
import com.landalix.features.chat.domain.entity.ChatRecord
import com.landalix.features.chat.domain.entity.MessageRoleType
import com.landalix.features.chat.utils.MessageContentParser
import com.landalix.features.chat.utils.ParsedContent
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * 日历网格组件
 */
@Composable
private fun CalendarGrid(
    month: YearMonth,
    recordedDates: Set<String>,
    onDateClick: (LocalDate) -> Unit
) {
    // Only the end of the month is used later, to count day cells; the first day only feeds the
    // blank-cell count.
    val firstDayOfMonth = month.atDay(1)
    val lastDayOfMonth = month.atEndOfMonth()
    // java.time numbers weekdays Monday=1 through Sunday=7, so modulo 7 turns Sunday into 0. A
    // month starting on Sunday gets no blanks; one starting on Wednesday (3) gets three, putting
    // day 1 under the fourth header.
    val firstDayOfWeek = firstDayOfMonth.dayOfWeek.value % 7 // 以周日为第一列时，月初前的空位数
    
    Column {
        // 星期标题
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // The labels must start with Sunday to match the blank count above; reordering them
            // would place every date under the wrong header.
            val weekDays = listOf(
                stringIntl(R.string.weekday_sunday),
                stringIntl(R.string.weekday_monday),
                stringIntl(R.string.weekday_tuesday),
                stringIntl(R.string.weekday_wednesday),
                stringIntl(R.string.weekday_thursday),
                stringIntl(R.string.weekday_friday),
                stringIntl(R.string.weekday_saturday)
            )
            // Each label takes equal weight, so the seven headers split the row evenly above the
            // seven fixed grid columns.
            weekDays.forEach { day ->
                    SiyaText(
                        text = day,
                        modifier = Modifier.weight(1f),
                        config = SiyaTextConfig(
                        style = SiyaTheme.typography.bodyMedium,
                        color = SiyaTheme.colors.onSurfaceVariant,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
        
        Spacer(modifier = Modifier.height(8.dp))
        
        // The grid sits inside the outer LazyColumn, so it needs a bounded height; a lazy grid
        // cannot take unbounded height from a vertically scrolling parent. Six rows of 40dp cells
        // with five 4dp gaps need 260dp, which fits in 300dp.
        LazyVerticalGrid(
            columns = GridCells.Fixed(7),
            modifier = Modifier.height(300.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // 空白填充（月初前的空位）
            items(firstDayOfWeek, key = { "blank_$it" }) {
                // Blank cells are empty 40dp boxes keyed "blank_0", "blank_1", …, which can never
                // collide with the "day_N" keys of the date cells in the same grid.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                )
            }
            
            // 日期网格
            val daysInMonth = (1..lastDayOfMonth.dayOfMonth).toList()
            // Day numbers are unique within one month, and each month has its own grid, so "day_N"
            // keys stay unique.
            items(daysInMonth.size, key = { "day_${daysInMonth[it]}" }) { index ->
                val day = daysInMonth[index]
                val date = month.atDay(day)
                // recordedDates holds strings, so a date matches only if it is stored in the ISO
                // yyyy-MM-dd form that LocalDate.toString produces. isToday compares against the
                // clock read at each recomposition.
                DateCell(
                    day = day,
                    isSelected = recordedDates.contains(date.toString()),
                    isToday = date == LocalDate.now(),
                    onClick = { onDateClick(date) }
                )
            }
        }
    }
}

/**
 * 日历视图组件
 * 显示月份选择器下拉和日历网格
 */
@Composable
private fun CalendarView(
        recordedDates: Set<String>,
        onDateClick: (LocalDate) -> Unit
) {
    // currentMonth drives only the selector title and the selector's range; the list of grids
    // below never reads it.
    var currentMonth by remember { mutableStateOf(YearMonth.now()) }
    var isMonthSelectorExpanded by remember { mutableStateOf(false) }
    // The same list state is shared by the entry scroll and the selector callback, so both move
    // one LazyColumn.
    val listState = rememberLazyListState()
    // onMonthSelect is a plain click callback, but scrollToItem suspends, so it needs a
    // composition-bound scope.
    val scope = rememberCoroutineScope()

    // Generate months: 12 months before and 6 months after current month
    val months = remember {
        // The month list is built once: from 12 months back to 6 ahead inclusive, 19 entries with
        // the current month at index 12.
        val baseMonth = YearMonth.now()
        generateSequence(baseMonth.minusMonths(12)) { it.plusMonths(1) }
            .takeWhile { it <= baseMonth.plusMonths(6) }
            .toList()
    }

    // Find current month's index
    val currentMonthIndex = months.indexOf(YearMonth.now())

    // Scroll to current month when entering screen
    LaunchedEffect(Unit) {
        // indexOf returns -1 for a missing month, and this guard keeps that value out of
        // scrollToItem.
        if (currentMonthIndex >= 0) {
            // The Unit key runs this once on entry, so later recompositions do not snap the list
            // back to the current month.
            listState.scrollToItem(currentMonthIndex)
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // Month Selector
        MonthSelector(
                currentMonth = currentMonth,
                isExpanded = isMonthSelectorExpanded,
                onToggleExpand = { isMonthSelectorExpanded = it },
                onMonthSelect = { month ->
            currentMonth = month
            isMonthSelectorExpanded = false
            // Scroll to selected month
            val selectedIndex = months.indexOf(month)
            if (selectedIndex >= 0) {
                // The selector offers months centered on currentMonth, which can reach past the 19
                // generated months. Such a month gives -1, so no scroll is launched, though the
                // title still changes.
                scope.launch {
                    listState.scrollToItem(selectedIndex)
                }
            }
        }
        )

        // Scrolling months - use LazyColumn to display all months
        LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(vertical = 8.dp)
        ) {
            // Keys are YearMonth strings in yyyy-MM form, unique across the list.
            items(months.size, key = { months[it].toString() }) { index ->
                val month = months[index]
                // Every grid receives the full date set and highlights only its own month's dates
                // from it.
                CalendarGrid(month, recordedDates, onDateClick)
            }
        }
    }
}

/**
 * Chat 搜索页面
 *
 * @param contextId Agent ID
 * @param onNavigateBack 返回回调
 * @param onNavigateToMessage 跳转到具体消息回调
 * @param viewModel ViewModel
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatSearchScreen(
        contextId: String,
        onNavigateBack: () -> Unit,
        onNavigateToMessage: (String, String) -> Unit,
        viewModel: ChatSearchViewModel = hiltViewModel()
) {
    // Collecting the view model's state makes this screen recompose whenever the search state
    // changes.
    val uiState by viewModel.state.collectAsState()
    // The keyword stays local while typing and reaches the view model only when a search is
    // submitted.
    var keyword by remember { mutableStateOf("") }
    var showSearchBar by remember { mutableStateOf(false) }

    // 初始化搜索
    LaunchedEffect(contextId) {
        // The contextId key restarts initialization whenever the screen is shown for a different
        // context.
        viewModel.onEvent(ChatSearchEvent.InitializeSearch(contextId))
    }

    // 监听交互效果
    LaunchedEffect(viewModel) {
        // Effects are collected while this view model stays in composition. Only NavigateToMessage
        // is acted on; any other effect type is ignored here.
        viewModel.effect.collect { effect ->
            if (effect is ChatSearchEffect.NavigateToMessage) {
                onNavigateToMessage(effect.contextId, effect.messageId)
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        SiyaScaffold(
                topBar = {
                    SiyaTopAppBar(
                            title = { },
                            navigationIcon = {
                                SiyaIconButton(
                                        icon = Icons.AutoMirrored.Filled.ArrowBack,
                                        contentDescription = "Back",
                                        onClick = onNavigateBack
                                )
                            },
                            actions = {
                                SiyaIconButton(
                                        icon = Icons.Default.Search,
                                        contentDescription = stringIntl(R.string.chat_search_by_keyword),
                                        onClick = { showSearchBar = !showSearchBar }
                                )
                            },
                            config = SiyaTopAppBarConfig(backgroundColor = Color.Transparent)
                    )
                },
                config = SiyaScaffoldConfig(containerColor = Color.Transparent)
        ) { padding ->
            Column(modifier = Modifier.fillMaxSize().padding(padding)) {
                if (showSearchBar) {
                    // Submitting sends the keyword update ahead of the keyword search. Cancelling
                    // clears the local text, hides the bar and sends ClearSearch.
                    SearchBar(
                            keyword = keyword,
                            onKeywordChange = { keyword = it },
                            onSearchClick = {
                                viewModel.onEvent(ChatSearchEvent.UpdateSearchKeyword(keyword))
                                viewModel.onEvent(ChatSearchEvent.SearchByKeyword(contextId))
                            },
                            onCancelClick = {
                                keyword = ""
                                showSearchBar = false
                                viewModel.onEvent(ChatSearchEvent.ClearSearch)
                            }
                    )
                }
                // The choice between list and calendar rests only on whether any results exist. A
                // search that matches nothing leaves the calendar on screen.
                if (uiState.searchResults.isNotEmpty()) {
                    SearchResultsList(
                            list = uiState.searchResults,
                            onClick = { record -> viewModel.onEvent(ChatSearchEvent.NavigateToMessage(record.id)) }
                    )
                } else {
                    // A date click sends the date as an ISO string, then a date search for this
                    // context; results then replace the calendar.
                    CalendarView(
                            recordedDates = uiState.availableDates,
                            onDateClick = { date ->
                                viewModel.onEvent(ChatSearchEvent.UpdateSelectedDate(date.toString()))
                                viewModel.onEvent(ChatSearchEvent.SearchByDate(contextId))
                            }
                    )
                }
            }
        }
    }
}

/**
 * 日期单元格组件
 */
@Composable
private fun DateCell(
        day: Int,
        isSelected: Boolean,
        isToday: Boolean,
        onClick: () -> Unit
) {
    // Only recorded dates are clickable. If a date is both recorded and today, the recorded style
    // wins because isSelected is checked first.
    Box(
            modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(
                            when {
                                // The background precedence is: recorded, then today, then
                                // transparent.
                                isSelected -> SiyaTheme.colors.primary
                                isToday -> SiyaTheme.colors.primaryContainer
                                else -> Color.Transparent
                            }
                    )
                    .clickable(enabled = isSelected) { onClick() },
            contentAlignment = Alignment.Center
    ) {
        SiyaText(
                text = day.toString(),
                config = SiyaTextConfig(
                    style = SiyaTheme.typography.bodyMedium,
                    color = when {
                        // Text colors follow the same precedence as the background. Plain dates
                        // use onSurface at half alpha, so dates without records read as inactive.
                        isSelected -> SiyaTheme.colors.onPrimary
                        isToday -> SiyaTheme.colors.onPrimaryContainer
                        else -> SiyaTheme.colors.onSurface.copy(alpha = 0.5f)
                    },
                    fontWeight = if (isToday || isSelected) FontWeight.Bold else FontWeight.Normal
                )
        )
    }
}

/**
 * 月份选择器组件
 */
@Composable
private fun MonthSelector(
        currentMonth: YearMonth,
        isExpanded: Boolean,
        onToggleExpand: (Boolean) -> Unit,
        onMonthSelect: (YearMonth) -> Unit
) {
    // The selector holds no state of its own; both the expanded flag and the month live in the
    // caller and change through the two callbacks.
    Column {
        // 月份标题和展开按钮
        Row(
                modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onToggleExpand(!isExpanded) }
                        .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
        ) {
            SiyaText(
                    text = formatYearMonth(currentMonth),
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.headlineSmall,
                        color = SiyaTheme.colors.onSurface
                    )
            )
            Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = "选择月份",
                    tint = SiyaTheme.colors.onSurface,
                    modifier = Modifier.padding(start = 4.dp)
            )
        }

        // 月份列表（可展开 - 显示前后6个月）
        if (isExpanded) {
            // The expanded list renders inline below the title inside a card, pushing the month
            // grids down instead of floating over them.
            SiyaCard(
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp)
            ) {
                Column {
                    // 显示前后6个月（总共13个月，包括当前月）
                    val startMonth = currentMonth.minusMonths(6)
                    // The range is centered on the selected month, not today, so picking a month
                    // recenters the next expansion. Six before, six after and the month itself
                    // make 13 rows.
                    val endMonth = currentMonth.plusMonths(6)

                    // A plain loop emits all 13 rows eagerly; they are not lazily composed.
                    var month = startMonth
                    while (month <= endMonth) {
                        // The copy is required because a Kotlin lambda captures a var by
                        // reference. Without it, every row's click would see the loop's final
                        // value, one month past endMonth.
                        val selectableMonth = month
                        Box(
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable { onMonthSelect(selectableMonth) }
                        ) {
                            SiyaText(
                                    text = formatYearMonth(selectableMonth),
                                    modifier = Modifier.padding(8.dp)
                            )
                        }
                        month = month.plusMonths(1)
                    }
                }
            }
        }
    }
}

/**
 * 搜索栏组件
 */
@Composable
private fun SearchBar(
        keyword: String,
        onKeywordChange: (String) -> Unit,
        onSearchClick: () -> Unit,
        onCancelClick: () -> Unit,
) {
    // The field takes the leftover width, followed by the search icon and the cancel text.
    Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .background(SiyaTheme.colors.surface)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
    ) {
        // The keyboard's search action and the icon button both call the same onSearchClick, so
        // either submits the current keyword.
        SiyaSearchBar(
                query = keyword,
                onQueryChange = onKeywordChange,
                placeholder = stringIntl(R.string.chat_search_placeholder),
                onSearch = { onSearchClick() },
                config = SiyaSearchBarConfig(
                    style = ComponentStyle.Outlined,
                    size = ComponentSize.Medium,
                    autoFocus = true
                ),
                modifier = Modifier.weight(1f)
        )

        SiyaIconButton(
                icon = Icons.Default.Search,
                contentDescription = stringIntl(R.string.chat_search_by_keyword),
                onClick = onSearchClick,
                modifier = Modifier.padding(start = 8.dp)
        )

        // clickable comes before padding, so the 12dp start padding is part of the touch area.
        SiyaText(
            text = stringIntl(R.string.common_cancel),
            modifier = Modifier
                        .clickable { onCancelClick() }
                        .padding(start = 12.dp),
            config = SiyaTextConfig(
                        style = SiyaTheme.typography.bodyMedium,
                        color = SiyaTheme.colors.primary
                )
        )
    }
}

/**
 * 搜索结果列表项
 */
@Composable
private fun SearchResultItem(
        record: ChatRecord,
        onClick: () -> Unit,
        viewModel: ChatSearchViewModel = hiltViewModel()
) {
    // The user center comes from the view model and supplies the avatar synchronously; the
    // username is loaded asynchronously below.
    val userCenter = viewModel.userCenter
    // The username stays null until the effect fills it, so the "U" initial and the "User" label
    // show in the meantime.
    val currentUsername = remember { mutableStateOf<String?>(null) }
    
    // 获取当前用户名
    LaunchedEffect(Unit) { currentUsername.value = userCenter.getCurrentUsername() }
    
    // 获取缓存的 Agent 信息（仅对助手消息）
    val cachedAgentInfo: AgentContextInfo? = remember(record) {
        // Agent info is looked up only for assistant records. remember(record) repeats the lookup
        // only when the row's record changes.
        if (record.roleType == MessageRoleType.ASSISTANT) {
            viewModel.getCachedAgentInfo(record.contextId)
        } else {
            null
        }
    }
    val cachedAgentName = cachedAgentInfo?.name
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // 根据消息类型显示头像
        when (record.roleType) {
            // User rows show the stored avatar image, or a primary-colored circle with the
            // username's first letter.
            MessageRoleType.USER -> {
                // 用户消息：显示用户头像
                val userAvatar = userCenter.userAvatar
                // A blank avatar string is treated the same as none and falls through to the
                // initial badge.
                if (!userAvatar.isNullOrBlank()) {
                    SiyaImage(
                        model = userAvatar,
                        contentDescription = stringIntl(R.string.chat_role_me),
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                    )
                } else {
                    // 使用默认用户头像（主色背景，显示用户名首字母）
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(SiyaTheme.colors.primary),
                        contentAlignment = Alignment.Center
                    ) {
                        // The first character of the username, or "U" while the name is missing or
                        // empty.
                        val initial = currentUsername.value?.firstOrNull()?.toString() ?: "U"
                        SiyaText(
                            text = initial,
                            config = SiyaTextConfig(
                                style = SiyaTheme.typography.labelSmall,
                                color = Color.White,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }
            }
            // Assistant rows use the cached agent avatar, or a secondary-colored badge with the
            // agent's first letter.
            MessageRoleType.ASSISTANT -> {
                // AI 消息：显示 Agent 头像
                val cachedAgentAvatar = viewModel.getCachedAgentAvatar(record.contextId)
                // The avatar is read on every recomposition rather than remembered, unlike the
                // agent name above.
                if (!cachedAgentAvatar.isNullOrBlank()) {
                    SiyaImage(
                        model = cachedAgentAvatar,
                        contentDescription = cachedAgentName ?: stringIntl(R.string.chat_assistant_name),
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                    )
                } else {
                    // 使用默认 AI 头像（次要色背景，显示"AI"）
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(SiyaTheme.colors.secondary),
                        contentAlignment = Alignment.Center
                    ) {
                        // 使用 Agent 名字的首字母，如果没有名字则显示"AI"
                        val initial = cachedAgentName?.firstOrNull()?.toString() ?: "AI"
                        // The initial falls back to "AI" when the agent name is missing or empty.
                        SiyaText(
                            text = initial,
                            config = SiyaTextConfig(
                                style = SiyaTheme.typography.labelSmall,
                                color = Color.White,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }
            }
            else -> {
                // 其他消息：默认 AI 头像
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(SiyaTheme.colors.secondary),
                    contentAlignment = Alignment.Center
                ) {
                    // Any other role gets a fixed "AI" badge with no lookup.
                    SiyaText(
                        text = "AI",
                        config = SiyaTextConfig(
                            style = SiyaTheme.typography.labelSmall,
                            color = Color.White,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        }

        Spacer(modifier = Modifier.width(12.dp))

        // 消息摘要
        Column(modifier = Modifier.weight(1f)) {
            Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // 显示真实的发送者名称
                val senderName = when (record.roleType) {
                    // User rows fall back to "User" until the username arrives. Assistant rows
                    // fall back to the generic assistant name when no cached name exists.
                    MessageRoleType.USER -> currentUsername.value ?: "User"
                    MessageRoleType.ASSISTANT -> cachedAgentName ?: stringIntl(R.string.chat_assistant_name)
                    else -> stringIntl(R.string.chat_assistant_name)
                }
                SiyaText(
                    text = senderName,
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.bodyMedium,
                        color = SiyaTheme.colors.onSurface,
                        fontWeight = FontWeight.Medium
                    )
                )
                // createTime is read as a wall-clock time in the device's current zone, turned
                // into epoch milliseconds, and formatted in CHAT mode.
                SiyaText(
                    text = TimeFormatter.formatTime(record.createTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds(), mode = TimeDisplayMode.CHAT),
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.bodySmall,
                        color = SiyaTheme.colors.onSurfaceVariant
                    )
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            // 使用 MessageContentParser 解析并格式化显示内容
            val formattedContent = remember(record) {
                // Parsing sits inside remember(record), so it runs once per record instead of on
                // every recomposition.
                val parsed: ParsedContent = try {
                    // 智能判断内容类型
                    val contentType = when {
                        // Content is treated as JSON only if it starts with "{" and contains the
                        // quoted key "replies". For example, {"replies":[…]} goes to JSON, while
                        // {hello} stays TEXT.
                        record.content.startsWith("{") && record.content.contains("\"replies\"") -> ApiMessageContentType.JSON
                        else -> ApiMessageContentType.TEXT
                    }
                    // If the JSON parse throws, the catch below parses the same string again as
                    // plain text, so a row always gets a preview.
                    MessageContentParser.parseContent(record.content, contentType)
                } catch (e: Exception) {
                    // 解析失败时按纯文本解析
                    MessageContentParser.parseContent(record.content, ApiMessageContentType.TEXT)
                }
                MessageContentParser.formatForDisplay(parsed)
            }

            // The preview is capped at two lines and ends with an ellipsis when cut.
            SiyaText(
                    text = formattedContent,
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.bodyMedium,
                        color = SiyaTheme.colors.onSurfaceVariant,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
            )
        }
    }
}

/**
 * 搜索结果列表
 */
@Composable
private fun SearchResultsList(list: List<ChatRecord>, onClick: (ChatRecord) -> Unit) {
    // 调试日志
    LaunchedEffect(list) {
        // The log runs again each time a new list instance arrives, first the count and then one
        // line per record.
        GlobalLogger.get().d("🔍 SearchResultsList 结果数量=${list.size}")
        list.forEachIndexed { index, record ->
            GlobalLogger.get().d("  [$index] recordId=${record.id}, msgId=${record.msgId}, role=${record.roleType}, contextId=${record.contextId}, createTime=${record.createTime}")
        }
    }
    
    LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        // Record ids serve as lazy keys. Compose rejects duplicate keys, so every id in the list
        // must be distinct.
        items(list.size, key = { list[it].id }) { index ->
            val searchRecord = list[index]
            SearchResultItem(
                    record = searchRecord,
                    onClick = { onClick(searchRecord) }
            )
        }
    }
}

/**
 * 格式化年月显示
 *
 * 根据系统语言显示不同格式的年月：
 * - 中文：2025年12月
 * - 英文：December 2025
 * - 日文：2025年12月
 * - 韩文：2025년 12월
 */
@Composable
private fun formatYearMonth(yearMonth: YearMonth): String {
    // The language comes from the JVM default locale at call time, not from the Compose
    // configuration.
    val locale = Locale.getDefault()
    val language = locale.language
    
    // Chinese and Japanese join year, unit strings and month with no spaces; Korean inserts one
    // space before the month.
    return when (language) {
        "zh" -> {
            // 中文：2025年12月
            val year = yearMonth.year
            val month = yearMonth.monthValue
            "$year${stringIntl(R.string.common_year)}$month${stringIntl(R.string.common_month)}"
        }
        "ko" -> {
            // 韩文：2025년 12월
            val year = yearMonth.year
            val month = yearMonth.monthValue
            "$year${stringIntl(R.string.common_year)} $month${stringIntl(R.string.common_month)}"
        }
        "ja" -> {
            // 日文：2025年12月
            val year = yearMonth.year
            val month = yearMonth.monthValue
            "$year${stringIntl(R.string.common_year)}$month${stringIntl(R.string.common_month)}"
        }
        else -> {
            // 英文和其他语言：December 2025
            val formatter = DateTimeFormatter.ofPattern("MMMM yyyy", locale)
            // Other languages format the month's first day with "MMMM yyyy": the full localized
            // month name, then the four-digit year.
            yearMonth.atDay(1).format(formatter)
        }
    }
}
