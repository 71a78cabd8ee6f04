/*
 * Renders the username setup screen and wires it to UsernameSetupViewModel. State flows one way:
 * the view model's state is collected here and passed down to the private section composables,
 * which hold no state of their own. User input and the continue tap go back only through
 * viewModel.onEvent as UsernameSetupEvent values. One-shot effects from viewModel.effect are
 * collected separately and, for NavigateToHome, call onSetupComplete. While isSaving is true, the
 * field is disabled, the button shows loading, and a translucent overlay with a spinner is drawn
 * over the content.
 */
package com.landalix.features.user.ui.username

import androidx.compose.foundation.background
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.components.textfield.SiyaTextField
import com.landalix.core.ui.components.textfield.SiyaTextFieldConfig
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

/**
 * Screen where the user picks a username before continuing.
 */
@Composable
fun UsernameSetupScreen(
    onSetupComplete: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: UsernameSetupViewModel = hiltViewModel()
) {
    // collectAsState turns the state flow into Compose state, so each new emission recomposes this
    // screen and every section that reads it.
    val state by viewModel.state.collectAsState()
    
    // With the key Unit, the collector starts once when the screen enters composition and is
    // cancelled when it leaves. It is not restarted on recomposition, so effects are never
    // collected by two coroutines at once.
    LaunchedEffect(Unit) {
        // collect suspends for the whole life of the effect and handles effects one at a time, in
        // the order they are emitted.
        viewModel.effect.collect { effect ->
            when (effect) {
                is UsernameSetupEffect.NavigateToHome -> {
                    // Navigation is left to the caller; this screen only reports that setup
                    // finished.
                    onSetupComplete()
                }
            }
        }
    }
    
    // Box stacks its children, so the loading overlay declared after the Column is drawn on top of
    // it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(SiyaTheme.colors.background)
    ) {
        // fillMaxSize comes before verticalScroll, so the scroll viewport fills the screen while
        // the content inside is measured with unbounded height. The horizontal padding is applied
        // inside the scrolled content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed spacers set the vertical rhythm: 80 + 48 + 32 + 48 + 32 = 240dp of spacing
            // around the four sections.
            Spacer(modifier = Modifier.height(80.dp))
            
            // Welcome header
            WelcomeSection()
            
            Spacer(modifier = Modifier.height(48.dp))
            
            // Username input section
            UsernameInputSection(
                state = state,
                onUsernameChange = { viewModel.onEvent(UsernameSetupEvent.UpdateUsername(it)) }
            )
            
            Spacer(modifier = Modifier.height(32.dp))
            
            // Guidelines section
            GuidelineSection()
            
            Spacer(modifier = Modifier.height(48.dp))
            
            // Continue button
            ContinueButton(
                state = state,
                onClick = { viewModel.onEvent(UsernameSetupEvent.SaveAndContinue) }
            )
            
            Spacer(modifier = Modifier.height(32.dp))
        }
        
        // Loading overlay
        if (state.isSaving) {
            // The overlay is 70% opaque background colour filling the whole Box. Editing and
            // resubmitting are stopped by the field and button reading isSaving themselves.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(SiyaTheme.colors.background.copy(alpha = 0.7f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    color = SiyaTheme.colors.primary
                )
            }
        }
    }
}

/**
 * Static header with an emoji, a title and a subtitle. It takes no parameters and reads no state.
 */
@Composable
private fun WelcomeSection() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Welcome emoji
        Text(
            text = "👋",
            style = SiyaTheme.typography.displayLarge,
            fontSize = 64.sp
        )
        
        Spacer(modifier = Modifier.height(24.dp))
        
        // Welcome title
        Text(
            text = stringIntl(R.string.user_username_setup_welcome_title),
            textAlign = TextAlign.Center,
            color = SiyaTheme.colors.onBackground,
            style = SiyaTheme.typography.headlineLarge.copy(
                fontWeight = FontWeight.Bold
            )
        )
        
        Spacer(modifier = Modifier.height(12.dp))
        
        // Welcome subtitle
        Text(
            text = stringIntl(R.string.user_username_setup_welcome_subtitle),
            textAlign = TextAlign.Center,
            color = SiyaTheme.colors.onBackground.copy(alpha = 0.7f),
            style = SiyaTheme.typography.bodyLarge
        )
    }
}

/**
 * Shows the text field plus a status row. The field shows an error exactly when usernameError is
 * non-null and is disabled while saving; every keystroke is forwarded unchanged to
 * onUsernameChange.
 */
