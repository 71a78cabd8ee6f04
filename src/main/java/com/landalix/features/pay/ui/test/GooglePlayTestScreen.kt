/*
 * Builds a Compose test screen for the billing flow, driven entirely by the state that
 * `GooglePlayTestViewModel` exposes. Billing setup is started once when the screen enters
 * composition. The screen then shows a status card with a retry button, a card that queries test
 * products, one card per returned product with a purchase button, and an error card. Every
 * view-model call only starts work; the screen redraws when the collected state changes. Querying
 * is only enabled once `isInitialized` is true, and each product's button hands the current
 * activity to the view model.
 */
package com.landalix.features.pay.ui.test

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.landalix.core.common.api.ctx.extractActivityOrNull
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.components.card.SiyaCard
import com.landalix.core.ui.components.card.SiyaCardColors
import com.landalix.core.ui.components.card.SiyaCardConfig
import com.landalix.core.ui.theme.SiyaTheme

/**
 * The view model defaults to a Hilt-provided instance, so callers normally pass nothing, while a
 * caller can supply its own instance instead.
 */
@Composable
fun GooglePlayTestScreen(viewModel: GooglePlayTestViewModel = hiltViewModel()) {
    // `collectAsState` turns the state flow into a Compose `State`. Each read of `state.value`
    // below subscribes this composition, so any new state emission redraws the affected parts.
    val state = viewModel.state.collectAsState()
    // The context is read here, during composition, because the click lambdas below run outside
    // composition and cannot read `LocalContext` themselves.
    val context = LocalContext.current

    // 初始化Billing服务
    LaunchedEffect(Unit) {
        // With the constant `Unit` key, this runs once each time the screen enters composition,
        // not on every recomposition. It runs again if the composition is recreated, for example
        // after a configuration change.
        viewModel.initializeBilling()
    }
    
    // The `topBar` slot is empty, so nothing is drawn there, but the scaffold's `paddingValues`
    // are still applied to the list.
    Scaffold(
        topBar = {
       }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // 初始化状态卡片
            item {
                SiyaCard {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(
                            text = "初始化状态",
                            style = SiyaTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text("Billing 服务: ")
                            // The label and its color both come from `isInitialized`: primary
                            // color when connected, error color otherwise.
                            Text(
                                text = if (state.value.isInitialized) "已连接" else "未连接",
                                color = if (state.value.isInitialized) SiyaTheme.colors.primary else SiyaTheme.colors.error
                            )
                        }
                        
                        // The initialization error line appears only while `initError` is
                        // non-null. The string template renders it through `toString()`.
                        if (state.value.initError != null) {
                            Text(
                                text = "错误: ${state.value.initError}",
                                color = SiyaTheme.colors.error,
                                style = SiyaTheme.typography.bodySmall
                            )
                        }
                        
                        Spacer(modifier = Modifier.height(8.dp))
                        // This button is gated only on `isLoading`, not on `isInitialized`, so
                        // initialization can be retried after a failure or after success.
                        SiyaButton(
                            text = "重新初始化",
                            onClick = { viewModel.initializeBilling() },
                            config = SiyaButtonConfig(enabled = !state.value.isLoading)
                        )
                    }
                }
            }
            
            // 查询测试商品
            item {
                SiyaCard {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(
                            text = "测试商品",
                            style = SiyaTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // Querying requires both a connected state and no work in progress, which
                        // keeps a query from starting during initialization or another query.
                        SiyaButton(
                            text = "查询测试商品",
                            onClick = { viewModel.queryTestProducts() },
                            config = SiyaButtonConfig(enabled = state.value.isInitialized && !state.value.isLoading)
                        )
                        
                        // The spinner shares the single `isLoading` flag, so it also appears in
                        // this card while initialization is running.
                        if (state.value.isLoading) {
                            Spacer(modifier = Modifier.height(8.dp))
                            CircularProgressIndicator(modifier = Modifier.size(24.dp))
                        }
                    }
                }
            }
            
            // 商品列表
            if (state.value.products.isNotEmpty()) {
                // The header is emitted only when the list is non-empty, so an empty result shows
                // no section at all.
                item {
                    Text(
                        text = "商品列表",
                        style = SiyaTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold
                    )
                }
                // Copying the list into a local value lets the key lambda and the item lambda
                // index the same list instance.
                val products = state.value.products
                // Items are keyed by `sku`, and `LazyColumn` requires unique keys. For two
                // products, indices 0 and 1 map to their two skus; two products with the same sku
                // would make the list throw.
                items(products.size, key = { products[it].sku }) { i ->
                    SiyaCard {
                        Column(modifier = Modifier.padding(16.dp)) {
                            val p = products[i]
                            Text(
                                text = p.title,
                                style = SiyaTheme.typography.titleSmall,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                text = p.description,
                                style = SiyaTheme.typography.bodyMedium
                            )
                            Text(
                                text = "价格: ${p.price}",
                                style = SiyaTheme.typography.bodyMedium,
                                color = SiyaTheme.colors.primary
                            )
                            Text(
                                text = "商品ID: ${p.sku}",
                                style = SiyaTheme.typography.bodySmall
                            )
                            
                            Spacer(modifier = Modifier.height(8.dp))
                            // If `extractActivityOrNull` returns null, the safe call skips
                            // `showPurchaseInfo`, and the click does nothing.
                            SiyaButton(
                                text = "测试购买",
                                onClick = { context.extractActivityOrNull()?.let { viewModel.showPurchaseInfo(it, p) } }
                            )
                        }
                    }
                }
            }
            
            // 错误信息
            val errorMessage = state.value.errorMessage
            // The local copy of `errorMessage` allows a smart cast to a non-null `String`. A smart
            // cast is not possible on the `state.value` property chain, because it could return a
            // different value on each read.
            if (errorMessage != null) {
                item {
                    // The container uses the error color at 12% alpha with full-strength error
                    // content. The disabled colors are set to the same values, so the card looks
                    // the same in either state.
                    SiyaCard(
                        config = SiyaCardConfig(
                            colors = SiyaCardColors(
                                containerColor = SiyaTheme.colors.error.copy(alpha = 0.12f),
                                contentColor = SiyaTheme.colors.error,
                                disabledContainerColor = SiyaTheme.colors.error.copy(alpha = 0.12f),
                                disabledContentColor = SiyaTheme.colors.error,
                            )
                        )
                    ) {
                        Column(modifier = Modifier.padding(16.dp)) {
                            Text(
                                text = "错误信息",
                                color = SiyaTheme.colors.error,
                                style = SiyaTheme.typography.titleSmall,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                text = errorMessage,
                                color = SiyaTheme.colors.error,
                                style = SiyaTheme.typography.bodyMedium
                            )
                        }
                    }
                }
            }

            // The trailing spacer adds 16dp after the last item, so the final card does not sit
            // flush against the bottom padding.
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
