/*
 * Renders one character book entry row for a given index of the entry list, followed by an 8 dp
 * gap. The row's edit callback is a CharacterBookEditClick built for that entry.
 */
package com.landalix.features.agent.ui.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.features.agent.domain.entity.AgentDetail
import com.landalix.features.agent.domain.entity.CharacterBookEntry

/** Content of one character book entry row, followed by a spacer. */
class CharacterBookItemContent(
  private val items: List<CharacterBookEntry>,
  private val agentDetail: AgentDetail,
  private val onEditEntry: (CharacterBookEntry) -> Unit,
) {
  @Composable
  operator fun LazyItemScope.invoke(index: Int) {
    // The index must be within items, or this lookup throws.
    val entry = items[index]
    val isOwner = agentDetail.isOwner
    // Keying on the callback and the entry keeps the same click object across recompositions until
    // either changes, so the row is not handed a new instance each time.
    val onEdit = remember(onEditEntry, entry) {
      CharacterBookEditClick(onEditEntry = onEditEntry, entry = entry)
    }
    CharacterBookEntryItem(
      entry = entry,
      isOwner = isOwner,
      onEdit = onEdit,
    )
    // The gap is emitted after every row, including the last one.
    Spacer(modifier = Modifier.height(8.dp))
  }
}