@Composable
private fun UsernameInputSection(
    state: UsernameSetupState,
    onUsernameChange: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // Username input field
        SiyaTextField(
            value = state.username,
            onValueChange = onUsernameChange,
            config = SiyaTextFieldConfig(
                label = stringIntl(R.string.user_username_label),
                placeholder = stringIntl(R.string.user_username_placeholder),
                errorMessage = state.usernameError,
                isError = state.usernameError != null,
                enabled = !state.isSaving,
                singleLine = true,
                leadingIcon = Icons.Default.Person
            )
        )
        
        Spacer(modifier = Modifier.height(8.dp))
        
        // Validation status and character count
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Validation indicator
            when {
                // Branch order sets priority: if both isCheckingUsername and isUsernameValidated
                // are true, the spinner wins and "available" is not shown.
                state.isCheckingUsername -> {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(16.dp),
                            strokeWidth = 2.dp,
                            color = SiyaTheme.colors.primary
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = stringIntl(R.string.user_username_checking),
                            style = SiyaTheme.typography.bodySmall,
                            color = SiyaTheme.colors.onBackground.copy(alpha = 0.6f)
                        )
                    }
                }
                // The available indicator needs both a finished validation and no error. A
                // validated name that carries an error falls through to the else branch and shows
                // nothing.
                state.isUsernameValidated && state.usernameError == null -> {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = SiyaTheme.colors.success
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = stringIntl(R.string.user_username_available),
                            style = SiyaTheme.typography.bodySmall,
                            color = SiyaTheme.colors.success
                        )
                    }
                }
                else -> {
                    // This 1dp spacer keeps the Row at two children, so SpaceBetween still pushes
                    // the character count to the right edge; with a single child it would sit at
                    // the start. The count uses username.length against a fixed 20 and only
                    // colours, never limits, the input. For example, 20 characters shows "20/20"
                    // in the muted colour, while 21 shows "21/20" in the error colour.
                    Spacer(modifier = Modifier.width(1.dp))
                }
            }
            
            // Character count
            Text(
                text = "${state.username.length}/20",
                style = SiyaTheme.typography.bodySmall,
                color = if (state.username.length > 20) SiyaTheme.colors.error else SiyaTheme.colors.onBackground.copy(alpha = 0.4f)
            )
        }
    }
}

/**
 * Lists three fixed guideline strings under a title. Each GuidelineItem adds 4dp padding above and
 * below itself.
 */
@Composable
private fun GuidelineSection() {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringIntl(R.string.user_username_setup_guidelines_title),
            style = SiyaTheme.typography.titleSmall.copy(
                fontWeight = FontWeight.SemiBold
            ),
            color = SiyaTheme.colors.onBackground
        )
        
        Spacer(modifier = Modifier.height(12.dp))
        
        GuidelineItem(
            text = stringIntl(R.string.user_username_setup_guideline_1)
        )
        
        GuidelineItem(
            text = stringIntl(R.string.user_username_setup_guideline_2)
        )
        
        GuidelineItem(
            text = stringIntl(R.string.user_username_setup_guideline_3)
        )
    }
}

/**
 * Top alignment keeps the bullet level with the first line when a long guideline wraps onto
 * several lines.
 */
@Composable
private fun GuidelineItem(
    text: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "•",
            style = SiyaTheme.typography.bodyMedium,
            color = SiyaTheme.colors.primary,
            modifier = Modifier.padding(end = 8.dp)
        )
        
        // The text is measured after the bullet and its 8dp end padding, so it wraps within the
        // remaining width.
        Text(
            text = text,
            style = SiyaTheme.typography.bodyMedium,
            color = SiyaTheme.colors.onBackground.copy(alpha = 0.7f)
        )
    }
}

/**
 * The button is enabled only when canContinue is true and no save is running. For example,
 * canContinue = true with isSaving = true gives a disabled button in the loading state, so
 * SaveAndContinue cannot be sent twice during one save.
 */
@Composable
private fun ContinueButton(
    state: UsernameSetupState,
    onClick: () -> Unit
) {
    SiyaButton(
        text = stringIntl(R.string.user_username_setup_continue),
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        config = SiyaButtonConfig(
            enabled = state.canContinue && !state.isSaving,
            loading = state.isSaving,
            size = ComponentSize.Large,
            style = ComponentStyle.Default
        )
    )
}
