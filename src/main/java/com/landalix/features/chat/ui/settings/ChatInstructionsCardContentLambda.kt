/*
 * Draws the empty-state body of the chat instructions card: a centered column with a large
 * settings icon, a title and a hint line, all in the theme's onSurfaceVariant color. It is a
 * ColumnScope lambda, so it runs inside a caller's Column. It is wrapped once in
 * ComposableSingletonsChatInstructionsScreen so the same instance is reused.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.landalix.core.res.R
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

// Card content shown when no chat instructions exist yet.
internal val ChatInstructionsCardContentLambda: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is only decorative, so its content description is null and the two text lines
        // carry the meaning.
        Icon(
            imageVector = Icons.Default.Settings,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = SiyaTheme.colors.onSurfaceVariant
        )
        // 16 dp separates the icon from the title, while the 8 dp below keeps the title and hint
        // grouped.
        Spacer(modifier = Modifier.height(16.dp))
        // The title text is looked up by resource id through stringIntl and uses the larger
        // titleMedium style.
        SiyaText(
            stringIntl(R.string.chat_no_instructions),
            config = SiyaTextConfig(SiyaTheme.typography.titleMedium, SiyaTheme.colors.onSurfaceVariant)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The hint uses bodyMedium, a smaller style than the title above, in the same muted color.
        SiyaText(
            stringIntl(R.string.chat_add_first_instruction),
            config = SiyaTextConfig(SiyaTheme.typography.bodyMedium, SiyaTheme.colors.onSurfaceVariant)
        )
    }
}
