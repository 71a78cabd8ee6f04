package com.landalix.features.agent.ui.detail

import com.landalix.features.agent.domain.entity.CharacterBookEntry

/** Maps a list index to the key of the item at that index. */
class ItemKeyLambda(
  private val key: (CharacterBookEntry) -> Any,
  private val items: List<CharacterBookEntry>,
) : (Int) -> Any {
  override operator fun invoke(index: Int): Any {
    // The index must be within items, or this throws; items must match the count given to the
    // list.
    val entry = items[index]
    return key.invoke(entry)
  }
}
