/*
 * Builds the sign-in screen from stateless composables driven by one LoginViewModel. LoginScreen
 * collects the view model's state flow and passes plain values down, and most user input comes
 * back as LoginEvent objects sent through viewModel.onEvent; terms links are the exception and go
 * straight to onUserProtocolClick. state.loginMode chooses between an email-plus-code form and a
 * username-plus-password form. Google and Facebook sign-in run through injected manager objects,
 * and their result callbacks become further events. Navigation comes from the view model's effect
 * flow, collected once for the screen's lifetime, not from state.
 */
package com.landalix.features.auth.ui.login

import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.landalix.core.common.api.config.DocumentLinks
import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.components.card.SiyaCard
import com.landalix.core.ui.components.card.SiyaCardConfig
import com.landalix.core.ui.components.checkbox.SiyaCheckbox
import com.landalix.core.ui.components.textfield.SiyaPasswordField
import com.landalix.core.ui.components.textfield.SiyaTextField
import com.landalix.core.ui.components.textfield.SiyaTextFieldConfig
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.foundation.SiyaHapticType
import com.landalix.core.ui.foundation.rememberSiyaHapticManager
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.auth.ui.thirdparty.FacebookSignInManager
import com.landalix.features.auth.ui.thirdparty.FacebookSignInResult
import com.landalix.features.auth.ui.thirdparty.GoogleSignInManager
import com.landalix.features.auth.ui.thirdparty.GoogleSignInResult
import java.util.Locale

/**
 * Modal card with a single button that sends ConfirmRecovery through the caller. The dialog has no
 * visibility state of its own, so the caller opens and closes it by composing it or not.
 */
@Composable
private fun AccountRecoveryDialog(
    isRecovering: Boolean,
    canRecover: Boolean,
    onDismiss: () -> Unit,
    onConfirmRecovery: () -> Unit,
) {
    // Dialog calls onDismissRequest on back press or a tap outside, but it does not remove itself,
    // so onDismiss has to lead to the caller's flag being cleared.
    Dialog(onDismissRequest = onDismiss) {
        SiyaCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            config = SiyaCardConfig(),
        ) {
            // Enabled needs canRecover and no recovery in progress, so a second tap while a
            // request runs is blocked. The label reuses the get-verification-code string.
            SiyaButton(
                text = stringResource(R.string.settings_get_verification_code),
                onClick = onConfirmRecovery,
                config = SiyaButtonConfig(
                    enabled = canRecover && !isRecovering,
                    loading = isRecovering,
                ),
            )
        }
    }
}

/**
 * Full-width large button for the main sign-in action. Enabled is combined with !loading, so
 * enabled=true and loading=true give a disabled button that shows progress, which blocks a second
 * submit while one is in flight.
 */
@Composable
private fun LoginButton(
    enabled: Boolean,
    loading: Boolean,
    onClick: () -> Unit,
) {
    // The 16dp horizontal padding matches the form columns, so the button lines up with the input
    // fields above it.
    Box(modifier =  Modifier.padding(horizontal = 16.dp), contentAlignment = Alignment.TopStart) {
        SiyaButton(
            text = stringResource(R.string.signup_or_signin_text),
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            config = SiyaButtonConfig(
                enabled = enabled && !loading,
                size = ComponentSize.Large,
                style = ComponentStyle.Default,
                loading = loading,
            ),
        )
    }
}

/**
 * Two equal-width text tabs that pick the login mode. Each tap gives light haptic feedback and
 * reports that tab's mode even when it is already selected, so the receiver sees repeated
 * identical modes.
 */
