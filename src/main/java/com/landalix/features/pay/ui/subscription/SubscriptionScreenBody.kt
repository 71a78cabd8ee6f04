/*
 * Renders the subscription screen body from a shared State<SubscriptionState>. It picks one main
 * block (loading, error, empty, or a refreshable list) and then layers a detail sheet, a cancel
 * dialog and a processing overlay above it. Every user action goes through a companion function
 * that wraps it in a SubscriptionEvent for model.onEvent. The view model therefore owns all state
 * changes, and this class only reads state.
 */
package com.landalix.features.pay.ui.subscription

import androidx.compose.material3.ExperimentalMaterial3Api

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.landalix.features.pay.domain.entity.UserSubscription

/**
 * Reads state.value inside the composable, so any change to the held state triggers recomposition
 * of this body.
 */
internal class SubscriptionScreenBody(
    private val model: SubscriptionViewModel,
    private val onNavigateToStore: () -> Unit,
    private val state: State<SubscriptionState>,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            // The branch order matters: the loading and error screens appear only while the list
            // is empty. For example, isLoading with three subscriptions already present falls
            // through to the list branch, so reloads and errors never hide existing items.
            if (state.value.isLoading && state.value.subscriptions.isEmpty()) {
                SubscriptionLoadingState()
            } else if (state.value.errorMessage != null && state.value.subscriptions.isEmpty()) {
                SubscriptionErrorState(
                    message = state.value.errorMessage!!,
                    onRetry = remember(model) { { loadSubscriptions(model) } },
                )
            } else if (state.value.subscriptions.isEmpty()) {
                SubscriptionEmptyState(onDiscoverStore = onNavigateToStore)
            } else {
                PullToRefreshBox(
                    isRefreshing = state.value.isRefreshing,
                    onRefresh = remember(model) { { refreshSubscriptions(model) } },
                ) {
                    // Builds the list content and invokes it with the refresh box's BoxScope as
                    // receiver.
                    SubscriptionListContent(
                        viewModel = model,
                        state = state,
                    )(this)
                }
            }

            // The sheet, dialog and overlay follow the main content in the same Box, so they draw
            // above it in that order. The sheet depends only on a selected subscription, whichever
            // main branch ran.
            if (state.value.selectedSubscription != null) {
                SubscriptionDetailSheet(
                    subscription = state.value.selectedSubscription!!,
                    onDismiss = remember(model) { { closeSubscriptionDetail(model) } },
                    onManage = remember(model) { { subscription: UserSubscription -> manageSubscription(model, subscription) } },
                    onCancel = remember(model) { { subscription: UserSubscription -> showCancelConfirmation(model, subscription) } },
                    onRestore = remember(model) { { subscription: UserSubscription -> restoreSubscription(model, subscription) } },
                )
            }

            if (state.value.showCancelConfirmDialog) {
                // Unlike the sheet, the dialog gets the selection as-is, which may be null.
                CancelSubscriptionDialog(
                    subscription = state.value.selectedSubscription,
                    onConfirm = remember(model) { { confirmCancelSubscription(model) } },
                    onDismiss = remember(model) { { dismissCancelConfirmation(model) } },
                )
            }

            // Declared last, so while a purchase is processing the overlay fades in above every
            // other layer.
            AnimatedVisibility(
                visible = state.value.isProcessingPurchase,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                PurchaseProcessingOverlay()
            }
        }
    }

    /**
     * Each helper maps one user action to exactly one SubscriptionEvent and returns whatever
     * onEvent returns.
     */
    companion object {
        fun restoreSubscription(
            model: SubscriptionViewModel,
            subscription: UserSubscription,
        ) = model.onEvent(SubscriptionEvent.RestoreSubscription(subscription))

        fun loadSubscriptions(model: SubscriptionViewModel) = model.onEvent(SubscriptionEvent.LoadSubscriptions)

        fun confirmCancelSubscription(model: SubscriptionViewModel) = model.onEvent(SubscriptionEvent.ConfirmCancelSubscription)

        fun refreshSubscriptions(model: SubscriptionViewModel) = model.onEvent(SubscriptionEvent.RefreshSubscriptions)

        fun manageSubscription(
            model: SubscriptionViewModel,
            subscription: UserSubscription,
        ) = model.onEvent(SubscriptionEvent.ManageSubscription(subscription))

        fun dismissCancelConfirmation(model: SubscriptionViewModel) = model.onEvent(SubscriptionEvent.DismissCancelConfirmation)

        fun showCancelConfirmation(
            model: SubscriptionViewModel,
            subscription: UserSubscription,
        ) = model.onEvent(SubscriptionEvent.ShowCancelConfirmation(subscription))

        fun closeSubscriptionDetail(model: SubscriptionViewModel) = model.onEvent(SubscriptionEvent.CloseSubscriptionDetail)
    }
}
