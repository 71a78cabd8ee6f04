/*
 * Draws the store's header banner: a full-width background image, a decorative image on the right,
 * and a left column showing the coin balance above a bill button. The caller supplies the balance,
 * the bill click handler and two drawable ids, while the background drawable is fixed. Children of
 * the outer Box are stacked in declaration order, so the left column is drawn over the right-side
 * image wherever they overlap.
 */
package com.landalix.features.pay.ui.store.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.landalix.core.res.R
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.pay.util.PriceFormatter
import java.math.BigDecimal

/**
 * coinBalance may be null and then displays as 0. storeHeaderRes and siyaIconRes must be drawable
 * ids, since both are passed to painterResource. onBillClick runs on each tap of the bill button.
 */
@Composable
fun StoreHeaderCard(
    coinBalance: BigDecimal?,
    onBillClick: () -> Unit,
    storeHeaderRes: Int,
    siyaIconRes: Int
) {
    // The height follows the width through the fixed aspect ratio, so the banner scales with
    // screen width; for example, a 360dp-wide header is about 141dp tall (360 / 2.5538461).
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2.5538461f)
    ) {
        // 背景图
        Image(
            painter = painterResource(R.drawable.bg_store_header),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth // 横向撑满
        )

        // 右侧贴图
        Box(modifier = Modifier.align(Alignment.CenterEnd)) {
            // Stays 120dp whatever the banner's size and sits vertically centred against the right
            // edge.
            Image(
                painter = painterResource(storeHeaderRes),
                contentDescription = null,
                modifier = Modifier.size(120.dp)
            )
        }

        // 左侧内容区
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .fillMaxHeight()
                .padding(start = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 顶部间距
            Spacer(modifier = Modifier.height(24.dp) )

            // 余额数值 + 图标
            Row(verticalAlignment = Alignment.CenterVertically,horizontalArrangement = Arrangement.Start){
                // A null balance falls back to the literal text "0", while any non-null value is
                // passed through PriceFormatter.formatPrice.
                SiyaText(text  = coinBalance?.let { PriceFormatter.formatPrice(it) } ?: "0",
                    config = SiyaTextConfig(
                        SiyaTheme.typography.headlineSmall.copy(
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 24.sp,
                            fontSize = 24.sp
                        ),
                        Color(0xFF5F4FB2)
                    ))

                // An 8dp gap separates the number from the 24dp icon, whose size matches the
                // text's 24sp font and line height so both centre on the same row.
                Spacer(modifier = Modifier.width(8.dp))
                Image(
                    painter = painterResource(siyaIconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }

            // Weight takes all the column height left over, and because the column fills the
            // banner's height, this pushes the bill button down to sit just above the 16dp bottom
            // padding.
            Spacer(modifier = Modifier.weight(1f))

            // 账单按钮
            Box(
                modifier = Modifier
                    .size(width = 52.dp, height = 28.dp)
                    .background(color = Color(0x66FFFFFF), shape = RoundedCornerShape(96))
                    .clickable(onClick = onBillClick),
                contentAlignment = Alignment.Center
            ){
                // The label comes from string resources and is centred in the fixed 52x28dp box,
                // which has a 40%-alpha white fill and rounded ends from the percentage corner
                // shape.
                SiyaText(text = stringResource(R.string.bill_text),
                    config = SiyaTextConfig(
                        SiyaTheme.typography.bodyMedium.copy(lineHeight = 12.sp,fontWeight = FontWeight.Normal,fontSize = 14.sp),
                        Color(0xFF5F4FB2)
                    )
                )
            }
        }
    }
}
