/*
 * Renders a currency store: a one-column list with a balance header card and product cards, a
 * bottom action button, and the bottom-sheet dialogs for confirming an order or asking the user to
 * set a username. StoreScreen collects the view model's state and one-shot effects, turns effects
 * into navigation callbacks or a toast, and requests the currency detail when the state reports a
 * first load. It passes the scaffold body to StoreScaffoldContent along with the view model, grid
 * state and locale code. StoreContent works only from a StoreState snapshot and reports taps
 * upward through callbacks. Card prices are formatted from a currency code string, with the symbol
 * placed in front for USD and after the number otherwise.
 */
package com.landalix.features.pay.ui.store

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.landalix.core.common.api.locale.SupportedLocales
import com.landalix.core.res.R
import com.landalix.core.ui.components.appbar.SiyaTopAppBar
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.components.dialog.SiyaBottomSheetDialog
import com.landalix.core.ui.components.image.SiyaImage
import com.landalix.core.ui.components.scaffold.SiyaScaffold
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.pay.domain.entity.BillingCycle
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Product
import com.landalix.features.pay.ui.store.component.PaymentProcessingOverlay
import com.landalix.features.pay.ui.store.component.StoreHeaderCard
import com.landalix.features.pay.util.PriceFormatter
import java.math.BigDecimal

/**
 * Entry point for one currency's store. The same currencyType is the app bar title, picks the
 * detail to load, and is passed into the scaffold content. The default view model comes from Hilt
 * through hiltViewModel, so it is scoped to the navigation destination that hosts this screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StoreScreen(
    currencyType: CurrencyType,
    onNavigateBack: () -> Unit,
    onNavigateToTransactionHistory: (CurrencyType) -> Unit,
    onNavigateToUsernameSetup: () -> Unit = {},
    onNavigateToSubscription: () -> Unit = {},
    modifier: Modifier = Modifier,
    viewModel: StoreViewModel = hiltViewModel()
) {
    // The State holder itself is kept, not just its value, because StoreScaffoldContent receives
    // the holder. The delegated `state` below is used for the reads made directly in this
    // function.
    val stateDelegate = viewModel.state.collectAsState()
    val state by stateDelegate
    val context = LocalContext.current
    // The locale is read from the view model's locale manager on every recomposition and turned
    // into a code by SupportedLocales. That code is handed down as languageCode for localized
    // product text.
    val locale = viewModel.getLocaleManager().getCurrentLocale()
    val localeCode = SupportedLocales.toCode(locale)
    // LazyGridState.Saver lets rememberSaveable keep the scroll position across configuration
    // changes and saved-instance-state restores. The same grid state object goes to the scaffold
    // content.
    val lazyGridState = rememberSaveable(saver = LazyGridState.Saver) {
        LazyGridState()
    }

    // The effect is keyed on the effect stream, so collection starts once and restarts only if the
    // view model exposes a different stream object. Collection is cancelled when the screen leaves
    // composition. Because effects arrive here rather than through state, each one triggers a
    // single navigation or toast.
    LaunchedEffect(viewModel.effect) {
        // Only four effect kinds are handled here. Any other StoreEffect falls into the else
        // branch and is ignored by this screen.
        viewModel.effect.collect { effect ->
            when (effect) {
                is StoreEffect.NavigateToTransactionHistory -> onNavigateToTransactionHistory(effect.currencyType)
                is StoreEffect.NavigateToUsernameSetup -> onNavigateToUsernameSetup()
                is StoreEffect.NavigateToSubscription -> onNavigateToSubscription()
                is StoreEffect.ShowPaymentError -> Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
                else -> Unit
            }
        }
    }

    // Load the currency details once, on the first load
    LaunchedEffect(Unit) {
        // This effect runs each time the screen enters composition. The load request is sent only
        // if state.firstLoad is true at that moment, so re-entering composition does not by itself
        // send another request.
        if (state.firstLoad) {
            viewModel.onEvent(
                StoreEvent.LoadCurrencyDetail(currencyType)
            )
        }
    }

    // The body is supplied as a reference to the invoke function of a StoreScaffoldContent
    // instance. That instance is built with the same view model, grid state and state holder this
    // function uses.
    SiyaScaffold(
        topBar = {
            SiyaTopAppBar(
                title = { SiyaText(text = currencyType.name) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        },
        content = StoreScaffoldContent(
            currencyType = currencyType,
            languageCode = localeCode,
            gridState = lazyGridState,
            viewModel = viewModel,
            onNavigateToSubscription = onNavigateToSubscription,
            modifier = modifier,
            stateDelegate = stateDelegate
        )::invoke
        )

    // Emitted after the scaffold and given only the payment-processing part of the state. It is
    // recomposed whenever that value changes.
    PaymentProcessingOverlay(
        state.paymentProcessingState
    )

}

/**
 * Stateless body of the store. Everything it shows comes from the state snapshot and the currency
 * and locale arguments, and every user action goes out through one of the callbacks.
 */
