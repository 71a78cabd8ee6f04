/*
 * Counts down one second at a time for a rate-limited message, keeping the remaining seconds in
 * rateLimitedMessages. It then drops that entry, marks the message retryable and shows a toast.
 */
package com.landalix.features.chat.ui.detail

import com.landalix.core.res.AppResources
import com.landalix.core.ui.toast.ToastManager
import kotlinx.coroutines.delay

/**
 * 倒计时重试协程
 *
 * 每秒记录一次该消息剩余的等待秒数；倒计时结束后移除该消息的限流记录，
 * 标记该消息可以重试并提示用户。
 */
internal suspend fun ChatDetailViewModel.runRetryCountdown(result: StreamResult) {
    // The cast throws for any other StreamResult subtype.
    val retryResult = result as StreamResult.ShowRetryCountdown
    var countdown = retryResult.delaySeconds
    while (countdown > 0) {
        delay(1000)
        // Each value is stored after its wait, so delaySeconds 3 shows 3, 2 and 1. A value of zero
        // or less skips straight to the final update.
        val remaining = countdown
        updateState { copy(rateLimitedMessages = rateLimitedMessages + (retryResult.messageId to remaining)) }
        countdown--
    }
    updateState {
        copy(
            retryableMessageId = retryResult.messageId,
            rateLimitedMessages = rateLimitedMessages - retryResult.messageId,
        )
    }
    ToastManager.info(i18n.getString(AppResources.string.message_can_retry_now))
}