@Composable
private fun LoginModeToggle(
    mode: LoginMode,
    onModeChanged: (LoginMode) -> Unit,
) {
    val haptic = rememberSiyaHapticManager()
    // Any mode other than EMAIL_VERIFICATION counts as the password tab for highlighting, so the
    // two tabs can never both be highlighted.
    val isEmailMode = mode == LoginMode.EMAIL_VERIFICATION

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Email tab
        Box(
            modifier = Modifier
                .weight(1f)
                .clickable {
                    // The haptic runs before the callback on every tap, including a tap on the tab
                    // that is already active.
                    haptic.perform(SiyaHapticType.Light)
                    onModeChanged(LoginMode.EMAIL_VERIFICATION)
                },
            contentAlignment = Alignment.Center,
        ) {
            // The selected tab differs only in colour and a SemiBold copy of the same titleMedium
            // style, so both tabs keep the same size when switching.
            Text(
                text = stringResource(R.string.email_text),
                color = if (isEmailMode) SiyaTheme.colors.primary else SiyaTheme.colors.onBackground,
                style = if (isEmailMode) SiyaTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold) else SiyaTheme.typography.titleMedium,
            )
        }

        // Password tab
        Box(
            modifier = Modifier
                .weight(1f)
                .clickable {
                    haptic.perform(SiyaHapticType.Light)
                    onModeChanged(LoginMode.USERNAME_PASSWORD)
                },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.account_pwd_text),
                color = if (!isEmailMode) SiyaTheme.colors.primary else SiyaTheme.colors.onBackground,
                style = if (!isEmailMode) SiyaTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold) else SiyaTheme.typography.titleMedium,
            )
        }
    }
}

/**
 * Email field above a code field with a send-code button beside it. Edits and the send request all
 * go out as LoginEvents, and the form keeps no state of its own. Error display depends only on
 * emailError being non-null.
 */
@Composable
private fun EmailVerificationForm(
    email: String,
    emailValid: Boolean,
    emailError: String?,
    onEvent: (LoginEvent) -> Unit,
    verificationCode: String,
    countdown: Int,
    canSendCode: Boolean,
    isSendingCode: Boolean,
    hasToken: Boolean = false,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.email_text),
            style = SiyaTheme.typography.titleMedium,
            color = SiyaTheme.colors.primary,
        )
        // enabled is !hasToken, so once the caller reports a non-blank verification token the
        // email address can no longer be edited.
        SiyaTextField(
            value = email,
            onValueChange = { onEvent(LoginEvent.EmailChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            config = SiyaTextFieldConfig(
                enabled =  !hasToken,
                singleLine = true,
                placeholder = stringResource(R.string.email_input_placeholder),
                keyboardType = KeyboardType.Email,
                isError = emailError != null,
            ),
        )
        // The 4dp gap and message are added only when emailError is non-null. The same check sets
        // isError on the field above, so the error outline and the text appear together.
        emailError?.let { error ->
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = error,
                modifier = Modifier.padding(start = 4.dp),
                color = SiyaTheme.colors.error,
                style = SiyaTheme.typography.bodySmall,
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Code
        Text(
            text = stringResource(R.string.settings_verification_code_label),
            style = SiyaTheme.typography.titleMedium,
            color = SiyaTheme.colors.primary,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The code field and the button each have weight 1, so they split the row width left
            // after the 20dp spacer. maxLength 6 is passed to the field config.
            SiyaTextField(
                value = verificationCode,
                onValueChange = { onEvent(LoginEvent.VerificationCodeChanged(it)) },
                modifier = Modifier.weight(1f),
                config = SiyaTextFieldConfig(
                    singleLine = true,
                    maxLength = 6,
                    placeholder = stringResource(R.string.settings_verification_code_placeholder),
                    keyboardType = KeyboardType.Number,
                ),
            )

            Spacer(modifier = Modifier.width(20.dp))
            // A positive countdown shows the remaining seconds, so countdown 42 gives "42s". At 0
            // or below, the get-code label comes back. The countdown value comes from the caller;
            // this only displays it.
            val countdownText = if (countdown > 0) "${countdown}s" else stringResource(R.string.settings_get_verification_code)
            // Enabled needs canSendCode and no send in progress, so a running send blocks repeats
            // whatever canSendCode says.
            SiyaButton(
                text = countdownText,
                onClick = { onEvent(LoginEvent.SendVerificationCode) },
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp),
                config = SiyaButtonConfig(
                    enabled = canSendCode && !isSendingCode,
                    size = ComponentSize.Medium,
                    style = ComponentStyle.Outlined,
                    loading = isSendingCode,
                ),
            )
        }
    }
}

