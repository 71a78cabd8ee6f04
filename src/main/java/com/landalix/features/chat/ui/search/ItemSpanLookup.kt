/*
 * Maps a grid index to its item, then asks the span function for that item's span, passing the
 * same span scope through.
 */
package com.landalix.features.chat.ui.search

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ItemSpanLookup(
	private val span: Function2<LazyGridItemSpanScope, Int, GridItemSpan>,
	private val items: List<Int>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
	override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
		span(scope, items[index])
}
