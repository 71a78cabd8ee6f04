/*
 * Shows the outcome of a purchase in a bottom sheet, built from a status icon, a title, a message,
 * an optional amount and action buttons. PaymentResultDialog chooses each piece by checking
 * whether result is a PaymentResult.Success or a PaymentResult.Failure. It hands the icon to
 * ResultIcon, which scales in with a spring animation when it first enters composition. The
 * sheet's dismiss request and the Done and Close buttons all call onDismiss. onRetry is reached
 * only from the Failure branch, and only when retry is allowed.
 */
package com.landalix.features.pay.ui.store.component

import androidx.compose.material3.ExperimentalMaterial3Api

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.components.dialog.DialogTextFormatter
import com.landalix.core.ui.components.dialog.SiyaBottomSheetDialog
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.theme.SiyaTheme

/**
 * 付款結果 Dialog
 *
 * 顯示購買成功或失敗的結果，提供後續操作按鈕。
 *
 * ## 使用範例
 *
 * ```kotlin
 * PaymentResultDialog(
 *     result = PaymentResult.Success(
 *         productName = "Premium Bird",
 *         amount = "NT$ 90"
 *     ),
 *     onDismiss = { },
 *     onRetry = { }
 * )
 * ```
 *
 * @param result 付款結果（成功或失敗）
 * @param onDismiss Dialog 關閉時回調
 * @param onRetry 重試購買回調（僅失敗時顯示，null 隱藏）
 * @param modifier Modifier（預設 [Modifier]）
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentResultDialog(
    result: PaymentResult,
    onDismiss: () -> Unit,
    onRetry: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // The sheet's own dismiss request uses the same onDismiss as the buttons, so callers handle a
    // single close callback. The caller's modifier is applied to the inner Column, not to the
    // sheet itself.
    SiyaBottomSheetDialog(
        onDismissRequest = onDismiss,
        content = {
            Column(
                modifier =
                    modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The vertical rhythm is 16dp top, the 80dp icon, then 24, 12, 16 (amount only)
                // and 32 before the buttons, and 16 at the bottom.
                Spacer(modifier = Modifier.height(16.dp))

                // 狀態圖示
                ResultIcon(
                    isSuccess = result is PaymentResult.Success,
                    modifier = Modifier.size(80.dp),
                )

                Spacer(modifier = Modifier.height(24.dp))

                // 標題
                SiyaText(
                    text =
                        when (result) {
                            is PaymentResult.Success -> stringResource(R.string.payment_result_success_title)
                            is PaymentResult.Failure -> stringResource(R.string.payment_result_failure_title)
                        },
                    config =
                        SiyaTextConfig(
                            style =
                                SiyaTheme.typography.titleLarge.copy(
                                    fontWeight = FontWeight.Bold,
                                ),
                            color = SiyaTheme.colors.onSurface,
                        ),
                )

                Spacer(modifier = Modifier.height(12.dp))

                // 描述
                val description =
                    when (result) {
                        is PaymentResult.Success ->
                            stringResource(
                                R.string.payment_result_success_message,
                                result.productName,
                            )
                        is PaymentResult.Failure -> result.errorMessage
                    }

                // A Success message is formatted from a string resource with productName inserted.
                // A Failure shows errorMessage verbatim, so the caller must supply text that is
                // ready to display.
                SiyaText(
                    text = description,
                    config =
                        SiyaTextConfig(
                            style = SiyaTheme.typography.bodyMedium,
                            color = DialogTextFormatter.messageColor(SiyaTheme),
                            textAlign = TextAlign.Center,
                        ),
                )

                // 金額（僅成功時顯示）
                if (result is PaymentResult.Success && result.amount.isNotEmpty()) {
                    // This spacer sits inside the if, so the gap exists only with the amount. A
                    // Success with an empty amount skips both the spacer and the box and goes
                    // straight to the 32dp gap.
                    Spacer(modifier = Modifier.height(16.dp))

                    // clip comes before background so the tinted fill follows the 12dp rounded
                    // corners. padding comes after background so the padding sits inside the
                    // tinted area.
                    Box(
                        modifier =
                            Modifier
                                .clip(RoundedCornerShape(12.dp))
                                .background(SiyaTheme.colors.primary.copy(alpha = 0.1f))
                                .padding(horizontal = 24.dp, vertical = 12.dp),
                    ) {
                        SiyaText(
                            text = result.amount,
                            config =
                                SiyaTextConfig(
                                    style =
                                        SiyaTheme.typography.headlineSmall.copy(
                                            fontWeight = FontWeight.Bold,
                                        ),
                                    color = SiyaTheme.colors.primary,
                                ),
                        )
                    }
                }

                Spacer(modifier = Modifier.height(32.dp))

                // 按鈕
                when (result) {
                    is PaymentResult.Success -> {
                        // A Success offers only a Done button wired to onDismiss. Any onRetry the
                        // caller passes is ignored in this branch.
                        SiyaButton(
                            text = stringResource(R.string.button_done),
                            onClick = onDismiss,
                            modifier = Modifier.fillMaxWidth(),
                            config =
                                SiyaButtonConfig(
                                    size = ComponentSize.Large,
                                ),
                        )
                    }
                    is PaymentResult.Failure -> {
                        // Both conditions must hold. If canRetry is false, the retry button is
                        // hidden even when a callback exists. If onRetry is null, it is hidden
                        // even when canRetry is true. In either case only Close remains.
                        if (result.canRetry && onRetry != null) {
                            SiyaButton(
                                text = stringResource(R.string.button_retry),
                                onClick = onRetry,
                                modifier = Modifier.fillMaxWidth(),
                                config =
                                    SiyaButtonConfig(
                                        size = ComponentSize.Large,
                                    ),
                            )
                            // This gap is inside the if, so it disappears together with the retry
                            // button and leaves Close directly under the 32dp spacer.
                            Spacer(modifier = Modifier.height(12.dp))
                        }

                        // Every Failure shows Close. It uses the Outlined style, so it reads as
                        // secondary next to the filled retry button.
                        SiyaButton(
                            text = stringResource(R.string.button_close),
                            onClick = onDismiss,
                            modifier = Modifier.fillMaxWidth(),
                            config =
                                SiyaButtonConfig(
                                    size = ComponentSize.Large,
                                    style = ComponentStyle.Outlined,
                                ),
                        )
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))
            }
        },
    )
}

/**
 * 結果圖示
 */
