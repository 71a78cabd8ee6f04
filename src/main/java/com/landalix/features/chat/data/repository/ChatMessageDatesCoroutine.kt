/*
 * Loads the message dates stored locally for one chat context, and returns an empty list when the
 * id is not numeric or when the lookup fails.
 */
package com.landalix.features.chat.data.repository

import kotlin.coroutines.cancellation.CancellationException

internal class ChatMessageDatesCoroutine(private val contextId: String, private val simpleChatRepository: SimpleChatRepository) {
    suspend operator fun invoke(
): List<String> {
        return try {
            // Local context ids are numeric - convert string to Long
            val roomId = contextId.toLongOrNull() ?: return emptyList()
            simpleChatRepository.chatLocalRepository.getChatMessageDates(roomId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            simpleChatRepository.logger.e("Failed to get chat message dates for context: $contextId", e)
            emptyList()
        }
    }
}
