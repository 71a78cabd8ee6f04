/*
 * Renders a card that summarizes the user's agents. It has a tappable header row that opens the
 * full list, a thin divider, and a horizontal strip of circular avatars that ends with an add
 * button. SiyaRoleCard lays these out and passes every tap to a lambda the caller supplies.
 * RoleAvatar and AddRoleButton are private 54dp circles that it places in the strip. Nothing is
 * remembered here, so the strip is rebuilt from agents on each recomposition.
 */
package com.landalix.features.user.ui.account.components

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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R
import com.landalix.core.ui.components.surface.SiyaSurface
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.shared.data.api.AgentItem
import coil3.request.ImageRequest
import coil3.compose.AsyncImage

/**
 * Agent ids serve as LazyRow keys, so the first three agents must have distinct ids, since Compose
 * rejects duplicate keys in one lazy list.
 */
@Composable
fun SiyaRoleCard(
    agents:List<AgentItem>,
    onCreateAgentClick: () -> Unit,
    onViewAllClick: () -> Unit,
    onAgentClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    SiyaSurface(
        modifier = modifier,
    ) {
        // The whole row is clickable, so tapping the title or the chevron calls onViewAllClick.
        // Because clickable comes before padding, the 16dp side padding is part of the touch area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clickable{onViewAllClick()}
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.user_home_my_characters),
                color = SiyaTheme.colors.onSurface.copy(0.87f),
                fontWeight = FontWeight.Normal,
                style = SiyaTheme.typography.bodyLarge
            )
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = stringResource(R.string.user_home_view_all),
                modifier = Modifier.size(24.dp),
                tint = SiyaTheme.colors.onSurface.copy(0.87f)
            )
        }

        // A 1dp strip painted in the background colour acts as a divider between the header and
        // the avatar strip.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(SiyaTheme.colors.background)
        )
        // The 70dp height leaves 8dp above and below the 54dp items. For example, five agents give
        // three avatars plus the add button, which is four items spaced 34dp apart.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(34.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows at most the first three agents, followed by the add button
            items(
                items = agents.take(3),
                key = { agentItem -> agentItem.id }
            ) { agent ->
                RoleAvatar(
                    item = agent,
                    onClick = {onAgentClick(agent.id)}
                )

            }
            // Added after the agent items, so the add button is always last and is the only item
            // when agents is empty.
            item {
                AddRoleButton(onClick = onCreateAgentClick)
            }
        }
    }
}

@Composable
private fun RoleAvatar(item: AgentItem, onClick: () -> Unit) {
    // clickable is not clipped here, so the touch area covers the full 54dp square even though the
    // image is drawn as a circle.
    Box(
        modifier = Modifier
            .size(54.dp)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Builds the image request for the avatar and loads it cropped into a circle
        val request = ImageRequest.Builder(LocalContext.current)
            .data(item.avatar)
        // Crop fills the circle without empty bands, so the edges of a non-square avatar are cut
        // off.
        AsyncImage(
            request.build(),
            "角色头像",
            Modifier
                .fillMaxSize()
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
private fun AddRoleButton(onClick: () -> Unit) {
    // Modifier order matters here: clip comes before background and clickable, so both the tint
    // and the touch ripple stay inside the circle.
    Box(
        modifier = Modifier
            .size(54.dp)
            .clip(CircleShape)
            .background(SiyaTheme.colors.onBackground.copy(0.05f))
            .clickable{onClick()},
        contentAlignment = Alignment.Center
    ) {
        // The 16dp icon sits in the middle of the 54dp circle.
        Icon(
            painter = painterResource(R.drawable.ic_add_small_16),
            contentDescription = "添加角色",
            modifier = Modifier.size(16.dp),
            tint = SiyaTheme.colors.onSurface.copy(0.87f)
        )
    }
}
