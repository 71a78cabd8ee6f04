/*
 * Defines a closed set of result types, each a data class holding only the payload its outcome
 * needs, so a when over StreamResult can be exhaustive with no else branch.
 */
package com.landalix.features.chat.ui.detail

import com.landalix.features.chat.domain.entity.ChatMessage
import com.landalix.features.chat.domain.entity.MessageSendStatus

/**
 * Sealed class representing different types of streaming results
 */
sealed class StreamResult {
    // Basic message operations
    data class AddNaturalChatMessage(val message: ChatMessage) : StreamResult()
    /**
     * Carries a whole ChatMessage, as do the three results after it, so only the type tells which
     * operation is meant.
     */
    data class CreateAssistantMessage(val message: ChatMessage) : StreamResult()
    data class AddUserMessage(val message: ChatMessage) : StreamResult()
    data class UpdateMessage(val message: ChatMessage) : StreamResult()
    data class UpdateMessageWithMetadata(val message: ChatMessage) : StreamResult()
    data class RemoveTypingMessage(val messageId: String) : StreamResult()

    // User message status updates
    data class UpdateUserMessageStatus(
        val messageId: String,
        val status: MessageSendStatus
    ) : StreamResult()

    // UI feedback operations
    data class ShowRetryOption(val messageId: String) : StreamResult()
    /**
     * delaySeconds is a plain Int with no range check here, so zero or negative values pass
     * through unchanged.
     */
    data class ShowRetryCountdown(val messageId: String, val delaySeconds: Int) : StreamResult()
    data class ShowMessage(val message: String) : StreamResult()
    /**
     * isError defaults to false, so ShowToast(key) equals ShowToast(key, false) under data-class
     * equality.
     */
    data class ShowToast(val messageKey: String, val isError: Boolean = false) : StreamResult()

    // Error handling
    data class ShowErrorDialog(val message: String) : StreamResult()

    // Authentication operations
    data class RequestReAuth(val reason: String = "Session expired") : StreamResult()

    // Intimacy feedback
    data class ShowIntimacyChange(val change: Int) : StreamResult()

    // Scroll control
    data class ScrollToBottom(val trigger: Boolean) : StreamResult()

    // Points operations
    data class ShowPointsInsufficientDialog(val points: Int = 0) : StreamResult()
    /**
     * Unlike ShowPointsInsufficientDialog, points has no default and must always be given.
     */
    data class ShowPointsDeducted(val points: Int) : StreamResult()

    // Processing completion
    data class ProcessingComplete(val success: Boolean) : StreamResult()
}
