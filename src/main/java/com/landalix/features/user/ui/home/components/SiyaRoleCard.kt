/*
 * Renders the user's character card on the home screen. It has a clickable header row, a 1dp
 * divider and a horizontal row of circular avatars followed by an add button. SiyaRoleCard is the
 * public entry and composes the two private helpers. It routes every tap through its callbacks:
 * the header goes to onViewAllClick, each avatar passes its item id to onAgentClick, and the add
 * button calls onCreateAgentClick. No state is held, so the row is rebuilt from agents on each
 * recomposition.
 */
package com.landalix.features.user.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.landalix.core.res.R
import com.landalix.core.ui.components.surface.SiyaSurface
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.shared.data.api.AgentItem
import coil3.request.ImageRequest

/**
 * 添加角色按钮 —— 54×54 圆形
 */
@Composable
private fun AddRoleButton(onClick: () -> Unit) {
    // Clip comes before background and clickable, so both the 5% tint and the press ripple are
    // confined to the circle.
    Box(
        modifier = androidx.compose.ui.Modifier
            .size(54.dp)
            .clip(CircleShape)
            .background(SiyaTheme.colors.onBackground.copy(alpha = 0.05f))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The 16dp icon is centred in the 54dp circle, leaving (54 - 16) / 2 = 19dp on every side.
        Icon(
            painter = androidx.compose.ui.res.painterResource(
                R.drawable.ic_add_small_16
            ),
            contentDescription = "添加角色",
            modifier = androidx.compose.ui.Modifier.size(16.dp),
            tint = SiyaTheme.colors.onSurface.copy(alpha = 0.87f)
        )
    }
}

/**
 * 角色头像 —— 54×54 圆形，可点击
 */
@Composable
private fun RoleAvatar(item: AgentItem, onClick: () -> Unit) {
    // Here clip is not on the Box, so the click area and ripple cover the square 54dp bounds, and
    // only the image is cut to a circle.
    Box(
        modifier = androidx.compose.ui.Modifier
            .size(54.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // item.avatar is handed to the image request unchanged as its data, using the current
        // Compose context.
        val avatarRequest = ImageRequest.Builder(LocalContext.current).data(item.avatar)
        // Crop scales the image to fill the whole 54dp square before the circular clip, so
        // non-square avatars are cut rather than letterboxed.
        AsyncImage(
            model = avatarRequest.build(),
            contentDescription = "角色头像",
            modifier = androidx.compose.ui.Modifier
                .fillMaxSize()
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * 我的角色卡片 —— 标题行（50dp 可点击）+ 分隔线 + 角色列表
 */
@Composable
fun SiyaRoleCard(
    agents: List<AgentItem>,
    onCreateAgentClick: () -> Unit,
    onViewAllClick: () -> Unit,
    onAgentClick: (String) -> Unit,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
) {
    // The caller's modifier applies only to the outer surface, and the inner rows start from fresh
    // modifiers.
    SiyaSurface(modifier = modifier) {
        // 标题栏
        Row(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clickable(onClick = onViewAllClick)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // SpaceBetween pushes the title and chevron to opposite edges, inside the 16dp
            // horizontal padding.
            Text(
                text = stringResource(R.string.user_home_my_characters),
                color = SiyaTheme.colors.onSurface.copy(alpha = 0.87f),
                style = SiyaTheme.typography.bodyLarge,
                fontWeight = FontWeight.Normal
            )
            // The chevron carries the view-all description for accessibility, but the whole 50dp
            // row triggers onViewAllClick, not just the icon.
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = stringResource(R.string.user_home_view_all),
                modifier = androidx.compose.ui.Modifier.size(24.dp),
                tint = SiyaTheme.colors.onSurface.copy(alpha = 0.87f)
            )
        }

        // 分隔线
        Spacer(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(SiyaTheme.colors.background)
        )

        // 角色列表
        androidx.compose.foundation.lazy.LazyRow(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .height(70.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(34.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // take(3) shows at most the first three agents, and an empty list leaves only the add
            // button. Four 54dp slots plus three 34dp gaps take 318dp, so with 16dp padding each
            // side the row needs 350dp before it scrolls.
            items(agents.take(3)) { item ->
                RoleAvatar(item, onClick = { onAgentClick(item.id) })
            }
            // The add button is appended last whatever the agent count, so it stays visible even
            // when agents is empty.
            item { AddRoleButton(onClick = onCreateAgentClick) }
        }
    }
}
