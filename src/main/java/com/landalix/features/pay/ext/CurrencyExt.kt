/*
 * Maps each CurrencyType to its localized label through stringResource, so it must run during
 * composition. The when has no else branch, so a new constant will not compile until it is mapped
 * here.
 */
package com.landalix.features.pay.ext

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.landalix.core.res.AppResources
import com.landalix.features.pay.domain.entity.CurrencyType

@Composable
fun CurrencyType.displayNameIntl() = stringResource(
    when (this) {
        CurrencyType.POINTS -> AppResources.string.points_text
        CurrencyType.CREDITS -> AppResources.string.credits_text
        CurrencyType.KOLA -> AppResources.string.kola_text
        CurrencyType.SIYA -> AppResources.string.siya_text
        CurrencyType.USDC -> AppResources.string.usdc_text
        CurrencyType.USD -> AppResources.string.usd_text
    },
)
