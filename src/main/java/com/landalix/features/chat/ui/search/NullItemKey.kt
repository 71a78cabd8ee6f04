package com.landalix.features.chat.ui.search

// Default item callback of the grid: yields no value for any item.
object NullItemKey : Function1<Int, Any?> {
	override fun invoke(item: Int): Any? = null
}
