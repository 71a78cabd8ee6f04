/*
 * Renders a centred column for an empty screen. It shows an icon and a title, and optionally a
 * description and an action button, all coloured and styled from SiyaTheme. Every vertical gap
 * comes from the single `spacing` value: a full gap under the icon, half before the description
 * and one and a half before the button. When `description` or `action` is null, that part and its
 * spacer are left out completely.
 */
package com.landalix.core.ui.components.empty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.foundation.SiyaSemantics
import com.landalix.core.ui.theme.SiyaTheme

/**
 * 空状态组件
 */
@Composable
fun SiyaEmptyState(
    icon: ImageVector,
    title: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    action: EmptyStateAction? = null,
    iconSize: Dp = 48.dp,
    spacing: Dp = 16.dp,
    contentDescription: String? = title
) {
    // The caller's modifier is applied first, and the full width and fixed 24dp padding are added
    // inside it, so callers can add to this padding but cannot remove it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // `contentDescription` defaults to `title`, so the icon is announced with the title text
        // unless the caller passes something else, or null to make it silent.
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = SiyaTheme.colors.onSurfaceVariant
        )

        Spacer(modifier = Modifier.height(spacing))

        Text(
            text = title,
            style = SiyaTheme.typography.titleMedium,
            color = SiyaTheme.colors.onSurface,
            textAlign = TextAlign.Center
        )

        description?.let {
            // With the default 16dp spacing, this gap is 8dp.
            Spacer(modifier = Modifier.height(spacing / 2))
            Text(
                text = it,
                style = SiyaTheme.typography.bodyMedium,
                color = SiyaTheme.colors.onSurfaceVariant,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }

        action?.let {
            // With the default 16dp spacing, this gap is 24dp, which sets the button further apart
            // than the description.
            Spacer(modifier = Modifier.height(spacing * 1.5f))
            // Style, size and haptic type come straight from the action, and the semantics label
            // is a fixed prefix followed by the action text.
            SiyaButton(
                text = it.text,
                onClick = it.onClick,
                config = SiyaButtonConfig(
                    style = it.style,
                    size = it.size,
                    hapticType = it.hapticType,
                    semantics = SiyaSemantics("空状态操作：${it.text}")
                )
            )
        }
    }
}
