package com.landalix.features.pay.ui.transaction

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.landalix.core.res.R
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

/**
 * Title text for the transaction filter.
 */
internal val FilterTitleLambda: @Composable () -> Unit = {
    SiyaText(
        text = stringIntl(R.string.pay_filter_transactions),
        config = SiyaTextConfig(
            style = SiyaTheme.typography.titleLarge,
            fontWeight = FontWeight.Medium
        )
    )
}
