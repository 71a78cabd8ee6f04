package com.landalix.features.agent.ui.detail

import com.landalix.features.agent.domain.entity.CharacterBookEntry

/** Maps a list index to the content type of the item at that index. */
class ItemContentTypeLambda(
  private val contentType: (CharacterBookEntry) -> Any?,
  private val items: List<CharacterBookEntry>,
) : (Int) -> Any? {
  override operator fun invoke(index: Int): Any? {
    // The index must be within items, or this throws; the returned type may be null.
    val entry = items[index]
    return contentType.invoke(entry)
  }
}
