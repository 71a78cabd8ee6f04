/*
 * Renders a 60dp surface row with a join-community icon and label on the left and three tappable
 * 24dp icons on the right. The card holds no state. Each icon box calls only its matching
 * callback, so the caller decides what each tap does. The icons run left to right as Xiaohongshu,
 * Discord, Twitter, which differs from the parameter order.
 */
package com.landalix.features.user.ui.account.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R as AppResources
import com.landalix.core.ui.components.surface.SiyaSurface
import com.landalix.core.ui.theme.SiyaTheme

/**
 * 品牌社区卡片（加入社区）
 *
 * @param onDiscordClick Discord 点击回调
 * @param onTwitterClick Twitter 点击回调
 * @param onXiaohongshuClick 小红书点击回调
 * @param modifier 修饰符
 */
@Composable
fun SiyaCommunityCard(
    onDiscordClick: () -> Unit,
    onTwitterClick: () -> Unit,
    onXiaohongshuClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The card height is fixed at 60dp here, and the inner row fills it, so both groups are
    // centred vertically within that height.
    SiyaSurface(modifier = modifier.height(60.dp)) {
        // SpaceBetween pushes the label group to the start and the icon group to the end, with
        // 16dp of padding as the margin on both sides.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 左侧：图标 + 文字
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon and label both use onSurface at 87% alpha, so the left group looks
                // slightly dimmer than the full-opacity Discord and Twitter icons.
                Icon(
                    painter = painterResource(AppResources.drawable.ic_focus_on_small ),
                    contentDescription = "加入社区",
                    modifier = Modifier.size(20.dp),
                    tint =  SiyaTheme.colors.onSurface.copy(alpha = 0.87f),
                )

                // The label comes from a string resource and follows the device locale, but the
                // contentDescription values in this file are fixed literals.
                Text(
                    text = stringResource(AppResources.string.user_home_join_community ),
                    color = SiyaTheme.colors.onSurface.copy(alpha = 0.87f),
                    fontWeight = FontWeight.Normal,
                    style = SiyaTheme.typography.bodyLarge,
                )
            }

            // 右侧：社区图标
            Row(
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // 小红书
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onXiaohongshuClick() },
                    contentAlignment = Alignment.Center,
                ) {
                    // Image is used rather than Icon, so the drawable keeps its own colours with
                    // no tint. With no explicit size, it is limited to the 24dp clickable box and
                    // centred in it.
                    Image(
                         painter = painterResource(AppResources.drawable.ic_red_app ),
                        contentDescription = "小红书",
                    )
                }

                // Discord
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onDiscordClick() },
                    contentAlignment = Alignment.Center,
                ) {
                    // The full-opacity onSurface tint replaces the drawable's own colours with the
                    // theme colour.
                    Icon(
                        painter = painterResource(AppResources.drawable.ic_discord_app ),
                        contentDescription = "Discord",
                        modifier = Modifier.size(24.dp),
                        tint = SiyaTheme.colors.onSurface,
                    )
                }

                // Twitter
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onTwitterClick() },
                    contentAlignment = Alignment.Center,
                ) {
                    // This follows the same pattern as Discord: the whole 24dp box, not only the
                    // drawn icon, is the tap target.
                    Icon(
                        painter = painterResource(AppResources.drawable.ic_x_app ),
                        contentDescription = "Twitter",
                        modifier = Modifier.size(24.dp),
                        tint = SiyaTheme.colors.onSurface,
                    )
                }
            }
        }
    }
}
