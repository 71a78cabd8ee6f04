/*
 * Renders the account-deletion screen. It shows the bound email, a verification-code field with a
 * send-code button limited by a countdown, and a submit button that opens a second confirmation
 * dialog. The screen reads its state from the view model's state flow and sends user input back as
 * UserSettingsEvent values through handleEvent. The dialog flag is the exception: it is toggled
 * directly with updateDeleteAccountSecondConfirm. Navigation follows one-shot effects from the
 * view model's effect flow. The user requests a code, types at least four characters, submits, and
 * then confirms, which dispatches DeleteAccount.
 */
package com.landalix.features.user.ui.settings.unregister

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.components.button.SiyaTextButton
import com.landalix.core.ui.components.dialog.SiyaAlertDialog
import com.landalix.core.ui.components.textfield.SiyaTextField
import com.landalix.core.ui.components.textfield.SiyaTextFieldConfig
import com.landalix.core.ui.components.textfield.TextFieldStyle
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.core.ui.utils.stringIntl
import com.landalix.features.user.ui.settings.UserSettingsEffect
import com.landalix.features.user.ui.settings.UserSettingsEvent
import com.landalix.features.user.ui.settings.UserSettingsViewModel

/**
 * The caller supplies the view model, so the typed code, countdown and dialog flag live in that
 * instance rather than in this composable, and they outlive recompositions of this screen.
 */
@Composable
fun SettingUnregisterDetailScreen(
    onNavigateBack: () -> Unit,
    onNavigateToHome: () -> Unit,
    viewModel: UserSettingsViewModel
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keying on Unit starts the collector once when the screen enters composition and cancels it
    // when the screen leaves. Recompositions do not restart it. Effects other than the two
    // navigation ones are deliberately ignored here.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            when (effect) {
                UserSettingsEffect.NavigateToHome -> {
                    // The confirm flag is cleared before navigating away, so
                    // showDeleteSecondConfirm is no longer true in this view model's state once
                    // the screen is left.
                    viewModel.updateDeleteAccountSecondConfirm(false)
                    onNavigateToHome()
                }

                UserSettingsEffect.NavigateBack -> onNavigateBack()
                else -> Unit
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(horizontal = 16.dp)
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringIntl(R.string.common_back),
            modifier = Modifier
                .padding(vertical = 16.dp)
                .clickable(onClick = onNavigateBack),
        )

        // Title
        Text(
            text = stringIntl(R.string.settings_delete_account),
            style = SiyaTheme.typography.headlineMedium,
            color = SiyaTheme.colors.onSurface,
            fontWeight = FontWeight.SemiBold,
        )

        Spacer(modifier = Modifier.height(32.dp))

        // Email
        Text(
            text = "Email",
            style = SiyaTheme.typography.labelMedium,
            color = SiyaTheme.colors.onSurfaceVariant,
        )
        Spacer(modifier = Modifier.height(4.dp))
        val email = state.userEmail.ifEmpty { stringIntl(R.string.settings_email_not_bound) }
        val emailColor = if (state.userEmail.isEmpty()) {
            SiyaTheme.colors.onSurfaceVariant
        } else {
            SiyaTheme.colors.onSurface
        }
        Text(
            text = email,
            style = SiyaTheme.typography.bodyLarge,
            color = emailColor
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Verification code
        Text(
            text = stringIntl(R.string.settings_verification_code_label),
            style = SiyaTheme.typography.labelMedium,
            color = SiyaTheme.colors.onSurfaceVariant,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SiyaTextField(
                value = state.deleteVerificationCode,
                onValueChange = {
                    viewModel.handleEvent(UserSettingsEvent.UpdateDeleteVerificationCode(it))
                },
                modifier = Modifier.weight(1f),
                config = SiyaTextFieldConfig(
                    placeholder = stringIntl(R.string.settings_verification_code_placeholder),
                    style = TextFieldStyle.Outlined,
                ),
            )
            Spacer(modifier = Modifier.width(12.dp))
            // While a countdown runs, the button shows the remaining seconds, for example 42
            // becomes "42s". At 0 it shows the request label. The button is enabled only when the
            // countdown is 0 and isSendingCode is false, which blocks repeat taps while a send is
            // in flight.
            val buttonText = if (state.deleteCountdown > 0) {
                "${state.deleteCountdown}s"
            } else {
                stringIntl(R.string.settings_get_verification_code)
            }
            SiyaTextButton(
                text = buttonText,
                onClick = {
                    viewModel.handleEvent(UserSettingsEvent.SendDeleteVerificationCode)
                },
                enabled = state.deleteCountdown == 0 && !state.isSendingCode,
            )
        }

        // The weighted spacer takes all remaining height and pins the submit button to the bottom.
        // Submit is enabled once the code has at least four characters, so "123" leaves it
        // disabled and "1234" enables it. Tapping it only raises the dialog flag; nothing is
        // deleted at this step.
        Spacer(modifier = Modifier.weight(1f))

        // Submit button, opens the second confirm dialog
        SiyaButton(
            text = stringIntl(R.string.settings_delete_submit_text),
            onClick = {
                viewModel.updateDeleteAccountSecondConfirm(true)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            config = SiyaButtonConfig(
                enabled = state.deleteVerificationCode.length >= 4,
                size = ComponentSize.Large,
                style = ComponentStyle.Default,
            )
        )
    }

    // Second confirm dialog
    if (state.showDeleteSecondConfirm) {
        // The dialog sits outside the Column, so it overlays the whole screen whenever the flag is
        // true. Dismissing it clears the flag. Confirming dispatches DeleteAccount but does not
        // itself hide the dialog; the flag is reset when the NavigateToHome effect is handled.
        SiyaAlertDialog(
            onDismissRequest = { viewModel.updateDeleteAccountSecondConfirm(false) },
            title = stringIntl(R.string.settings_delete_account),
            text = stringIntl(R.string.settings_delete_second_confirm),
            confirmButton = {
                SiyaTextButton(
                    text = stringIntl(R.string.settings_delete_confirm),
                    onClick = {
                        viewModel.handleEvent(UserSettingsEvent.DeleteAccount)
                    },
                )
            },
        )
    }
}
