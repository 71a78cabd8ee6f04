/*
 * Shows the currency's international display name as a title styled with the theme's titleLarge
 * typography.
 */
package com.landalix.features.pay.ui.currency

import androidx.compose.runtime.Composable
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.ext.displayNameIntl

@Composable
private fun CurrencyTitleContent(currencyType: CurrencyType) {
    // The typography is wrapped in SiyaTextConfig rather than passed directly as a style.
    SiyaText(
        text = currencyType.displayNameIntl(),
        style = SiyaTextConfig(
            style = SiyaTheme.typography.titleLarge
        )
    )
}
