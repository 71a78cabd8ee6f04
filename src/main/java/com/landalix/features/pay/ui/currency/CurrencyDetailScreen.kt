/*
 * Shows the detail screen for one currency type. It collects the view model's state and renders it
 * through a scaffold with a top bar and a content area, then lays a purchase result dialog and a
 * toast over it. Data moves in a loop: user actions go to the view model as CurrencyDetailEvent
 * values, the view model publishes new state, and it emits one-time CurrencyDetailEffect values
 * that the screen turns into navigation or toast text. Private helpers pick the balance header
 * icons, lay out a bottom-sheet order confirmation, and draw product cards whose price text is
 * formatted from a currency code string.
 */
package com.landalix.features.pay.ui.currency

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.landalix.core.res.R
import com.landalix.core.ui.components.appbar.SiyaTopAppBar
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.components.dialog.SiyaBottomSheetDialog
import com.landalix.core.ui.components.dialog.SiyaInfoDialog
import com.landalix.core.ui.components.image.SiyaImage
import com.landalix.core.ui.components.scaffold.SiyaScaffold
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.components.toast.ShowToast
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Product
import com.landalix.features.pay.ui.currency.component.StoreHeaderCard
import com.landalix.features.pay.util.PriceFormatter

import java.math.BigDecimal

/**
 * Entry composable for the screen. The view model is the only owner of screen data; this function
 * keeps just toast text and grid scroll position as local UI state.
 */
@Composable
fun CurrencyDetailScreen(
    currencyType: CurrencyType,
    onNavigateBack: () -> Unit,
    onNavigateToTransactionHistory: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CurrencyDetailViewModel = hiltViewModel(),
) {
    // collectAsState recomposes on every new state value, and the LaunchedEffect blocks below read
    // the snapshot taken when they start.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current

    // Local state for ephemeral UI concerns
    var toastMessage by remember { mutableStateOf<String?>(null) }
    // The grid's scroll state is held here with a saver, so the scroll position survives
    // configuration changes, and it is passed down to the content.
    val productsGridState = rememberSaveable(saver = LazyGridState.Saver) { LazyGridState() }

    // Handle one-time effects with LaunchedEffect
    LaunchedEffect(viewModel.effect) {
        // collect suspends for as long as this effect runs, so effects are handled one at a time
        // in the order they are emitted; the key restarts collection only if the flow instance
        // changes.
        viewModel.effect.collect { effect ->
            when (effect) {
                is CurrencyDetailEffect.NavigateBack -> {}
                is CurrencyDetailEffect.NavigateToTransactionHistory -> {
                    // Forwards the effect's own currencyType value, not this screen's CurrencyType
                    // parameter.
                    onNavigateToTransactionHistory(effect.currencyType)
                }
                is CurrencyDetailEffect.LaunchPayment -> {
                    TODO("Add google pay feature here")
                }
                is CurrencyDetailEffect.ShowToast -> {
                    // Setting this state makes ShowToast below receive the text; its onDismiss
                    // sets it back to null, so a later message with the same text is still a state
                    // change.
                    toastMessage = effect.message
                }
            }
        }
    }

    // Start loading data when the screen is first composed
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs again each time the screen enters composition, and the view
        // model can outlive that. The firstLoad check sends the load event only while the state
        // says loading has not happened yet.
        if (state.firstLoad) {
            viewModel.onEvent(CurrencyDetailEvent.LoadCurrencyDetail(currencyType))
        }
    }

    // Screen content with proper structure: TopAppBar + Content
    SiyaScaffold(
        topBar = {
            SiyaTopAppBar(
                title = { CurrencyTopBarTitle(currencyType) },
                navigationIcon = { CurrencyTopBarNavigation(onNavigateBack) }
            )
        },
        content = { paddingValues ->
            CurrencyDetailContent(
                currencyType = currencyType,
                onEvent = viewModel::onEvent,
                state = state,
                paddingValues = paddingValues,
                productsGridState = productsGridState,
                modifier = modifier,
            )
        }
    )

    // Purchase confirmation dialog
    if (state.showPurchaseDialog) {
        // Remembering the lambda keyed on the view model gives the dialog the same onDismiss
        // instance on every recomposition; a new one is built only for a different view model.
        val cancelPurchase = remember(viewModel) {
            { viewModel.onEvent(CurrencyDetailEvent.CancelPurchase) }
        }

        // The dialog is composed only while showPurchaseDialog is true. Dismissing it sends
        // CancelPurchase, and the dialog stays visible until a new state clears the flag.
        SiyaInfoDialog(
            onDismiss = cancelPurchase,
            title = stringResource(R.string.order_submitted_title),
            message = state.purchaseDialogMessage,
            confirmText = stringResource(R.string.common_confirm)
        )
    }

    // Show toast messages
    ShowToast(
        message = toastMessage,
        onDismiss = remember { { toastMessage = null } }
    )
}

