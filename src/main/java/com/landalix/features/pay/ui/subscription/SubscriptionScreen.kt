/*
 * Lays out the subscription screen and its building blocks. SubscriptionScreen collects the view
 * model's state and one-off effects, then builds a top bar object and a body object, remembers
 * them and calls them inside the scaffold. The remaining public composables draw single pieces
 * (list sections, card, badge, detail row, loading, error and empty states, detail sheet, cancel
 * dialog, purchase overlays) from plain values and callbacks. They keep no state of their own, so
 * every action goes back through a callback to whoever owns the view model.
 */
package com.landalix.features.pay.ui.subscription

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.landalix.core.res.R
import com.landalix.core.ui.components.scaffold.SiyaScaffold
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.core.common.api.ctx.extractActivityOrNull
import com.landalix.features.pay.domain.entity.SubscriptionStatus
import com.landalix.features.pay.domain.entity.UserSubscription
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The user's subscriptions (route `subscription_list`): active ones first, then expired ones, with a detail sheet,
 * cancellation and the purchase overlay. [onNavigateToKolaStore] leaves for the store when there is none.
 */
@Composable
fun SubscriptionScreen(
    onNavigateToKolaStore: () -> Unit,
    onNavigateBack: () -> Unit,
    viewModel: SubscriptionViewModel = hiltViewModel(),
) {
    // collectAsState returns a State whose value follows the flow, while the State object itself
    // stays the same across recompositions; the remember key for the body relies on that.
    val state = viewModel.state.collectAsState()
    val context = LocalContext.current
    // The collector is rebuilt only when the view model or the context changes. It is handed the
    // activity found from the context, which may be null, along with the context itself.
    val collector = remember(viewModel, context) { SubscriptionEffectCollector(context.extractActivityOrNull(), context, viewModel) }
    // Keyed on the effect flow, so collection starts once and keeps running across recompositions
    // until the screen leaves composition.
    LaunchedEffect(viewModel.effect) { viewModel.effect.collect(collector) }

    // Remembering these objects keeps the same instance across recompositions; a new one is made
    // only when one of its keys changes.
    val topBar = remember(viewModel, onNavigateBack) { SubscriptionTopBarContent(onNavigateBack, viewModel) }
    // The key is the State holder rather than its value, so new state emissions do not create a
    // new body object.
    val body = remember(viewModel, onNavigateToKolaStore, state) { SubscriptionScreenBody(viewModel, onNavigateToKolaStore, state) }
    SiyaScaffold(
        topBar = { topBar() },
        content = { padding: PaddingValues -> body(padding) },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubscriptionTopBar(onNavigateBack: () -> Unit, onRefresh: () -> Unit) {
    TopAppBar(
        title = ComposableSingletonsSubscriptionScreenKt.mySubscriptionsTitle,
        navigationIcon = { IconButton(onClick = onNavigateBack, content = ComposableSingletonsSubscriptionScreenKt.backIcon) },
        actions = { IconButton(onClick = onRefresh, content = ComposableSingletonsSubscriptionScreenKt.refreshIcon) },
    )
}

/** Active subscriptions under one header, expired ones under another. */
@Composable
fun SubscriptionList(subscriptions: List<UserSubscription>, onSubscriptionClick: (UserSubscription) -> Unit) {
    // The two filters split on status.isValid, so each subscription lands in exactly one group and
    // keeps its input order. For example, [A valid, B expired, C valid] gives active [A, C] and
    // expired [B].
    val active = subscriptions.filter { it.status.isValid }
    val expired = subscriptions.filterNot { it.status.isValid }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A group with no entries gets neither a header nor rows.
        if (active.isNotEmpty()) {
            item(key = "active_header") { SubscriptionListActiveHeader(active) }
            // LazyColumn keys must be unique. The active_ and expired_ prefixes keep each group's
            // item keys apart from the other group and from the header keys, as long as ids are
            // unique within a group.
            items(active.size, key = { "active_" + active[it].id }, contentType = { SubscriptionListNullKey()(active[it]) }) { index ->
                SubscriptionListItemContent(active, onSubscriptionClick, index)
            }
        }
        if (expired.isNotEmpty()) {
            item(key = "expired_header") { SubscriptionListExpiredHeader(expired) }
            items(expired.size, key = { "expired_" + expired[it].id }, contentType = { SubscriptionListNullKey()(expired[it]) }) { index ->
                SubscriptionListItemContent(expired, onSubscriptionClick, index)
            }
        }
    }
}

@Composable
fun SectionHeader(title: String, count: Int) {
    // Renders the title followed by the count in parentheses; a count of 3 reads as the title plus
    // (3).
    Text(text = "$title ($count)", style = SiyaTheme.typography.titleSmall, color = SiyaTheme.colors.onSurfaceVariant)
}

@Composable
fun SubscriptionCard(subscription: UserSubscription, onClick: () -> Unit) {
    // The whole card is the click target, not just the name row.
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = subscription.productName, style = SiyaTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                SubscriptionStatusBadge(status = subscription.status)
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Reads as the cycle's display name, a middle dot, then the period end in yyyy-MM-dd
            // HH:mm form.
            Text(
                text = subscription.billingCycle.displayName + " · " + formatDateTime(subscription.currentPeriodEnd),
                style = SiyaTheme.typography.bodySmall,
                color = SiyaTheme.colors.onSurfaceVariant,
            )
        }
    }
}