@Composable
internal fun StoreContent(
    state: StoreState,
    currencyType: CurrencyType,
    localeCode: String,
    lazyGridState: LazyGridState,
    onProductClick: (Product) -> Unit,
    onBuyProduct: () -> Unit,
    onConfirmOrder: () -> Unit,
    onSubscribe: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // The bottom button needs a selected product and no payment in progress. For example, if a
    // product is selected and isProcessingPayment is true, the button is disabled, which blocks a
    // second confirm while one is still running.
    val isButtonEnabled = state.selectedProduct != null && !state.isProcessingPayment

    Box(
        modifier = modifier
            .fillMaxSize()
    ) {
        // One fixed column is used, so each item takes the full width. The 80dp bottom padding
        // leaves room beneath the last card for the button, which is overlaid on the same Box.
        LazyVerticalGrid(
            columns = GridCells.Fixed(1),
            state = lazyGridState,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 80.dp)
                .background(SiyaTheme.colors.background)
        ) {
            // Lazy grid keys must be unique, or the grid throws. Product ids must therefore differ
            // from each other and from "header_card".
            item(
                key = "header_card",
                span = {
                    GridItemSpan(1)
                }
            ) {
                // A null balance is shown as zero. Tapping the header calls onBuyProduct, not a
                // product-specific callback.
                CurrencyBalanceCard(
                    balance = state.balance ?: BigDecimal.ZERO,
                    currencyType = currencyType,
                    onClick = onBuyProduct
                )
            }

            // Items are keyed by product id, so scroll position and item state follow a product
            // when the list is reordered or refreshed.
            items(
                count = state.products.size,
                key = { index ->
                    state.products[index].id
                }
            ) { index ->
                val product = state.products[index]
                // Selection is compared by id rather than by object equality. A refreshed Product
                // instance with the same id as the selected one stays highlighted.
                ProductPurchaseCard(
                    product = product,
                    currencyType = currencyType,
                    localeCode = localeCode,
                    isSelected = state.selectedProduct?.id == product.id,
                    onClick = {
                        if (product.isSubscription) {
                            // A tapped subscription product is not passed to onProductClick, so
                            // this tap does not select it. The subscription flow is started
                            // through onSubscribe instead.
                            onSubscribe()
                        } else {
                            onProductClick(product)
                        }
                    }
                )
            }
        }

        // The label follows the current selection. It shows the subscribe text only when the
        // selected product is a subscription. With no selection, or an ordinary product, it shows
        // the buy text.
        val buttonText = if (state.selectedProduct?.isSubscription == true) {
            stringResource(R.string.subscribe_immediately)
        } else {
            stringResource(R.string.buy_immediately)
        }

        // Aligned to the bottom centre of the Box, on top of the grid. Because fillMaxWidth comes
        // before the horizontal padding, the button keeps a 16dp inset from each side and sits
        // 16dp above the bottom edge.
        SiyaButton(
            text = buttonText,
            onClick = onConfirmOrder,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            config = SiyaButtonConfig(
                enabled = isButtonEnabled,
                size = ComponentSize.Large
            )
        )
    }
}

/**
 * Balance header card with the icons that belong to [currencyType].
 */
@Composable
private fun CurrencyBalanceCard(
    balance: BigDecimal,
    currencyType: CurrencyType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Picks the large and small header icons for the currency. CREDITS and KOLA have their own
    // pair, and every other CurrencyType value gets the points icons.
    val (iconRes, smallIconRes) = when (currencyType) {
        CurrencyType.CREDITS -> R.drawable.ic_credits_icon to R.drawable.ic_credit_small
        CurrencyType.KOLA -> R.drawable.ic_kola_icon to R.drawable.ic_kola_small
        else -> R.drawable.ic_points_icon to R.drawable.ic_points_small
    }

    // The arguments are positional: balance, click callback, large icon, then small icon.
    StoreHeaderCard(balance, onClick, iconRes, smallIconRes)
}

/**
 * Product purchase card component (64dp height)
 *
 * Design specifications:
 * - Horizontal layout: Product icon (32dp) + Product name (16sp, Medium) + Price (16sp, Medium)
 * - 8dp blank space around the card
 * - Border Radius 8dp
 * - 1dp border, brand purple when selected, gray otherwise
 * - Inner padding 16dp
 */
