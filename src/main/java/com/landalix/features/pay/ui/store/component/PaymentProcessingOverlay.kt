/*
 * Draws a blocking progress scrim from a PaymentProcessingState. Visibility gates everything. The
 * state's currentStep feeds two private helpers: one decides whether a spinner shows and the other
 * picks the step's text. An optional error line goes beneath them. Nothing here changes the state;
 * it only reflects it, so hiding the overlay or moving to the next step is up to whoever owns the
 * state.
 */
package com.landalix.features.pay.ui.store.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R
import com.landalix.core.ui.components.progress.SiyaCircularProgressIndicator
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

/**
 * Full-screen scrim over the store while a payment runs: a spinner, the current step and, when there is one, the
 * error message. It swallows taps so nothing underneath can start a second payment.
 */
@Composable
fun PaymentProcessingOverlay(state: PaymentProcessingState, modifier: Modifier = Modifier) {
    // Returning early leaves no scrim and no tap catcher behind, so the screen below becomes
    // usable again as soon as isVisible turns false.
    if (!state.isVisible) return
    // The clickable has no indication and uses a remembered interaction source, so it consumes
    // every tap on the scrim without drawing a ripple; the 0.6 alpha black keeps the store faintly
    // visible underneath.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
            PaymentStatusIndicator(state.currentStep)
            PaymentStepIndicator(state.currentStep)
            state.errorMessage?.let {
                // The error text uses the theme's error color and 24dp side padding so long
                // messages wrap inside the screen edges.
                SiyaText(text = it, config = SiyaTextConfig(color = SiyaTheme.colors.error), modifier = Modifier.padding(horizontal = 24.dp))
            }
        }
    }
}

@Composable
private fun PaymentStatusIndicator(step: PaymentStep) {
    // COMPLETED and FAILED are the end states, so they drop the spinner and keep only their text.
    if (step != PaymentStep.COMPLETED && step != PaymentStep.FAILED) {
        SiyaCircularProgressIndicator()
    }
}

@Composable
private fun PaymentStepIndicator(step: PaymentStep) {
    // The when is an expression with no else branch, so a new PaymentStep constant will not
    // compile until it gets a text here. CREATING_ORDER and PROCESSING_PAYMENT share one message.
    val text = when (step) {
        PaymentStep.CREATING_ORDER, PaymentStep.PROCESSING_PAYMENT -> stringIntl(R.string.payment_processing)
        PaymentStep.VERIFYING -> stringIntl(R.string.payment_verify_pending)
        PaymentStep.COMPLETED -> stringIntl(R.string.payment_success)
        PaymentStep.FAILED -> stringIntl(R.string.payment_failed)
    }
    SiyaText(text = text, config = SiyaTextConfig(color = Color.White))
}
