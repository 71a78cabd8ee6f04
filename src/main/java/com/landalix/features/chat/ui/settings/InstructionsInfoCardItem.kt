/*
 * Lazy list item that shows the info card with the current instruction count and the count and
 * length limits. The list is used only for its size.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.landalix.features.chat.domain.entity.ChatInstruction

internal class InstructionsInfoCardItem(
    private val instructions: List<ChatInstruction>,
    private val maxCount: Int,
    private val maxLength: Int,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        InstructionsInfoCard(instructions.size, maxCount, maxLength)
    }
}