@Composable
fun SubscriptionStatusBadge(status: SubscriptionStatus) {
    // Uses the same isValid test as SubscriptionList, so active entries get the primary color and
    // the rest the muted variant.
    val color = if (status.isValid) SiyaTheme.colors.primary else SiyaTheme.colors.onSurfaceVariant
    Text(text = status.displayName, style = SiyaTheme.typography.labelMedium, color = color)
}

@Composable
fun SubscriptionDetailRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = label, style = SiyaTheme.typography.bodyMedium, color = SiyaTheme.colors.onSurfaceVariant)
        Text(text = value, style = SiyaTheme.typography.bodyMedium, color = SiyaTheme.colors.onSurface)
    }
}

/**
 * Uses a 24-hour clock with no zone conversion, since LocalDateTime carries no zone; a quarter
 * past nine in the evening prints as 21:15. A new formatter is built on each call.
 */
internal fun formatDateTime(dateTime: LocalDateTime): String = dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))

@Composable
fun SubscriptionLoadingState() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

@Composable
fun SubscriptionErrorState(message: String, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, then full size and 24dp padding, with message and retry
    // button centered.
    Column(modifier = modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = message, style = SiyaTheme.typography.bodyMedium, color = SiyaTheme.colors.error)
        TextButton(onClick = onRetry, content = ComposableSingletonsSubscriptionScreenKt.retryButtonText)
    }
}

@Composable
fun SubscriptionEmptyState(onDiscoverStore: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = stringIntl(R.string.message_empty_data), style = SiyaTheme.typography.bodyMedium)
        // The button leads out to the store through onDiscoverStore.
        TextButton(onClick = onDiscoverStore) { Text(stringIntl(R.string.subscribe_immediately)) }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubscriptionDetailSheet(
    subscription: UserSubscription,
    onDismiss: () -> Unit,
    onManage: (UserSubscription) -> Unit,
    onCancel: (UserSubscription) -> Unit,
    onRestore: (UserSubscription) -> Unit,
) {
    // onDismiss fires when the sheet is swiped away or tapped outside. The manage, cancel and
    // restore callbacks go straight through to the sheet content.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        SubscriptionDetailSheetContent(subscription, onManage, onCancel, onRestore)
    }
}

@Composable
fun CancelSubscriptionDialog(subscription: UserSubscription?, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Both a tap outside and the dismiss button call onDismiss; only the confirm button calls
    // onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = ComposableSingletonsSubscriptionScreenKt.cancelDialogTitle,
        text = ComposableSingletonsSubscriptionScreenKt.cancelDialogMessage,
        confirmButton = { TextButton(onClick = onConfirm, content = ComposableSingletonsSubscriptionScreenKt.confirmCancelButtonText) },
        dismissButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsSubscriptionScreenKt.dismissCancelButtonText) },
    )
}

/**
 * Only a centered spinner: this Box has no background and no click handler, so it draws nothing
 * over the content and does not take touches itself.
 */
@Composable
fun PurchaseProcessingOverlay() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** Progress of a subscription purchase, with a cancel button while it can still be stopped. */
@Composable
fun SubscriptionPurchaseOverlay(purchaseStep: SubscriptionPurchaseStep, onCancel: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        CircularProgressIndicator()
        Text(text = purchaseStep.name, color = Color.White)
        // The cancel button appears only during CREATING_ORDER and LAUNCHING_BILLING; every other
        // step shows the spinner and text alone.
        if (purchaseStep == SubscriptionPurchaseStep.CREATING_ORDER || purchaseStep == SubscriptionPurchaseStep.LAUNCHING_BILLING) {
            TextButton(onClick = onCancel, content = ComposableSingletonsSubscriptionScreenKt.cancelButtonText)
        }
    }
}