@Composable
private fun ResultIcon(
    isSuccess: Boolean,
    modifier: Modifier = Modifier,
) {
    // isVisible starts false, so the first frame draws the icon at scale 0. remember keeps the
    // value across recompositions, so the pop-in plays once each time ResultIcon enters
    // composition, not on every recomposition.
    var isVisible by remember { mutableStateOf(false) }

    // 進場動畫
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once after the first composition. Flipping the flag here gives
        // animateFloatAsState a change from 0 to 1 to animate. If the flag started as true, the
        // icon would simply appear at full size with no animation.
        isVisible = true
    }

    // A damping ratio below 1 is underdamped, so the scale overshoots past 1 before it settles
    // back, which produces the bounce. The label only names the animation for tooling.
    val scale by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        animationSpec =
            spring(
                dampingRatio = 0.5f,
                stiffness = 200f,
            ),
        label = "result_icon_scale",
    )

    // scale comes first, so the circular clip, its background and the child icon all grow
    // together. The fill colour is one of two fixed literals chosen by isSuccess and does not come
    // from the theme.
    Box(
        modifier =
            modifier
                .scale(scale)
                .clip(CircleShape)
                .background(
                    if (isSuccess) Color(0xFF4CAF50) else Color(0xFFE53935),
                ),
        contentAlignment = Alignment.Center,
    ) {
        // A check is shown for success and a cross for failure, centred at 48dp inside the
        // caller's 80dp circle. contentDescription is null, so accessibility services skip the
        // icon and the title text carries the outcome.
        Icon(
            imageVector = if (isSuccess) Icons.Filled.Check else Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = Color.White,
        )
    }
}
