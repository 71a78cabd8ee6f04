/*
 * Shows a modal prompt about creating an agent, with one button that leads to a website. The
 * caller owns both outcomes. Back press, a tap outside or the host's own logic dismisses through
 * onDismiss. The button only calls onNavigateToWebsite, so the dialog stays open after navigation
 * unless the caller also stops showing it. Sizes and colors are fixed values, and only the
 * typography comes from SiyaTheme.
 */
package com.landalix.features.user.ui.myagents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

/**
 * Stateless: the dialog is shown only while the caller keeps composing it, so hiding it after
 * either callback is the caller's job.
 */
@Composable
fun CreateAgentPromptDialog(
    onDismiss: () -> Unit,
    onNavigateToWebsite: () -> Unit,
) {
    // Both dismissal paths are turned on here, so a back press and a tap outside the card each
    // call onDismiss; turning both off would leave the caller as the only way to close it.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
    ) {
        // The card is fixed at 296dp wide and grows with its content; clip comes before background
        // so the fill follows the 10dp rounded corners.
        Box(
            modifier =
                Modifier
                    .width(296.dp)
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color(0xFF2C2C2C)),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only bottom padding is set here, so the header image can run edge to edge at the
            // top; each child below adds its own top and side spacing.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Decorative, so there is no content description; Crop fills the full width at
                // 234dp height and cuts off any part of the drawable that does not fit that ratio.
                Image(
                    painter = painterResource(R.drawable.ic_pay_create_agent_header),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(234.dp),
                    contentScale = ContentScale.Crop,
                )

                // Padding comes before size, so the icon keeps a full 48dp square below a 24dp
                // gap; in the reverse order the 24dp would be taken out of the 48dp and shrink the
                // icon.
                Icon(
                    painter = painterResource(R.drawable.ic_info_circle),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(top = 24.dp)
                            .size(48.dp),
                    tint = Color(0xFF9B7DD4),
                )

                // The title is localized through stringIntl and gets SemiBold weight on top of the
                // titleMedium style.
                Text(
                    text = stringIntl(R.string.create_agent_prompt_title),
                    modifier = Modifier.padding(top = 16.dp),
                    style = SiyaTheme.typography.titleMedium,
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                )

                // The two padding calls add up to 24dp on each side and 8dp above, which keeps the
                // centered message off the card edges.
                Text(
                    text = stringIntl(R.string.create_agent_prompt_message),
                    modifier =
                        Modifier
                            .padding(horizontal = 24.dp)
                            .padding(top = 8.dp),
                    style = SiyaTheme.typography.chatUserName,
                    color = Color(0xFF999999),
                    textAlign = TextAlign.Center,
                )

                // The button spans the card width minus 24dp per side, and onClick is passed
                // straight through, so nothing here dismisses the dialog.
                SiyaButton(
                    text = stringIntl(R.string.create_agent_go_to_website),
                    onClick = onNavigateToWebsite,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp)
                            .padding(top = 24.dp),
                    config =
                        SiyaButtonConfig(
                            size = ComponentSize.Large,
                            style = ComponentStyle.Default,
                        ),
                )
            }
        }
    }
}
