/*
 * Renders a fixed-height outlined card that shows three currency balances side by side, each one
 * tappable. SiyaWalletCard walks a fixed list of currency settings, looks up each balance in the
 * caller's map by its code, and passes it through formatCurrencyValue. It then hands the result to
 * CurrencyItem, which lays out the icon, the number and the label. A tap goes back out through
 * onCurrencyClick with the item's store code, not its lookup code. The list size sets
 * CurrencyItem's sizing and decides which items are followed by a divider.
 */
package com.landalix.features.user.ui.account.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.landalix.core.common.api.utils.NumberFormatter
import com.landalix.core.res.R
import com.landalix.core.ui.components.card.SiyaCard
import com.landalix.core.ui.components.card.SiyaCardConfig
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.theme.SiyaTheme

/**
 * Single-item balance display for a currency in the wallet card.
 *
 * @param totalItemCount Total number of currency items in the row, used for dynamic sizing.
 */
@Composable
private fun CurrencyItem(
    balance: String,
    label: String,
    iconRes: Int,
    onClick: () -> Unit,
    showDivider: Boolean,
    modifier: Modifier = Modifier,
    totalItemCount: Int = 4,
) {
    // The whole row is the click target, so a tap on the icon, the text or the divider area all
    // fire the same onClick.
    Row(
        modifier =
            modifier
                .fillMaxHeight()
                .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Balance row with icon - dynamic sizing based on item count
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With three or fewer items the icon is 28dp, and with more it is 24dp. The wallet
                // card passes 3, so its icons take the larger size, while a call that leaves
                // totalItemCount at its default of 4 gets 24dp.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = label,
                    modifier =
                        Modifier.size(
                            if (totalItemCount <= 3) 28.dp else 24.dp,
                        ),
                )
                // This uses the same three-item threshold as the icon, so titleLarge is used for
                // up to three items and titleMedium above that.
                Text(
                    text = balance,
                    style =
                        if (totalItemCount <= 3) {
                            SiyaTheme.typography.titleLarge
                        } else {
                            SiyaTheme.typography.titleMedium
                        },
                    fontWeight = FontWeight.Medium,
                    color = SiyaTheme.colors.onSurface,
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // Description - dynamic sizing based on item count
            Text(
                text = label,
                style =
                    if (totalItemCount <= 3) {
                        SiyaTheme.typography.bodyMedium
                    } else {
                        SiyaTheme.typography.bodySmall
                    },
                color = SiyaTheme.colors.onSurfaceVariant,
            )
        }
        // The divider sits inside the item's own weighted row, after the text column, so it takes
        // up part of that item's width rather than sitting between items as a separate child.
        if (showDivider) {
            Spacer(modifier = Modifier.width(1.dp))
            // At half the row height and 1dp wide, with a 12% alpha outline colour, this draws a
            // short faint vertical rule centred by the row's vertical alignment.
            Box(
                modifier =
                    Modifier
                        .fillMaxHeight(0.5f)
                        .width(1.dp)
                        .background(SiyaTheme.colors.outline.copy(alpha = 0.12f)),
            )
        }
    }
}

/**
 * SIYA Wallet Balance Card
 *
 * Displays all user currency balances in a unified card.
 * Uses 3 currencies: Points, Credits, Kola.
 *
 * @param currencyBalances Map of currency code to balance string
 * @param onCurrencyClick Callback when user clicks a currency item, passes the storeCode
 */
@Composable
fun SiyaWalletCard(
    currencyBalances: Map<String, String>,
    onCurrencyClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Define all currencies with their display info
    // storeCode is passed to onCurrencyClick
    // 3 currencies: Points, Credits, Kola
    val currencies =
        listOf(
            CurrencyConfig(
                "Points",
                "points",
                R.string.user_home_points,
                R.drawable.ic_points_small,
            ),
            CurrencyConfig(
                "Credits",
                "credits",
                R.string.user_home_credits,
                R.drawable.ic_credits_icon,
            ),
            CurrencyConfig(
                "KOLA",
                "kola",
                R.string.currency_kola,
                R.drawable.ic_kola_small,
            ),
        )

    // The fixed 90dp height is what fillMaxHeight in CurrencyItem resolves against, so the
    // half-height divider comes out at 45dp.
    SiyaCard(
        modifier = modifier.fillMaxWidth().height(90.dp),
        config = SiyaCardConfig(style = ComponentStyle.Outlined),
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the last index gets showDivider false, so with three currencies indices 0 and 1
            // draw a divider and index 2 does not.
            currencies.forEachIndexed { index, currency ->
                val balance = currencyBalances[currency.code] ?: "0"
                // A missing map key falls back to "0", which formats the same as a real zero
                // balance.
                val formattedBalance = formatCurrencyValue(balance)
                val label = stringResource(currency.labelResId)

                // weight(1f) on every item splits the card width equally among the three
                // currencies.
                CurrencyItem(
                    balance = formattedBalance,
                    label = label,
                    iconRes = currency.iconResId,
                    onClick = { onCurrencyClick(currency.storeCode) },
                    showDivider = index < currencies.size - 1,
                    modifier = Modifier.weight(1f),
                    totalItemCount = currencies.size,
                )
            }
        }
    }
}

/**
 * Reduces a balance string to a whole number before compact formatting, and drops any fraction and
 * anything after the first space.
 */
private fun formatCurrencyValue(balance: String): String {
    // split(" ") keeps only the first token, so "1500.75 PTS" becomes "1500.75".
    val wholePart = balance.split(" ").firstOrNull() ?: balance
    return try {
        // toLong truncates toward zero, so "1500.75" gives 1500 and "-2.9" gives -2. Text that
        // does not parse, such as "abc", gives 0L rather than failing.
        val value = wholePart.toDoubleOrNull()?.toLong() ?: 0L
        NumberFormatter.formatCompact(value)
    } catch (e: Exception) {
        // If formatting throws, the raw first token is shown as-is instead of a formatted number.
        wholePart
    }
}