/**
 * Chooses a large and a small icon for the currency and hands them, together with the balance and
 * the buy callback, to StoreHeaderCard.
 */
@Composable
private fun CurrencyBalanceCard(
    currencyAmount: BigDecimal,
    currencyType: CurrencyType,
    onBuyClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Builds a Pair with `to` and destructures it: the first value is the large icon and the
    // second is the small one. Any type other than CREDITS or KOLA falls through to the points
    // icons.
    val (iconResId, smallIconResId) = when(currencyType) {
        CurrencyType.CREDITS -> R.drawable.ic_credits_icon to
                R.drawable.ic_credit_small
        CurrencyType.KOLA -> R.drawable.ic_kola_icon to
                R.drawable.ic_kola_small
        else -> R.drawable.ic_points_icon to
                R.drawable.ic_points_small
    }

    // Arguments are positional, so they depend on StoreHeaderCard's parameter order: amount,
    // click, icon, then small icon.
    StoreHeaderCard(
        currencyAmount,
        onBuyClick,
        iconResId,
        smallIconResId,
    )
}

/**
 * Bottom-sheet order confirmation showing the product image, name, description and price, with a
 * close icon and a confirm button.
 */
@Composable
private fun OrderConfirmDialog(
    product: Product,
    currencyType: CurrencyType,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // Without details the composable returns before emitting anything, so no sheet appears.
    if (product.details == null) return

    // details is non-null here, so the fallback to priceCurrency.code applies only when details
    // carries no currencyType.
    val currency = product.details?.currencyType ?: product.priceCurrency.code

    SiyaBottomSheetDialog(
        onDismiss = onCancel,
        content = {

        // Title
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The string match is exact. Only "USD" gets the Google Pay logo and heading, and any
            // other code, including a lowercase "usd", gets the generic order-confirm title.
            if (currency == "USD") {
                Image(
                    painter = painterResource(
                        id = R.drawable.ic_google_transparent_24,
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )

                Spacer(modifier = Modifier.width(8.dp))

                SiyaText(
                    text = stringResource(R.string.buy_with_google_pay),
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.titleMedium.copy(
                            fontWeight = FontWeight.SemiBold
                        ),
                        color = SiyaTheme.colors.onSurface,
                    )
                )

            } else {
                SiyaText(
                    text = stringResource(R.string.order_confirm),
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.titleMedium.copy(
                            fontWeight = FontWeight.SemiBold
                        ),
                        color = SiyaTheme.colors.onSurface,
                    )
                )
            }

            // This weighted spacer takes the row's leftover width and pushes the close icon to the
            // far end, whatever the title's length.
            Spacer(modifier = Modifier.weight(1f))

            // The close icon calls the same onCancel as dismissing the sheet, so both ways out
            // behave the same.
            Icon(
                painter = painterResource(id = R.drawable.ic_close_white_small_24),
                contentDescription = stringResource(R.string.button_close),
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onCancel),
                tint = SiyaTheme.colors.onSurface
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Product Icon
            SiyaImage(
                imageUrl = product.imageUrl,
                modifier = Modifier.size(48.dp),
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Product Name
            SiyaText(
                text = product.name,
                config = SiyaTextConfig(
                    style = SiyaTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.Bold
                    ),
                    color = SiyaTheme.colors.onSurface,
                )
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Description
            SiyaText(
                text = product.description,
                config = SiyaTextConfig(
                    style = SiyaTheme.typography.bodyMedium,
                    color = SiyaTheme.colors.onSurfaceVariant,
                )
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Divider
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(0.8f),
                color = SiyaTheme.colors.onSurface.copy(alpha = 0.1f)
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Price Section
            SiyaText(
                text = stringResource(R.string.pay_price),
                config = SiyaTextConfig(
                    style = SiyaTheme.typography.labelMedium,
                    color = SiyaTheme.colors.onSurfaceVariant,
                )
            )

            Spacer(modifier = Modifier.height(4.dp))

            // The price comes from the product's own formatPriceForDisplay rather than from the
            // currency-code switch used in ProductPurchaseCard.
            SiyaText(
                text = product.formatPriceForDisplay(),
                config = SiyaTextConfig(
                    style = SiyaTheme.typography.headlineSmall,
                    color = SiyaTheme.colors.primary,
                )
            )

            Spacer(modifier = Modifier.height(34.dp))

            // The button only calls onConfirm. The sheet has no visibility state of its own and
            // stays up for as long as the caller keeps composing it.
            SiyaButton(
                text = stringResource(R.string.pay_confirm),
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
                config = SiyaButtonConfig(size = ComponentSize.Large),
            )
        }
        }
    )
}