@Composable
private fun ProductPurchaseCard(
    product: Product,
    currencyType: CurrencyType,
    localeCode: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Products without details are not shown
    val details = product.details ?: return

    // This is reached only when the product has details. The outer 64dp box is the slot. Because
    // the 8dp padding comes before the border, the bordered card is drawn 8dp in from each side,
    // so it is 64 − 2×8 = 48dp tall. The clickable area is the same inset card, not the outer
    // margin.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
    ) {
        // Card container
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp) // Blank space around the card 8dp
                .border(
                    width = 1.dp,
                    color = if (isSelected) StoreColors.BrandPurple else StoreColors.BorderGray,
                    shape = RoundedCornerShape(8.dp)
                )
                .background(StoreColors.CardBackground)
                .clickable(onClick = onClick)
                .padding(16.dp) // Inner padding 16dp
        ) {
            // Content: Left icon/name and right price
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Left: Product icon + Product name
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Product icon (32dp)
                    SiyaImage(
                        product.imageUrl,
                        null,
                        Modifier.size(32.dp)
                    )

                    Spacer(modifier = Modifier.width(12.dp))

                    // Product name (16sp, Medium)
                    SiyaText(
                        text = product.getLocalizedName(localeCode),
                        config = SiyaTextConfig(
                            style = SiyaTheme.typography.bodyLarge.copy(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 16.38.sp
                            ),
                            color = StoreColors.BrandPurple
                        )
                    )
                }

                // Right: Price (16sp, Medium)
                SiyaText(
                    text = formatProductPrice(product),
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.bodyLarge.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 16.38.sp
                        ),
                        color = StoreColors.BrandPurple
                    )
                )
            }
        }

        // Bonus tag - only show if bonus > 0
        if (details.bonusQuantity > 0) {
            // The tag is placed from the slot's top-start corner, moved 60dp right and 8dp up, so
            // it overlaps the card's top edge. The offset changes only where it is drawn, not the
            // layout. For example, a bonusQuantity of 15 is converted to 15 and shown as "+15".
            BonusTag(
                bonusAmount = details.bonusQuantity.toInt(),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = 60.dp, y = (-8).dp)
            )
        }
    }
}

/**
 * Price text of a product, with the currency symbol placed by currency type.
 * The currency comes from the product details, falling back to the price currency.
 */
private fun formatProductPrice(product: Product): String {
    // This is a plain currency code string, not the CurrencyType enum. It comes from the product
    // details when present, otherwise from the price currency's code.
    val currencyType = product.details?.currencyType ?: product.priceCurrency.code
    // The branches differ only in the symbol text and its position; the trailing arguments 2 and
    // false are the same in all three. A "USD" product gets "$" in front. A "USDC" product gets
    // "KOLA" after the number. Any other code is written after the number as-is.
    return when (currencyType) {
        "USD" -> {
            // USD: Show symbol on left, e.g., "$1"
            PriceFormatter.formatPriceWithSymbol(
                product.price,
                "$",
                PriceFormatter.SymbolPosition.PREFIX,
                2,
                false
            )
        }

        "USDC" -> {
            // KOLA: Show symbol on right, e.g., "1KOLA"
            PriceFormatter.formatPriceWithSymbol(
                product.price,
                "KOLA",
                PriceFormatter.SymbolPosition.SUFFIX,
                2,
                false
            )
        }

        else -> {
            // Fallback for every other code: the code string itself is used as the suffix symbol.
            PriceFormatter.formatPriceWithSymbol(
                product.price,
                currencyType,
                PriceFormatter.SymbolPosition.SUFFIX,
                2,
                false
            )
        }
    }
}

/**
 * Bonus tag component
 *
 * Design specifications:
 * - Text: "+15" format (bonus amount)
 * - Size: 72dp x 26dp, rotated 15 degrees
 * - Background: bonus tag image
 * - Text: white, centered
 */
@Composable
private fun BonusTag(
    bonusAmount: Int,
    modifier: Modifier = Modifier
) {
    // Label small at 14sp, medium weight
    val bonusTextStyle = SiyaTheme.typography.labelSmall.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )

    // rotate works at draw time. Layout still reserves an upright 72×26dp box, and the drawn tag
    // turns 15 degrees clockwise around its centre. The image and the text rotate together because
    // both are children of this Box.
    Box(
        modifier = modifier
            .width(72.dp)
            .height(26.dp)
            .rotate(15f),
        contentAlignment = Alignment.Center
    ) {
        // Background image layer
        Image(
            painter = painterResource(id = R.drawable.ic_product_bonus_tag),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )

        // Text layer
        SiyaText(
            text = "+$bonusAmount",
            config = SiyaTextConfig(
                style = bonusTextStyle,
                color = Color.White
            )
        )
    }
}