/**
 * Stateless username and password inputs. Each keystroke becomes a UsernameChanged or
 * PasswordChanged event, and the displayed values come back through state. Unlike the email form,
 * these fields have no error display and are never disabled.
 */
@Composable
private fun UsernamePasswordForm(
    username: String,
    password: String,
    onEvent: (LoginEvent) -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.username_text),
            style = SiyaTheme.typography.titleMedium,
            color = SiyaTheme.colors.primary,
            )
        SiyaTextField(
            value = username,
            onValueChange = { onEvent(LoginEvent.UsernameChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            config = SiyaTextFieldConfig(
                singleLine = true,
                placeholder = stringResource(R.string.username_text),
            ),
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.settings_password_label),
            style = SiyaTheme.typography.titleMedium, color = SiyaTheme.colors.primary,
        )
        SiyaPasswordField(
            value = password,
            onValueChange = { onEvent(LoginEvent.PasswordChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(R.string.settings_password_placeholder),
        )
    }
}

/**
 * Checkbox followed by one text block with two clickable spans for the terms and privacy
 * documents. Toggling the checkbox only reports the new value, so accepted must be fed back before
 * the box changes.
 */
@Composable
private fun TermsAgreementRow(
    accepted: Boolean,
    onAcceptedChanged: (Boolean) -> Unit,
    onLinkClick: (String) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp, alignment = Alignment.CenterHorizontally)
    ) {
        SiyaCheckbox(checked = accepted, onCheckedChange = onAcceptedChanged)
        // Only the language code of the default locale is used (for example "en" for en_US), so
        // regional variants share one document URL. It is read again on every recomposition.
        val locale = Locale.getDefault().language
        val termsUrl = DocumentLinks.getTermsOfServiceUrl(locale)
        val privacyUrl = DocumentLinks.getPrivacyPolicyUrl(locale)
        // The sentence is built from four string resources in a fixed order: lead-in, terms link,
        // joining word, privacy link. Each translation has to read correctly in that order.
        val annotatedString = buildAnnotatedString {
            append(stringResource(R.string.signin_agreement_first_half))
            // withLink styles and links only the text appended inside its block. The tag labels
            // the span, while linkInteractionListener does the work by calling onLinkClick with
            // the URL worked out above.
            withLink(
                LinkAnnotation.Clickable(
                    tag = "terms_of_service",
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            color = SiyaTheme.colors.link,
                            textDecoration = TextDecoration.None
                        )
                    ),
                    linkInteractionListener = {
                        onLinkClick(termsUrl)
                    },
                ),
            ) {
                append(stringResource(R.string.signin_agreement_terms))
            }
            // The joining text sits outside both withLink blocks, so it is plain and not
            // clickable.
            append(stringResource(R.string.signin_agreement_and))
            withLink(
                LinkAnnotation.Clickable(
                    tag = "privacy_policy",
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            color = SiyaTheme.colors.link,
                            textDecoration = TextDecoration.None
                        )
                    ),
                    linkInteractionListener = {
                        onLinkClick(privacyUrl)
                    },
                ),
            ) {
                append(stringResource(R.string.signin_agreement_privacy))
            }
        }
        Text(
            text = annotatedString,
            style = SiyaTheme.typography.bodySmall,
        )
    }
}

/**
 * Centred row of round 44dp buttons for Google and Facebook, 32dp apart. When googleEnabled is
 * false the Google button is not composed at all, and the Facebook button stays centred alone.
 * While a provider is loading, its button ignores taps and shows a spinner instead of the logo.
 * Each accepted tap gives heavy haptic feedback before the handler runs.
 */
