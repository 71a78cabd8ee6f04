/*
 * Hosts the transaction history screen. It collects the view model's state, starts a load for the
 * given currency and forwards one-off effects to TransactionHistoryEffectCollector. It then hands
 * the state, list position and currency to TransactionHistoryScreenContent inside the scaffold,
 * under a top bar with a back arrow.
 */
package com.landalix.features.pay.ui.transaction

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.landalix.core.res.R
import com.landalix.core.ui.components.appbar.SiyaTopAppBar
import com.landalix.core.ui.components.scaffold.SiyaScaffold
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.features.pay.domain.entity.CurrencyType

/**
 * Transaction history of one currency (route `transaction_history/{currencyType}`): the filter row, the search
 * field and the paged list, all driven by [TransactionHistoryViewModel].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransactionHistoryScreen(
    currencyType: CurrencyType,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TransactionHistoryViewModel = hiltViewModel(),
) {
    val state = viewModel.state.collectAsState()
    // The scroll position is remembered here, outside the content object, so it survives
    // recompositions for as long as this screen stays composed.
    val listState = rememberLazyListState()

    // Runs once on entry and again only when currencyType changes, not on every recomposition.
    LaunchedEffect(currencyType) {
        viewModel.onEvent(TransactionHistoryEvent.LoadTransactionHistory(currencyType))
    }
    // Keyed on the flow instance, so collection keeps running for as long as the screen is
    // composed.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collect(TransactionHistoryEffectCollector)
    }

    SiyaScaffold(
        topBar = {
            SiyaTopAppBar(
                title = { SiyaText(text = stringIntl(R.string.bill_text)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringIntl(R.string.content_desc_back),
                        )
                    }
                },
            )
        },
        content = { paddingValues ->
            TransactionHistoryScreenContent(modifier, viewModel, state, listState, currencyType).invoke(paddingValues)
        },
    )
}
