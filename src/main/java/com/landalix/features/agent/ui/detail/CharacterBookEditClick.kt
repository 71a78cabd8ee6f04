package com.landalix.features.agent.ui.detail

import com.landalix.features.agent.domain.entity.CharacterBookEntry

/** Click handler that opens the given character book entry for editing. */
internal class CharacterBookEditClick(
  private val onEditEntry: (CharacterBookEntry) -> Unit,
  private val entry: CharacterBookEntry,
) : () -> Unit {
  /**
   * Binds the entry so each row gets its own no-argument click handler.
   */
  override operator fun invoke() = onEditEntry(entry)
}