@Composable
private fun ThirdPartyLoginButtons(
    googleLoading: Boolean,
    facebookLoading: Boolean,
    googleEnabled: Boolean,
    onGoogleClick: () -> Unit,
    onFacebookClick: () -> Unit,
) {
    val haptic = rememberSiyaHapticManager()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement =  Arrangement.spacedBy(32.dp, alignment = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top,
    ) {
        // Google button
        if (googleEnabled) {
            // background comes before clickable in the modifier chain, so the circle is drawn
            // first and the whole 44dp box is the touch target.
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .background(
                        SiyaTheme.colors.onSurface,
                        CircleShape
                    )
                    .clickable(enabled = !googleLoading) {
                        haptic.perform(SiyaHapticType.Heavy)
                        onGoogleClick()
                    },
                contentAlignment = Alignment.Center,
            ) {
                if (googleLoading) {
                    // The 24dp spinner replaces the 44dp logo inside the same fixed-size box, so
                    // the row layout does not shift while loading.
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        strokeWidth = 2.dp,
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.ic_google_logo_44),
                        contentDescription = "Google Login",
                        modifier = Modifier.size(44.dp),
                    )
                }
            }
        }

        // Facebook button
        Box(
            modifier = Modifier
                .size(44.dp)
                .background(
                    SiyaTheme.colors.onSurface,
                    CircleShape
                )
                .clickable(enabled = !facebookLoading) {
                    haptic.perform(SiyaHapticType.Heavy)
                    onFacebookClick()
                },
            contentAlignment = Alignment.Center,
        ) {
            if (facebookLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    strokeWidth = 2.dp,
                    color = Color(0xFF1877F2),
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.ic_facebook_logo),
                    contentDescription = "Facebook Login",
                    modifier = Modifier.size(44.dp),
                )
            }
        }
    }
}

/**
 * Header row with a logo image, a 12dp gap and a wordmark text, centred horizontally. The trailing
 * 16dp spacer counts as part of the centred content, so the visible image and text sit 8dp left of
 * true centre.
 */
@Composable
private fun SiyaBrandHeader() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.siya_rectangle),
            contentDescription = null,
            modifier = Modifier.width(84.5.dp).height(48.5.dp),
        )
        Spacer(Modifier.width(12.dp))
        // The Box height of 37dp matches the 37sp line height at default font scale, so the
        // wordmark takes one line-height box.
        Box(modifier = Modifier.height(37.dp), contentAlignment = Alignment.TopStart) {
            val baseStyle = TextStyle(
                fontFamily = FontFamily.Default,
                fontSize = 32.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing =  0.sp,
                lineHeight =  37.sp
            )
            // An alpha just below 1 makes the text render in its own offscreen layer. Because of
            // that, the SrcIn blend below only sees the glyph pixels and not the images behind
            // them; without the layer, the blend would act on the background too.
            Text(
                text = "SIYA",
                modifier = Modifier
                    .graphicsLayer(alpha = 0.99f)
                    .drawWithCache {
                        // Vertical fade applied to the text pixels only
                        val overlay = Brush.linearGradient(
                            colors = listOf(
                                Color.White,
                                Color.White.copy(alpha = 0.33f),
                                Color.White.copy(alpha = 0f),
                            ),
                            start = Offset.Zero,
                            end = Offset(0f, size.height),
                        )
                        // The gradient is created in drawWithCache and reused until the size
                        // changes. Its three evenly spaced stops make the text opaque at the top,
                        // about one third opaque halfway down, and transparent at the bottom.
                        onDrawWithContent {
                            drawContent()
                            // drawContent draws the glyphs first, then SrcIn keeps the gradient
                            // only where glyphs already exist. Reversing the two calls would leave
                            // nothing for the blend to keep.
                            drawRect(brush = overlay, blendMode = BlendMode.SrcIn)
                        }
                    },
                style = baseStyle,
            )
        }
        Spacer(Modifier.width(16.dp))
    }
}

/**
 * Wires the view model, the two sign-in managers and navigation together. onLoginSuccess and
 * onUserProtocolClick are the only ways out: the first runs on NavigateToHome, the second on
 * NavigateToWebView or a tapped terms link. The view model defaults to hiltViewModel(), while both
 * managers must be passed in.
 */
