/*
 * Search icon button for a row that flips a Boolean state owned by the caller on each click.
 * Whatever reads that state sees the new value.
 */
package com.landalix.features.chat.ui.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.landalix.core.res.R
import com.landalix.core.ui.components.iconbutton.SiyaIconButton
import com.landalix.core.ui.i18n.stringIntl

internal class SearchActionIcon(private val showSearchBar: MutableState<Boolean>) {
	@Composable
	operator fun RowScope.invoke() {
		SiyaIconButton(
			icon = Icons.Default.Search,
			contentDescription = stringIntl(R.string.chat_search_by_keyword),
			onClick = remember { { toggleSearchBar(showSearchBar) } }
		)
	}

	companion object {
		private fun toggleSearchBar(state: MutableState<Boolean>) {
			state.value = !state.value
		}
	}
}