/**
 * Fixed 64dp product row showing icon, name and price. Its border color reflects isSelected, and
 * it adds a tilted bonus badge when the product has a bonus.
 */
@Composable
private fun ProductPurchaseCard(
    product: Product,
    currencyType: CurrencyType,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A product without details renders nothing. Otherwise details is bound to a non-null local
    // that the bonus badge reads.
    val details = product.details ?: return

    // The outer Box is not clipped, so the badge's negative offset can draw above the card's top
    // edge. Clip, border and background apply only to the inner Box, and because padding comes
    // last there, the whole card is clickable while its content is inset by 16dp.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Main card content
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(8.dp))
                .border(
                    1.dp,
                    if (isSelected) Color(0xFFB8ADF0) else Color(0xFF666666),
                    RoundedCornerShape(8.dp)
                )
                .background(Color(0x0DFFFFFF))
                .clickable { onClick() }
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The price is measured first and the weighted left row gets the remaining width, so a
            // long product name is squeezed before the price is.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weighted group holding the product image and its name, both vertically centered.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Product icon
                    SiyaImage(
                        imageUrl = product.imageUrl,
                        modifier = Modifier.size(32.dp)
                    )

                    Spacer(modifier = Modifier.width(12.dp))

                    SiyaText(
                        text = product.name,
                        config = SiyaTextConfig(
                            style = SiyaTheme.typography.bodyLarge.copy(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 16.38.sp
                            ),
                            color = Color(0xFFB8ADF0),
                        )
                    )
                }

                // This local String shadows the CurrencyType parameter; the branches below switch
                // on this code, not on the enum.
                val currencyType = product.details?.currencyType
                    ?: product.priceCurrency.code

                // "USD" places "$" before the amount, "USDC" places the label "KOLA" after it, and
                // any other code is appended after the amount. Every branch passes the same 2 and
                // false arguments.
                val formattedPrice = when (currencyType) {
                    "USD" -> PriceFormatter.formatPriceWithSymbol(
                            product.price,
                            "$",
                            PriceFormatter.SymbolPosition.PREFIX,
                            2,
                            false
                        )
                    "USDC" -> PriceFormatter.formatPriceWithSymbol(
                        product.price,
                        "KOLA",
                        PriceFormatter.SymbolPosition.SUFFIX,
                        2,
                        false
                    )
                    else -> PriceFormatter.formatPriceWithSymbol(
                        product.price,
                        currencyType,
                        PriceFormatter.SymbolPosition.SUFFIX,
                        2,
                        false
                    )
                }

                SiyaText(
                    text = formattedPrice,
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.bodyLarge.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 16.38.sp
                        ),
                        color = Color(0xFFB8ADF0),
                    )
                )
            }
        }

        // Bonus badge
        if (details.bonusQuantity > 0) {
            // The badge is drawn only when bonusQuantity > 0. Declared after the card, it draws on
            // top; it is aligned to the top-left, moved 60dp right and 8dp up, and the 72x26dp box
            // is then turned 15 degrees.
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = 60.dp, y = (-8).dp)
                    .width(72.dp)
                    .height(26.dp)
                    .rotate(15f),
                contentAlignment = Alignment.Center,
            ) {
                // The tag image fills the rotated box and sits behind the text.
                Image(
                    painter = painterResource(
                        id = R.drawable.ic_product_bonus_tag,
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )

                // toInt() drops any fractional part, so a bonus of 2.5 would read "+2".
                SiyaText(
                    text = "+${details.bonusQuantity.toInt()}",
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.labelSmall.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        ),
                        color = Color.White,
                    ),
                )
            }
        }
    }
}
