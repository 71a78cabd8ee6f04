/*
 * Draws Material 3 snackbars in the Siya theme and offers a helper that shows them.
 * showSiyaSnackbar queues a message on a SnackbarHostState and suspends until the snackbar ends.
 * With an action label and no explicit duration, it uses Indefinite, so the snackbar stays until
 * it is acted on or dismissed. SiyaSnackbarHost sits in a Scaffold that shares the same state and
 * hands each current SnackbarData to SiyaSnackbar to draw.
 */
package com.landalix.core.ui.components.snackbar

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.landalix.core.ui.theme.SiyaTheme

/**
 * Siya 스낵바
 *
 * @param snackbarData Scaffold snackbarHost 슬롯에서 전달받는 데이터
 */
@Composable
fun SiyaSnackbar(
    snackbarData: SnackbarData,
    modifier: Modifier = Modifier,
) {
    // The action button is built only when the visuals carry a label.
    val actionLabel = snackbarData.visuals.actionLabel
    // A null label yields a null lambda, so Snackbar leaves its action slot empty.
    val actionComposable: (@Composable () -> Unit)? = actionLabel?.let {
        {
            // performAction ends the pending showSnackbar call with
            // SnackbarResult.ActionPerformed.
            TextButton(
                onClick = { snackbarData.performAction() },
                colors = ButtonDefaults.textButtonColors(
                    contentColor = SiyaTheme.colors.primary,
                ),
            ) {
                // `it` is the non-null action label string.
                Text(it)
            }
        }
    }
    // The close button appears only when withDismissAction was true in the showSnackbar call.
    val dismissActionComposable: (@Composable () -> Unit)? =
        if (snackbarData.visuals.withDismissAction) {
            {
                // dismiss ends the pending showSnackbar call with SnackbarResult.Dismissed.
                TextButton(onClick = { snackbarData.dismiss() }) {
                    // contentDescription is null, so accessibility services give the icon no
                    // label.
                    Icon(
                        painter = painterResource(SiyaTheme.icons.actionClose),
                        contentDescription = null,
                        tint = SiyaTheme.colors.onSurface.copy(alpha = 0.6f),
                        modifier = androidx.compose.ui.Modifier
                            .width(16.dp)
                            .height(16.dp),
                    )
                }
            }
        } else null

    // Snackbar's actionContentColor matches the primary color already set on the action button.
    Snackbar(
        modifier = modifier,
        action = actionComposable,
        dismissAction = dismissActionComposable,
        shape = RoundedCornerShape(8.dp),
        containerColor = SiyaTheme.colors.surface,
        contentColor = SiyaTheme.colors.onSurface,
        actionContentColor = SiyaTheme.colors.primary,
        content = { Text(snackbarData.visuals.message) },
    )
}

/**
 * Siya 스낵바 호스트
 *
 * Scaffold의 snackbarHost 슬롯에 사용.
 *
 * ```kotlin
 * Scaffold(
 *     snackbarHost = { SiyaSnackbarHost(snackbarHostState) },
 * ) { padding -> ... }
 * ```
 *
 * @param hostState SnackbarHostState (Scaffold와 공유)
 */
@Composable
fun SiyaSnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
) {
    // The modifier here applies to the host, while each SiyaSnackbar uses its default Modifier.
    SnackbarHost(
        hostState = hostState,
        modifier = modifier,
        snackbar = { data -> SiyaSnackbar(snackbarData = data) },
    )
}

/**
 * SnackbarHostState 확장 함수
 *
 * @param message 표시할 메시지
 * @param actionLabel 액션 버튼 레이블 (null이면 액션 버튼 없음)
 * @param withDismissAction X 닫기 버튼 표시 여부
 * @param duration 표시 시간 (기본값: actionLabel 있을 때 Indefinite, 없으면 Short)
 */
suspend fun SnackbarHostState.showSiyaSnackbar(
    message: String,
    actionLabel: String? = null,
    withDismissAction: Boolean = false,
    duration: SnackbarDuration = if (actionLabel != null) SnackbarDuration.Indefinite else SnackbarDuration.Short,
): SnackbarResult = showSnackbar(
    message = message,
    actionLabel = actionLabel,
    duration = duration,
    withDismissAction = withDismissAction,
)
