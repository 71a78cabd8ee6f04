/*
 * Renders the account-recovery prompt as a centered vertical stack: a title, an explanatory
 * message, then a primary recovery button and an outlined cancel button, both full width. The
 * caller owns all state. This composable only maps canRecover and isRecovering onto each button's
 * enabled and loading flags, and forwards clicks to onConfirmRecovery or onDismiss.
 */
package com.landalix.features.auth.ui.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.landalix.core.res.AppResources
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.theme.SiyaTheme

/**
 * 🔥 Account Recovery Dialog Content
 * 
 * Explains that the account is in its retention period and
 * asks the user to confirm account recovery.
 */
@Composable
internal fun ColumnScope.AccountRecoveryDialogContent(
    onConfirmRecovery: () -> Unit,
    canRecover: Boolean,
    isRecovering: Boolean,
    onDismiss: () -> Unit
) {
    // The nested Column adds 24dp of padding on every side and centers its children horizontally,
    // while TextAlign.Center also centers wrapped lines inside each text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title
        Text(
            text = stringResource(AppResources.string.account_recovery_title),
            style = SiyaTheme.typography.titleLarge,
            color = SiyaTheme.colors.onSurface,
            textAlign = TextAlign.Center
        )
        
        // The spacers put 16dp between the title and the message, 24dp before the actions and 12dp
        // between the two buttons.
        Spacer(modifier = Modifier.height(16.dp))
        
        // Message
        Text(
            text = stringResource(AppResources.string.account_in_retention_period_message),
            style = SiyaTheme.typography.bodyMedium,
            color = SiyaTheme.colors.onSurfaceVariant,
            textAlign = TextAlign.Center
        )
        
        // The confirm button below is enabled only when canRecover is true and isRecovering is
        // false. For example, canRecover=true with isRecovering=true gives a disabled button
        // showing a loading indicator, so a second tap cannot fire onConfirmRecovery while a
        // recovery is in progress.
        Spacer(modifier = Modifier.height(24.dp))
        
        // Confirm Recovery Button
        SiyaButton(
            text = stringResource(AppResources.string.account_recovery_button),
            onClick = onConfirmRecovery,
            modifier = Modifier.fillMaxWidth(),
            config = SiyaButtonConfig(
                enabled = canRecover && !isRecovering,
                loading = isRecovering,
                size = ComponentSize.Large,
                style = ComponentStyle.Default
            )
        )
        
        // Cancel depends only on isRecovering, so it stays usable when canRecover is false and the
        // user can still leave. It is disabled just while a recovery is running.
        Spacer(modifier = Modifier.height(12.dp))
        
        // Cancel Button
        SiyaButton(
            text = stringResource(AppResources.string.button_cancel),
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
            config = SiyaButtonConfig(
                enabled = !isRecovering,
                size = ComponentSize.Large,
                style = ComponentStyle.Outlined
            )
        )
    }
}
