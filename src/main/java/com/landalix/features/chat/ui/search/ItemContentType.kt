/*
 * Maps a grid index to its item, then returns that item's content type.
 */
package com.landalix.features.chat.ui.search

class ItemContentType(
	private val contentType: (Int) -> Any?,
	private val items: List<Int>
) : Function1<Int, Any?> {
	override fun invoke(index: Int): Any? = contentType(items[index])
}
