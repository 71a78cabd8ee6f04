/*
 * Binds a single-line keyword field to the eventContent of a shared TransactionFilter, showing an
 * empty string while that value is null.
 */
package com.landalix.features.pay.ui.transaction

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.landalix.core.res.AppResources
import com.landalix.core.ui.components.textfield.SiyaTextField
import com.landalix.core.ui.components.textfield.SiyaTextFieldConfig
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.features.pay.domain.entity.TransactionFilter

@Composable
internal fun TransactionFilterSearchField(filter: MutableState<TransactionFilter>) {
    // Blank or whitespace-only input is stored as null, so the filter then carries no keyword. The
    // remembered lambda keeps one handler instance across recompositions.
    SiyaTextField(
        value = filter.value.eventContent ?: "",
        onValueChange = remember { { kw: String -> filter.value = filter.value.copy(eventContent = kw.ifBlank { null }) } },
        modifier = Modifier.fillMaxWidth(),
        config =
            SiyaTextFieldConfig(
                singleLine = true,
                placeholder = stringIntl(AppResources.string.pay_search_keyword),
            ),
    )
}
