/*
 * Lets a user set a login password: it shows the username, a password field, an email identity
 * check, a verification-code row and a save button. SettingPasswordScreen reads state from
 * UserSettingsViewModel and hands slices of it to the private section composables. Each user
 * action becomes a UserSettingsEvent sent through handleEvent, so the model owns every input value
 * the fields display. Which email UI appears, and whether the send and save buttons are enabled,
 * is derived again from the same state on each recomposition.
 */
package com.landalix.features.user.ui.settings.securiy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.landalix.core.common.api.extensions.isNotNullOrBlank
import com.landalix.core.res.AppResources
import com.landalix.core.ui.components.appbar.SiyaSmallTopAppBar
import com.landalix.core.ui.components.appbar.SiyaTopAppBarConfig
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.components.scaffold.SiyaScaffold
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.components.textfield.SiyaPasswordField
import com.landalix.core.ui.components.textfield.SiyaTextField
import com.landalix.core.ui.components.textfield.SiyaTextFieldConfig
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.user.ui.settings.UserSettingsEffect
import com.landalix.features.user.ui.settings.UserSettingsEvent
import com.landalix.features.user.ui.settings.UserSettingsViewModel

/**
 * 设置密码界面Composable
 */
@Composable
fun SettingPasswordScreen(
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    model: UserSettingsViewModel = viewModel()
) {

    // collectAsState recomposes the screen whenever the model's state flow emits, so uiState is
    // always the latest snapshot.
    val uiState by model.state.collectAsState()
    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves; effects other than NavigateBack are ignored here.
    LaunchedEffect(Unit) {
        model.effect.collect { effect ->
            if (effect is UserSettingsEffect.NavigateBack) {
                onNavigateBack()
            }
        }
    }
    // The back arrow calls onNavigateBack directly, without sending any event to the model.
    SiyaScaffold(topBar = {
        SiyaSmallTopAppBar(
            title = stringIntl(AppResources.string.settings_password_setup_title),
            navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
            onNavigationClick = onNavigateBack,
            config = SiyaTopAppBarConfig()
        )
    }) { innerPadding ->

        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            // The caller's modifier is applied to this column rather than the outer Box, and
            // innerPadding keeps the content clear of the top bar.
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Spacer(modifier = Modifier.height(8.dp))

                TipAndUsername(uiState.username)

                Spacer(modifier = Modifier.height(32.dp))

                // Each keystroke is sent as UpdatePasswordInput, and the field then shows whatever
                // passwordInput the model holds, so the model can reject or reshape input.
                PasswordInput(uiState.passwordInput, { model.handleEvent(UserSettingsEvent.UpdatePasswordInput(it)) }, uiState.pwdError)

                Spacer(modifier = Modifier.height(32.dp))

                // With hasEmail true the bound email is shown read-only; otherwise the user types
                // one and the model's emailError drives the hint line below it.
                IdentificationVerify(
                    userEmail = uiState.userEmail,
                    hasEmail = uiState.hasEmail,
                    emailInput = uiState.emailInput,
                    onEmailChange = { model.handleEvent(UserSettingsEvent.UpdateEmailInput(it)) },
                    emailError = uiState.emailError
                )

                Spacer(modifier = Modifier.height(8.dp))

                SmsCodeInput(
                    codeValue = uiState.verificationCodeInput,
                    onCodeChanged = { model.handleEvent(UserSettingsEvent.UpdateVerificationCodeInput(it)) },
                    onSendCode = { model.handleEvent(UserSettingsEvent.SendPasswordVerificationCode) },
                    sendEnabled = uiState.countdown == 0 && !uiState.isSendingCode &&
                            ((uiState.hasEmail && uiState.userEmail.isNotBlank()) ||
                                    (!uiState.hasEmail && uiState.emailInput.isNotBlank() && uiState.emailError == null)),
                    isSending = uiState.isSendingCode,
                    countdown = uiState.countdown
                )

                // weight(1f) takes the remaining column height, pushing the save button to the
                // bottom. Save is enabled only when not loading, the password and code are
                // non-blank, pwdError is null, and either an email is bound or a non-blank typed
                // email has no emailError.
                Spacer(Modifier.weight(1f))
                // 确认按钮
                SiyaButton(
                    text = stringIntl(AppResources.string.button_save),
                    onClick = { model.handleEvent(UserSettingsEvent.SetLoginPassword) },
                    modifier = Modifier.fillMaxWidth(),
                    config = SiyaButtonConfig(
                        enabled = !uiState.isLoading &&
                                uiState.passwordInput.isNotBlank() &&
                                uiState.verificationCodeInput.isNotBlank() &&
                                uiState.pwdError == null &&
                                (uiState.hasEmail || (uiState.emailInput.isNotBlank() && uiState.emailError == null)),
                        size = ComponentSize.Large,
                        style = ComponentStyle.Default
                    )
                )

                // Keeps a gap between the save button and the bottom edge.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Emits the identity-verification heading and then either the bound email or an email input with a
 * hint line. It emits into the caller's Column, so these pieces stack vertically with the rest of
 * the screen.
 */
@Composable
private fun IdentificationVerify(
    userEmail: String,
    hasEmail: Boolean,
    emailInput: String,
    onEmailChange: (String) -> Unit,
    emailError: String?
) {
    SiyaText(
        text = stringIntl(AppResources.string.settings_identity_verification),
        config = SiyaTextConfig(
            style = SiyaTheme.typography.titleMedium,
            color = SiyaTheme.colors.onSurface,
            fontWeight = FontWeight.Medium
        )
    )
    Spacer(modifier = Modifier.height(8.dp))
    // Only one branch shows at a time, so a user with a bound email never sees an input field
    // here.
    if (hasEmail) {
        SiyaText(
            text = userEmail,
            modifier = Modifier.height(40.dp),
            config = SiyaTextConfig(
                style = SiyaTheme.typography.bodyMedium,
                color = SiyaTheme.colors.onSurfaceVariant,
                textAlign = TextAlign.Justify
            )
        )
    } else {
        SiyaTextField(
            value = emailInput,
            onValueChange = onEmailChange,
            modifier = Modifier.fillMaxWidth(),
            config = SiyaTextFieldConfig(
                singleLine = true,
                placeholder = stringIntl(AppResources.string.email_input_placeholder)
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        // While emailError is null, the bind warning shows in onSurface at 60% alpha; any non-null
        // error replaces that text and switches to the error color.
        SiyaText(
            text = emailError
                ?: stringIntl(AppResources.string.settings_email_bind_warning),
            config = SiyaTextConfig(
                style = SiyaTheme.typography.bodySmall,
                color = if (emailError != null) SiyaTheme.colors.error else SiyaTheme.colors.onSurface.copy(
                    alpha = 0.6f
                )
            )
        )
    }
}


// region 用户名展示区域
@Composable
private fun TipAndUsername(username: String) {

    // Description line drawn in onSurface at 38% alpha so it reads as secondary to the username
    // below.
    SiyaText(
        text = stringIntl(AppResources.string.settings_password_setup_description),
        config = SiyaTextConfig(
            style = SiyaTheme.typography.bodySmall,
            color = SiyaTheme.colors.onSurface.copy(
                alpha = 0.38f,
            )
        )
    )

    Spacer(modifier = Modifier.height(30.dp))

    // The username is passed as a format argument to the string resource rather than shown on its
    // own.
    SiyaText(
        text = stringIntl(AppResources.string.settings_my_username, username),
        config = SiyaTextConfig(
            style = SiyaTheme.typography.titleMedium,
            color = SiyaTheme.colors.onSurface,
            fontWeight = FontWeight.SemiBold
        )
    )
}
// endregion

// region 新密码输入区域
@Composable
private fun PasswordInput(passwordValue: String, onPasswordChanged: (String) -> Unit, errorTip: String?) {
    // The section heading reuses the same string resource as the top bar title.
    SiyaText(
        text = stringIntl(AppResources.string.settings_password_setup_title),
        config = SiyaTextConfig(
            style = SiyaTheme.typography.titleMedium,
            color = SiyaTheme.colors.onSurface,
            fontWeight = FontWeight.Medium
        )
    )
    Spacer(modifier = Modifier.height(8.dp))
    // The hint and error line for this field comes from errorTip below, not from the field itself.
    SiyaPasswordField(
        value = passwordValue,
        onValueChange = onPasswordChanged,
        modifier = Modifier.fillMaxWidth(),
        placeholder = stringIntl(AppResources.string.settings_password_placeholder),
    )
    Spacer(modifier = Modifier.height(8.dp))
    // The text falls back to the requirement description only when errorTip is null, while the
    // color is chosen separately by isNotNullOrBlank on errorTip.
    SiyaText(
        text = errorTip ?: stringIntl(AppResources.string.settings_password_requirement),
        config = SiyaTextConfig(
            style = SiyaTheme.typography.bodySmall,
            color = if (errorTip.isNotNullOrBlank()) SiyaTheme.colors.error else SiyaTheme.colors.onSurfaceVariant
        )
    )
}
// endregion

// region 验证码输入区域

@Composable
private fun SmsCodeInput(
    codeValue: String,
    onCodeChanged: (String) -> Unit,
    onSendCode: () -> Unit,
    sendEnabled: Boolean,
    isSending: Boolean,
    countdown: Int
) {
    // The code field and the send button each take half the row width through weight(1f),
    // separated by a fixed 20dp gap.
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SiyaTextField(
            value = codeValue,
            onValueChange = onCodeChanged,
            modifier = Modifier.weight(1f),
            config = SiyaTextFieldConfig(
                singleLine = true,
                placeholder = stringIntl(AppResources.string.settings_verification_code_placeholder)
            )
        )

        Spacer(modifier = Modifier.width(20.dp))

        // While countdown is above 0 the label shows the remaining seconds, so 45 shows "45s"; at
        // 0 it shows the get-code text. loading follows isSending, and enabled comes from the
        // caller.
        SiyaButton(
            text = if(countdown>0) "${countdown}s" else stringIntl(AppResources.string.settings_get_verification_code),
            onClick = onSendCode,
            modifier = Modifier.weight(1f),
            config = SiyaButtonConfig(
                enabled = sendEnabled,
                size = ComponentSize.Large,
                style = ComponentStyle.Outlined,
                loading = isSending
            )
        )
    }
}
// endregion