/**
 * Confirm order dialog
 *
 * Content structure:
 * - Title row: Google Pay or order/subscription title + close button
 * - Product image, name and description
 * - Billing cycle tag for subscriptions
 * - Price, with an auto-renew hint for subscriptions
 * - Confirm button
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun OrderConfirmDialog(
    product: Product,
    currencyType: CurrencyType,
    languageCode: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // Without details the function returns before any sheet is shown. Nothing is drawn and neither
    // callback fires. Inside the sheet, the header gets a currency code string derived the same
    // way as in formatProductPrice.
    if (product.details == null) return

    // Determine if this is a subscription product
    val isSubscription = product.isSubscription

    // Dismissing the sheet calls onCancel. The close icon in the header calls the same onCancel,
    // so both exits behave the same way.
    SiyaBottomSheetDialog(
        onDismissRequest = onCancel,
        content = {
            val currencyType = product.details?.currencyType
                ?: product.priceCurrency.code
            // Title container: title and close button
            // Note: Use correct title based on currency type
            OrderConfirmHeader(
                currencyType = currencyType,
                isSubscription = isSubscription,
                onBack = onCancel
            )

            Spacer(modifier = Modifier.height(24.dp))

            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Product image: 48dp
                SiyaImage(
                    product.imageUrl,
                    null,
                    Modifier.size(48.dp)
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Product name
                SiyaText(
                    text = product.getLocalizedName(languageCode),
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.titleMedium.copy(
                            fontWeight = FontWeight.Bold
                        ),
                        color = SiyaTheme.colors.onSurface
                    )
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Product description
                SiyaText(
                    text = product.getLocalizedDescription(languageCode),
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.bodyMedium,
                        color = SiyaTheme.colors.onSurfaceVariant
                    )
                )

                // Subscription info tag (monthly/yearly)
                if (isSubscription) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // Billing-cycle tag shown only for subscriptions. SubscriptionInfoRow maps the
                    // cycle to its text.
                    SubscriptionInfoRow(billingCycle = product.getBillingCycle())
                }

                // The divider has 24dp above and below it. It spans 80% of the width at 10%
                // opacity of the onSurface colour.
                Spacer(modifier = Modifier.height(24.dp))

                // Divider line
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(0.8f),
                    color = SiyaTheme.colors.onSurface.copy(alpha = 0.1f)
                )

                Spacer(modifier = Modifier.height(24.dp))

                // Price
                SiyaText(
                    text = stringResource(R.string.pay_price),
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.labelMedium,
                        color = SiyaTheme.colors.onSurfaceVariant
                    )
                )

                Spacer(modifier = Modifier.height(4.dp))

                // Use subscription price format for subscription products
                val priceText = if (isSubscription) {
                    // Subscription prices come from formatSubscriptionPrice and other prices from
                    // formatPriceForDisplay, both Product methods. The list cards use
                    // formatProductPrice, so card and dialog prices come from different
                    // formatters.
                    product.formatSubscriptionPrice()
                } else {
                    product.formatPriceForDisplay()
                }
                SiyaText(
                    text = priceText,
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.headlineSmall,
                        color = SiyaTheme.colors.primary
                    )
                )

                // Auto-renew hint for subscriptions
                if (isSubscription) {
                    // The auto-renew hint is added only for subscriptions: a 14dp refresh icon, a
                    // 4dp gap, then the hint text.
                    Spacer(modifier = Modifier.height(12.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.Refresh,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = SiyaTheme.colors.onSurfaceVariant
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        SiyaText(
                            text = stringResource(R.string.subscription_auto_renew_hint),
                            config = SiyaTextConfig(
                                style = SiyaTheme.typography.labelSmall,
                                color = SiyaTheme.colors.onSurfaceVariant
                            )
                        )
                    }
                }

                // Gap before the confirm button. The button label switches between subscribe and
                // pay-confirm text, but it calls onConfirm in both cases.
                Spacer(modifier = Modifier.height(34.dp))

                // Bottom button: subscribe or confirm payment
                SiyaButton(
                    text = if (isSubscription) {
                        stringResource(R.string.subscribe_immediately)
                    } else {
                        stringResource(R.string.pay_confirm)
                    },
                    onClick = onConfirm,
                    modifier = Modifier.fillMaxWidth(),
                    config = SiyaButtonConfig(
                        size = ComponentSize.Large
                    )
                )
            }
        }
    )
}

/**
 * Order confirmation dialog header
 *
 * Design specifications:
 * - Title: Contextual text based on currency type
 *   - USD: Google Pay logo + "buy with Google Pay" text
 *   - Otherwise: subscription confirm title or order confirm title
 * - Close button: icon 24x24
 */
