/*
 * Maps a grid index to its item and returns that item's key.
 */
package com.landalix.features.chat.ui.search

class ItemKeyAt(
	private val key: (Int) -> Any,
	private val items: List<Int>
) : Function1<Int, Any> {
	override fun invoke(index: Int): Any = key(items[index])
}
