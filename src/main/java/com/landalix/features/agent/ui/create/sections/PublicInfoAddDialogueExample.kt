/*
 * Renders a row holding a 16dp plus icon, a 4dp gap and the localized add-dialogue-example label.
 * It takes no parameters and has no click handler of its own, so any action on tap has to come
 * from the caller.
 */
package com.landalix.features.agent.ui.create.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.landalix.core.res.R
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

/**
 * # PublicInfoAddDialogueExample
 * 公开信息中添加对话示例的区块
 *
 * ## Output
 * - 渲染“+”图标与添加对话示例文本
 */
@Composable
fun PublicInfoAddDialogueExample() {
    // The 12dp padding applies on every side, and CenterVertically lines up the small icon with
    // the middle of the text line.
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription leaves the icon out for accessibility services, so the label
        // alone describes the row.
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = SiyaTheme.colors.onSurface.copy(alpha = 0.87f)
        )
        // This is the same Spacer as the imported one, written with its full name, and it sets the
        // 4dp gap between icon and text.
        androidx.compose.foundation.layout.Spacer(Modifier.width(4.dp))
        // Uses the icon's onSurface colour at 0.87 alpha, so the icon and label look like one
        // element.
        Text(
            text = stringIntl(R.string.add_dialogue_example_text),
            color = SiyaTheme.colors.onSurface.copy(alpha = 0.87f),
            style = SiyaTheme.typography.bodyMedium
        )
    }
}