@Composable
private fun OrderConfirmHeader(
    currencyType: String,
    isSubscription: Boolean,
    onBack: () -> Unit
) {
    // The order of checks matters. USD is tested first, so a USD subscription gets the Google Pay
    // title rather than the subscription title. Only non-USD products reach the subscription or
    // order title.
    val title = when {
        currencyType == "USD" -> stringResource(R.string.buy_with_google_pay)
        isSubscription -> stringResource(R.string.subscription_confirm_title)
        else -> stringResource(R.string.order_confirm)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // USD: Show Google Pay logo + text
        if (currencyType == "USD") {
            // The logo and its 8dp gap appear only for USD, so other currencies start directly
            // with the title text.
            Image(
                painter = painterResource(id = R.drawable.ic_google_transparent_24),
                contentDescription = null, // Icon is decorative, described by Text
                modifier = Modifier.size(24.dp)
            )

            Spacer(modifier = Modifier.width(8.dp))
        }

        // Title: Contextual text
        SiyaText(
            text = title,
            config = SiyaTextConfig(
                style = SiyaTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.SemiBold
                ),
                color = SiyaTheme.colors.onSurface
            )
        )

        // The weighted spacer takes the leftover width, pushing the close icon to the far end of
        // the row. The close icon is clickable and calls onBack, which OrderConfirmDialog wires to
        // onCancel.
        Spacer(modifier = Modifier.weight(1f))

        // Close button: 24x24 icon
        Icon(
            painter = painterResource(id = R.drawable.ic_close_white_small_24),
            contentDescription = stringResource(R.string.button_close),
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = onBack),
            tint = SiyaTheme.colors.onSurface
        )
    }
}

@Composable
private fun SubscriptionInfoRow(billingCycle: BillingCycle) {
    // MONTHLY and YEARLY each have their own text. Every other BillingCycle value shows the
    // one-time text.
    val cycleText = when (billingCycle) {
        BillingCycle.MONTHLY -> stringResource(R.string.subscription_monthly)
        BillingCycle.YEARLY -> stringResource(R.string.subscription_yearly)
        else -> stringResource(R.string.subscription_one_time)
    }
    // The pill background is the text colour at 10% alpha, so the tag's tint always matches its
    // text.
    val bgColor = Color(0xFF6366F1).copy(alpha = 0.1f)
    val textColor = Color(0xFF6366F1)
    // background is applied before padding, so the rounded tint also covers the 12dp horizontal
    // and 6dp vertical padding around the icon and text.
    Row(
        modifier = Modifier
            .background(bgColor, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            imageVector = Icons.Outlined.Refresh,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = textColor
        )
        Spacer(modifier = Modifier.width(6.dp))
        SiyaText(
            text = cycleText,
            config = SiyaTextConfig(
                style = SiyaTheme.typography.labelMedium.copy(
                    fontWeight = FontWeight.SemiBold
                ),
                color = textColor
            )
        )
    }
}

/**
 * Username setup prompt dialog
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun UsernameSetupPromptDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The prompt has two exits. The main button calls onConfirm. Both the sheet's dismiss request
    // and the cancel button call onDismiss, so the caller handles dismissal in one place.
    SiyaBottomSheetDialog(
        onDismissRequest = onDismiss,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SiyaText(
                    text = stringResource(R.string.wallet_setup_username_required_title),
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.titleMedium.copy(
                            fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
                        ),
                        color = SiyaTheme.colors.onSurface
                    )
                )

                Spacer(modifier = Modifier.height(16.dp))

                SiyaText(
                    text = stringResource(R.string.wallet_setup_username_required_message),
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.bodyMedium,
                        color = SiyaTheme.colors.onSurfaceVariant
                    )
                )

                Spacer(modifier = Modifier.height(24.dp))

                SiyaButton(
                    text = stringResource(R.string.wallet_go_setup_username),
                    onClick = onConfirm,
                    modifier = Modifier.fillMaxWidth(),
                    config = SiyaButtonConfig(
                        size = ComponentSize.Large
                    )
                )

                Spacer(modifier = Modifier.height(12.dp))

                // Cancel is a plain full-width TextButton rather than a SiyaButton, which keeps it
                // visually below the primary action.
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(stringResource(R.string.button_cancel))
                }
            }
        }
    )
}
