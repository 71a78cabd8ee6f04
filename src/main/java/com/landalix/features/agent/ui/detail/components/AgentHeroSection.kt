/*
 * Renders the top of an agent detail screen: a cropped avatar with dark gradients at its top and
 * bottom, then the name, gender icon, optional star, a tappable ID that copies the agent code, and
 * a popularity and creator line. The outer Box stacks the text column over the image box, and a
 * spacer with the image's aspect ratio pushes the text down to the image's lower edge. The only
 * local state is a nullable toast message: the copy action sets it, and ShowToast clears it
 * through onDismiss.
 */
package com.landalix.features.agent.ui.detail.components

import android.content.ClipData
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.landalix.core.common.api.extensions.formatCompact
import com.landalix.core.res.R
import com.landalix.core.ui.components.toast.ShowToast
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.shared.domain.models.Agent
import com.landalix.features.shared.domain.models.Gender
import kotlinx.coroutines.launch
import coil3.compose.AsyncImage
import coil3.request.ImageRequest

/**
 * The star is shown when showStar is true or the agent is a diamond star, and onStarClick fires
 * only from that star's box; the modifier applies to the image box alone, not to the text column.
 */
@Composable
internal fun AgentHeroSection(
    agent: Agent,
    showStar: Boolean,
    onStarClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clipboard and context are read during composition because the click lambda runs outside it,
    // where CompositionLocals cannot be read.
    val clipboard = LocalClipboard.current
    val context = LocalContext.current
    // setClipEntry is a suspend call, so the click handler launches it in this composition-bound
    // scope.
    val scope = rememberCoroutineScope()
    // A null value means no toast is showing.
    var toastMessage by remember { mutableStateOf<String?>(null) }

    Box(Modifier.fillMaxSize()) {
        // The height is the width times 368/375, so a 375dp-wide image is 368dp tall.
        Box(modifier.fillMaxWidth().aspectRatio(375f / 368f)) {
            // Build the avatar image request and load it asynchronously
            val request = ImageRequest.Builder(LocalContext.current).data(agent.displayAvatarUrl).build()
            // Crop scales the image to cover the whole box and trims whatever overflows.
            AsyncImage(
                model = request,
                contentDescription = "${agent.name}的头像",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // Darkens the top 88dp of the image, from 80% black down to transparent.
            Box(
                modifier = Modifier.fillMaxWidth()
                    .height(88.dp)
                    .align(Alignment.TopCenter)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(Color.Black.copy(alpha = 0.8f), Color.Transparent)
                        )
                    )
            )

            // Fades the bottom 160dp of the image into the opaque 0xFF141414 colour.
            Box(
                modifier = Modifier.fillMaxWidth()
                    .height(160.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(Color.Transparent, Color(0xFF141414))
                        )
                    )
            )
        }

        Column(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Uses the same ratio as the image box, but inside 16dp side padding. With a 375dp
            // screen the spacer is 343dp wide and about 336.6dp tall, so the name row starts about
            // 31dp above the image's bottom edge, over the bottom gradient.
            Spacer(Modifier.fillMaxWidth().aspectRatio(375f / 368f))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = agent.name,
                    fontWeight = FontWeight.Medium,
                    style = SiyaTheme.typography.titleLarge,
                    color = SiyaTheme.colors.onSurface,
                )
                // A null gender drops both the spacer and the icon.
                agent.gender?.let { gender ->
                    Spacer(Modifier.width(8.dp))
                    // This when and the contentDescription when are both exhaustive over Gender,
                    // so a new enum value must be handled in both.
                    val iconRes = when (gender) {
                        Gender.MALE -> R.drawable.ic_gender_male
                        Gender.FEMALE -> R.drawable.ic_gender_female
                        Gender.CUSTOMIZE -> R.drawable.ic_gender_custom
                    }
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = when (gender) {
                            Gender.MALE -> stringIntl(R.string.gender_male)
                            Gender.FEMALE -> stringIntl(R.string.gender_female)
                            // A missing custom label falls back to the generic "other" string.
                            Gender.CUSTOMIZE -> agent.customGender ?: stringIntl(R.string.gender_other)
                        },
                        modifier = Modifier.size(20.dp)
                    )
                }
                // The icon is the coloured star for diamond agents and the gray one otherwise; it
                // is clickable in both cases.
                if (showStar || agent.isDiamondStar) {
                    Spacer(Modifier.width(8.dp))
                    Box(modifier = Modifier.clickable(onClick = onStarClick)) {
                        Image(
                            painter = painterResource(
                                if (agent.isDiamondStar) R.drawable.ic_diamond_star_small
                                else R.drawable.ic_diamond_star_gray_small
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
            Spacer(Modifier.height(4.dp))
            // The whole row, text and icon, is the tap target for copying.
            Row(
                modifier = Modifier.clickable {
                    scope.launch {
                        clipboard.setClipEntry(
                            ClipEntry(
                                ClipData.newPlainText(
                                    "agentCode", agent.agentCode
                                )
                            )
                        )
                        // The toast is set only after setClipEntry returns, and its text is
                        // resolved from the context at tap time.
                        toastMessage = context.getString(R.string.message_copied_to_clipboard)
                    }
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "ID: ${agent.agentCode}",
                    fontWeight = FontWeight.Medium,
                    style = SiyaTheme.typography.bodySmall,
                    color = SiyaTheme.colors.onSurface.copy(alpha = 0.6f),
                )
                Spacer(Modifier.width(4.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_copy),
                    contentDescription = stringIntl(R.string.user_home_copy_username),
                    tint = SiyaTheme.colors.onSurfaceVariant
                )
            }
            Spacer(Modifier.height(4.dp))
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_hot_small),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = SiyaTheme.colors.onSurfaceVariant
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = agent.popularity.formatCompact(),
                    fontWeight = FontWeight.Medium,
                    style = SiyaTheme.typography.bodySmall
                )
                // A blank creator id hides both the spacer and the @handle.
                if (agent.creatorId.isNotBlank()) {
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = "@${agent.creatorId}",
                        fontWeight = FontWeight.Medium,
                        style = SiyaTheme.typography.bodySmall
                    )
                }
            }
        }
    }
    // Placed outside the layout Boxes. Resetting to null on dismiss matters because mutableStateOf
    // ignores a write of an equal string, so without it a second copy would not show the toast
    // again.
    ShowToast(message = toastMessage, onDismiss = { toastMessage = null })
}
