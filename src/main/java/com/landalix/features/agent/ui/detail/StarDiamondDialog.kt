/*
 * Shows an explanatory dialog for the star diamond role. It has a title, five fixed privilege rows
 * each pairing a drawable with a string resource, and a full-width close button. The close button
 * and the dialog's own dismiss request both call the same onDismiss, so the caller decides whether
 * the dialog stays shown.
 */
package com.landalix.features.agent.ui.detail

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.dialog.SiyaDialog
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

/**
 * 星钻说明对话框：列出星钻角色的各项权益。
 */
@Composable
fun StarDiamondDialog(onDismiss: () -> Unit) {
    SiyaDialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = stringIntl(R.string.star_diamond_privilege),
                style = SiyaTheme.typography.titleMedium,
                color = SiyaTheme.colors.onSurface,
                fontWeight = FontWeight.Medium,
            )
            // The rows appear in this fixed order; adding a privilege means adding another
            // drawable and string pair here.
            FeatureItem(R.drawable.ic_privilege_first, R.string.privilege_first)
            FeatureItem(R.drawable.ic_privilege_second, R.string.privilege_second)
            FeatureItem(R.drawable.ic_privilege_third, R.string.privilege_third)
            FeatureItem(R.drawable.ic_privilege_fourth, R.string.privilege_fourth)
            FeatureItem(R.drawable.ic_privilege_fifth, R.string.privilege_fifth)
            SiyaButton(
                text = stringIntl(R.string.agent_close),
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * One privilege row: a 24 dp icon and its label, centred vertically with 12 dp between them.
 */
@Composable
private fun FeatureItem(@DrawableRes icon: Int, @StringRes label: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The icon has a null content description because the label beside it carries the meaning
        // for accessibility services.
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Text(
            text = stringIntl(label),
            style = SiyaTheme.typography.bodyMedium,
            color = SiyaTheme.colors.onSurface,
        )
    }
}
