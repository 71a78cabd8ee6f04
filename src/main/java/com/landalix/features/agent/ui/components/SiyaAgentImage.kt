/*
 * Three composables render an agent's picture. The avatar and card composables each wrap
 * SiyaAgentImage and draw optional badges over it, and both build the content description from the
 * agent name. SiyaAgentImage sizes and clips a box to a circle or a rounded rectangle. It then
 * shows the loaded image when the URL has text, or a tinted default icon when it does not.
 */
package com.landalix.features.agent.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R
import com.landalix.core.ui.components.image.SiyaAsyncImage
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

/**
 * 智能体头像
 */
@Composable
fun SiyaAgentAvatar(
    imageUrl: String?,
    agentName: String,
    modifier: Modifier = Modifier,
    size: Dp = 48.dp,
    showOnlineDot: Boolean = false,
    showStar: Boolean = false,
) {
    // Box children are drawn in declaration order, so the online dot and the star badge declared
    // after the image paint on top of it.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        SiyaAgentImage(
            imageUrl = imageUrl,
            contentDescription = "$agentName 的头像",
            size = size,
            circle = true,
        )
        // The dot scales with the avatar: a 48dp avatar gets a 12dp dot (48 × 0.25), anchored to
        // the box's bottom-end corner.
        if (showOnlineDot) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(size * 0.25f)
                    .clip(CircleShape)
                    .background(Color.Green),
            )
        }
        if (showStar) {
            // Unlike the dot, the star badge stays 16dp with a 10dp icon whatever the avatar size,
            // pinned to the top-end corner on a gold circle.
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.TopEnd)
                    .background(Color(0xFFFFD700), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_diamond_star_small),
                    contentDescription = stringIntl(R.string.agent_star_diamond),
                    modifier = Modifier.size(10.dp),
                    tint = SiyaTheme.colors.onPrimary,
                )
            }
        }
    }
}

/**
 * 智能体卡片图片
 */
@Composable
fun SiyaAgentCardImage(
    imageUrl: String?,
    agentName: String,
    modifier: Modifier = Modifier,
    size: Dp = 120.dp,
    showStar: Boolean = false,
) {
    // Padding is applied after fillMaxSize, so the image and star sit 12dp inside the card's full
    // area.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(12.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Here fillMaxSize precedes size inside SiyaAgentImage, so when the padded area is bounded
        // its fixed constraints win over the requested size.
        SiyaAgentImage(
            imageUrl = imageUrl,
            contentDescription = "$agentName 的头像",
            modifier = Modifier.fillMaxSize(),
            size = size,
            circle = false,
            cornerRadius = 12.dp,
        )
        // The star is drawn directly as a gold-tinted 24dp icon, with no backing circle as in the
        // avatar.
        if (showStar) {
            Icon(
                painter = painterResource(R.drawable.ic_diamond_star_small),
                contentDescription = stringIntl(R.string.agent_star_diamond),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(24.dp),
                tint = Color(0xFFFFD700),
            )
        }
    }
}

/**
 * 通用智能体图片组件
 */
@Composable
fun SiyaAgentImage(
    imageUrl: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: Dp = 48.dp,
    circle: Boolean = true,
    cornerRadius: Dp = 12.dp,
    scale: ContentScale = ContentScale.Crop,
) {
    // The same shape is used for the clip and passed to the async image, so the loaded picture's
    // corners match the background.
    val shape = if (circle) CircleShape else RoundedCornerShape(cornerRadius)
    // Clipping comes before the background so the surface colour, visible behind the fallback
    // icon, takes the chosen shape.
    Box(
        modifier = modifier
            .size(size)
            .clip(shape)
            .background(SiyaTheme.colors.surfaceVariant),
        contentAlignment = Alignment.Center,
    ) {
        // Null, empty and whitespace-only URLs all fall to the default icon, sized at 60% of the
        // box (28.8dp for 48dp).
        if (imageUrl != null && !imageUrl.isBlank()) {
            SiyaAsyncImage(
                model = imageUrl,
                contentDescription = contentDescription,
                modifier = Modifier.fillMaxSize(),
                contentScale = scale,
                shape = shape
            )
        } else {
            // 默认图片
            Icon(
                painter = painterResource(R.drawable.ic_agent_default_avatar),
                contentDescription = contentDescription,
                modifier = Modifier.size(size * 0.6f),
                tint = SiyaTheme.colors.onSurfaceVariant,
            )
        }
    }
}
