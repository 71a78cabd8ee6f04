/*
 * Shows the currency type's display name from displayNameIntl as a title in the theme's titleLarge
 * style.
 */
package com.landalix.features.pay.ui.store

import androidx.compose.runtime.Composable
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.ext.displayNameIntl

/**
 * The currency is fixed when the instance is built, so showing another currency needs a new
 * instance.
 */
private class StoreTitleText(
    private val currencyType: CurrencyType,
) {
    @Composable
    operator fun invoke() {
        SiyaText(
            currencyType.displayNameIntl(),
            config = SiyaTextConfig(
                style = SiyaTheme.typography.titleLarge,
            )
        )
    }
}