@Composable
fun LoginScreen(
    onLoginSuccess: () -> Unit,
    onUserProtocolClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LoginViewModel = hiltViewModel(),
    googleSignInManager: GoogleSignInManager,
    facebookSignInManager: FacebookSignInManager,
) {
    // Each state emission recomposes from this single snapshot, so every child reads a consistent
    // set of values.
    val state by viewModel.state.collectAsState()
    // Precondition: the context must be a ComponentActivity, or the cast throws
    // ClassCastException. The activity is what the Facebook manager's signIn receives.
    val activity = LocalContext.current as ComponentActivity
    // Kept as local remembered state starting at true, not in the view model, so it returns to
    // true whenever the screen re-enters composition.
    var googleEnabled by remember { mutableStateOf(true) }
    // Resolved here because stringResource is composable and cannot be called from inside the
    // Google sign-in callback below.
    val googleErrorText = stringResource(R.string.error_google_token_failed)
    val coroutineScope = rememberCoroutineScope()
    // rememberLauncherForActivityResult has to be called during composition. The raw result data
    // goes to googleSignInManager.handleSignInResult, and the launcher itself is passed to signIn
    // in the Google click handler.
    val googleSignInLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        googleSignInManager.handleSignInResult(result.data)
    }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. Each effect maps to exactly one caller callback.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is LoginEffect.NavigateToHome -> onLoginSuccess()
                is LoginEffect.NavigateToWebView -> onUserProtocolClick(effect.url)
            }
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(SiyaTheme.colors.background),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first so everything after it in the Box sits on top. FillWidth scales the image to
        // the screen width, so the image may not match the screen's height.
        Image(
            painter = painterResource(R.drawable.bg_login),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth,
        )

        // Recovery dialog

        if (state.showRecoveryDialog) {
            // Composed only while state.showRecoveryDialog is true. Dismiss and confirm both go to
            // the view model, which has to clear that flag for the dialog to close.
            AccountRecoveryDialog(
                isRecovering = state.isRecovering,
                canRecover = state.canAttemptRecover,
                onDismiss = { viewModel.onEvent(LoginEvent.DismissRecoveryDialog) },
                onConfirmRecovery = { viewModel.onEvent(LoginEvent.ConfirmRecovery) },
            )
        }

        // Main content
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(modifier = Modifier.height(60.dp))

            SiyaBrandHeader()

            Spacer(modifier = Modifier.height(40.dp))

            // A Box is as tall as its tallest child, so the two full-width images and the content
            // column overlap, and the card's height comes from whichever is tallest.
            Box(modifier = Modifier.fillMaxWidth()) {
                // Card background
                Image(
                    painter = painterResource(R.drawable.bg_default_rect_login),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )

                // This overlay image follows loginMode, so switching tabs also swaps the artwork
                // behind the form.
                Image(
                    painter = painterResource(
                        if (state.loginMode == LoginMode.EMAIL_VERIFICATION)
                            R.drawable.bg_email_login
                        else
                            R.drawable.bg_password_login
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The tab row only reports the new mode. The highlighted tab changes only
                    // after the view model updates state.loginMode.
                    LoginModeToggle(mode = state.loginMode) { newMode ->
                        viewModel.onEvent(LoginEvent.LoginModeChanged(newMode))
                    }

                    Spacer(modifier = Modifier.height(32.dp))

                    // Email/password form
                    when (state.loginMode) {
                        LoginMode.EMAIL_VERIFICATION -> {
                            // hasToken is true for any non-blank verificationToken, while an empty
                            // or whitespace-only token leaves the email field editable.
                            EmailVerificationForm(
                                email = state.email,
                                emailValid = state.isEmailValid,
                                emailError = state.emailError,
                                onEvent = viewModel::onEvent,
                                verificationCode = state.verificationCode,
                                countdown = state.countdown,
                                canSendCode = state.canSendCode,
                                isSendingCode = state.isSendingCode,
                                hasToken = !state.verificationToken.isBlank(),
                            )
                        }
                        LoginMode.USERNAME_PASSWORD -> {
                            UsernamePasswordForm(
                                username = state.username,
                                password = state.password,
                                onEvent = viewModel::onEvent,
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(40.dp))

                    // Login button
                    LoginButton(
                        enabled = state.canAttemptLogin,
                        loading = state.isLoading,
                        onClick = {
                            when (state.loginMode) {
                                // The mode is read when the button is tapped, through the state
                                // delegate, so the event sent matches the form that is currently
                                // shown.
                                LoginMode.EMAIL_VERIFICATION ->
                                    viewModel.onEvent(LoginEvent.LoginWithEmail)
                                LoginMode.USERNAME_PASSWORD ->
                                    viewModel.onEvent(LoginEvent.LoginWithPassword)
                            }
                        },
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // Tip under button
                    Text(
                        text = stringResource(R.string.signin_tip),
                        color = SiyaTheme.colors.onSurfaceVariant,
                        style = SiyaTheme.typography.bodySmall,
                    )

                    Spacer(modifier = Modifier.height(24.dp))
                }
            }

            Spacer(modifier = Modifier.weight(1f))

            // Other sign-in ways
            Text(
                text = stringResource(R.string.other_signin_way),
                color = SiyaTheme.colors.onSurfaceVariant,
                style = SiyaTheme.typography.bodySmall,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // googleEnabled comes from local state and the two loading flags come from the view
            // model state.
            ThirdPartyLoginButtons(
                googleLoading = state.isGoogleLoading,
                facebookLoading = state.isFacebookLoading,
                googleEnabled = googleEnabled,
                onGoogleClick = {
                    googleSignInManager.signIn(googleSignInLauncher) { result ->
                        when (result) {
                            is GoogleSignInResult.Success -> {
                                // idToken is nullable on a successful account, so only a non-null
                                // token reaches the view model. A null token becomes ShowError
                                // with the localized text resolved above, and a cancellation sends
                                // nothing.
                                val token = result.account.idToken
                                if (token != null) {
                                    viewModel.onEvent(LoginEvent.LoginWithGoogle(token))
                                } else {
                                    viewModel.onEvent(
                                        LoginEvent.ShowError(
                                            googleErrorText
                                        )
                                    )
                                }
                            }
                            is GoogleSignInResult.Error -> {
                                viewModel.onEvent(LoginEvent.ShowError(result.message))
                            }
                            GoogleSignInResult.Cancelled -> {
                                // User cancelled, do nothing
                            }
                        }
                    }
                },
                onFacebookClick = {
                    // Facebook Sign-In
                    facebookSignInManager.signIn(activity) { result ->
                        when (result) {
                            is FacebookSignInResult.Success -> {
                                // Sign up with the Facebook access token and user info
                                val userInfo = result.userInfo
                                // A Facebook success is forwarded only when userInfo is present,
                                // and the access token string travels with it in the sign-up
                                // event. A success without userInfo sends no event.
                                if (userInfo != null) {
                                    viewModel.onEvent(
                                        LoginEvent.SignUpWithFacebook(
                                            accessToken = result.accessToken.token,
                                            userInfo = userInfo,
                                        ),
                                    )
                                }
                            }
                            is FacebookSignInResult.Error -> {
                                // Errors from both providers reach the view model as ShowError
                                // with the provider's own message text.
                                viewModel.onEvent(LoginEvent.ShowError(result.message))
                            }
                            FacebookSignInResult.Cancelled -> {
                                // User cancelled, do nothing
                            }
                        }
                    }
                },
            )

            // The agreement row below sends checkbox changes to the view model but hands link URLs
            // straight to onUserProtocolClick, the same callback used for NavigateToWebView
            // effects.
            Spacer(modifier = Modifier.height(20.dp))

            // Agreement row
            TermsAgreementRow(
                accepted = state.isTermsAccepted,
                onAcceptedChanged = { viewModel.onEvent(LoginEvent.TermsAcceptedChanged(it)) },
                onLinkClick = onUserProtocolClick,
            )

            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
