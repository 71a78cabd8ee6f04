/*
 * Renders the character book section as one lazy list item. It passes the entries, the owner flag
 * and the creation limits from the agent detail, plus the add callback.
 */
package com.landalix.features.agent.ui.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.features.agent.domain.entity.AgentDetail

/** Character book section item of the agent detail list. */
internal class CharacterBookItem(
  private val agentDetail: AgentDetail,
  private val onAddEntry: () -> Unit,
) {
  @Composable
  operator fun LazyItemScope.invoke() {
    // maxEntries and remainingEntries both come straight from the detail's creation counts, so the
    // section gets the limit and what is left of it without working either out itself.
    CharacterBookSection(
      entries = agentDetail.characterBookEntries,
      isOwner = agentDetail.isOwner,
      onAdd = onAddEntry,
      maxEntries = agentDetail.maxCharacterBookCreationCount,
      remainingEntries = agentDetail.remainingCharacterBookCreationCount,
      modifier = Modifier.padding(16.dp),
    )
  }
}
