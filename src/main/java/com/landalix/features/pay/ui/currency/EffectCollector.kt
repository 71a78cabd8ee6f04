/*
 * Turns each effect from the currency detail view model into a UI action: navigating to
 * transaction history, starting a purchase flow for a SKU, or setting a toast message. As a
 * FlowCollector, it can be passed straight to an effect flow's collect.
 */
package com.landalix.features.pay.ui.currency

import android.content.Context
import androidx.compose.runtime.MutableState
import com.landalix.core.common.api.ctx.extractActivityOrNull
import com.landalix.features.pay.domain.entity.CurrencyType
import kotlinx.coroutines.flow.FlowCollector

private class EffectCollector(
    private val onNavigateToTransactionHistory: (CurrencyType) -> Unit,
    private val context: Context,
    private val viewModel: CurrencyDetailViewModel,
    private val toastMessage: MutableState<String>,
) : FlowCollector<CurrencyDetailEffect> {
    override suspend fun emit(effect: CurrencyDetailEffect) {
        when (effect) {
            is CurrencyDetailEffect.NavigateToTransactionHistory -> {
                onNavigateToTransactionHistory.invoke(effect.currencyType)
            }
            is CurrencyDetailEffect.LaunchFlow -> {
                // Launching needs an Activity; when the context yields none, the effect is dropped
                // without feedback.
                context.extractActivityOrNull()?.let { activity ->
                    viewModel.launchFlow(
                        activity = activity,
                        sku = effect.sku
                    )
                }
            }
            is CurrencyDetailEffect.ShowError -> {
                // Error and success both write the same toast state, so the newest message
                // replaces any earlier one.
                toastMessage.value = effect.message
            }
            is CurrencyDetailEffect.ShowSuccess -> {
                toastMessage.value = effect.message
            }
        }
    }
}
