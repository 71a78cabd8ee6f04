/*
 * Renders a collapsible "advanced settings" block for agent creation, holding birthday,
 * occupation, MBTI and sun, moon and rising sign fields. Every composable here is stateless. The
 * caller owns the expanded flag and all field values, and each tap or edit is handed back through
 * a callback. AdvancedSettingsSection builds the header and, only while expanded, a surface of
 * rows ending in ConstellationRow. ConstellationRow turns each ConstellationState index into a
 * localized sign name and passes it to the private ConstellationItem card, which shows either that
 * name or a faded "select" prompt.
 */
package com.landalix.features.agent.ui.create.sections

import kotlinx.datetime.LocalDate
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R
import com.landalix.core.ui.components.form.SiyaInlineInputItem
import com.landalix.core.ui.components.form.SiyaInlineSelectorItem
import com.landalix.core.ui.components.surface.SiyaSurface
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.agent.ui.create.ConstellationState
import com.landalix.features.agent.ui.create.ConstellationType

/**
 * 高级设定区块
 * 
 * 可折叠的高级设置区域:
 * - 生日选择
 * - 职业输入 (内联输入框)
 * - MBTI 选择
 * - 星座选择 (太阳、月亮、上升)
 */
@Composable
fun AdvancedSettingsSection(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    birthday: LocalDate?,
    occupation: String,
    mbti: String,
    sunConstellation: ConstellationState?,
    moonConstellation: ConstellationState?,
    risingConstellation: ConstellationState?,
    onBirthdayClick: () -> Unit,
    onOccupationChanged: (String) -> Unit,
    onMbtiClick: () -> Unit,
    onShowConstellationDialog: (ConstellationType) -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole header row is clickable and calls onExpandedChange(!expanded), so the caller must
    // feed the new value back in for the section to toggle. While collapsed, the field rows are
    // not composed at all, not merely hidden.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 可折叠标题
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onExpandedChange(!expanded) }
                .padding(horizontal = 4.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title and emoji sit in their own inner Row so that SpaceBetween in the outer row
            // treats them as one child. This keeps them together on the left and pushes the
            // chevron to the far right.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title text comes from stringIntl and is styled from SiyaTheme, so both its
                // wording and its look follow the app's localization and theme.
                Text(
                    text = stringIntl(R.string.high_settings_text),
                    style = SiyaTheme.typography.titleMedium,
                    fontWeight = FontWeight.Medium,
                    color = SiyaTheme.colors.onSurface
                )
                // A fixed 4dp gap separates the title from the decorative emoji.
                Spacer(modifier = Modifier.width(4.dp))
                // The emoji is a literal and is not localized. It reuses the title's style so it
                // matches the title's size.
                Text(
                    text = "✨",
                    style = SiyaTheme.typography.titleMedium
                )
            }
            
            // Expand/Collapse Icon
            Icon(
                imageVector = if (expanded) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                contentDescription = if (expanded) "收起" else "展开",
                modifier = Modifier.size(24.dp),
                tint = SiyaTheme.colors.onSurface
            )
        }
        
        // 展开内容
        if (expanded) {
            // The surface wraps only the expanded rows, so the header stays outside the card-like
            // background.
            SiyaSurface(modifier = Modifier) {
                // Rows are stacked with 1dp Spacers painted in the background colour. These act as
                // dividers, so there are three dividers between the four rows.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // 生日选择
                    SiyaInlineSelectorItem(
                        itemName = stringIntl(R.string.birthday_text),
                        value = birthday?.toString() ?: "",
                        onClick = onBirthdayClick
                    )
                    
                    // 分割线
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(SiyaTheme.colors.background)
                    )
                    
                    // 职业输入
                    SiyaInlineInputItem(
                        label = stringIntl(R.string.occupation_text),
                        placeholder = stringIntl(R.string.agent_create_occupation_placeholder),
                        value = occupation,
                        onValueChange = onOccupationChanged
                    )
                    
                    // 分割线
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(SiyaTheme.colors.background)
                    )
                    
                    // MBTI 选择
                    SiyaInlineSelectorItem(
                        itemName = stringIntl(R.string.mbti_text),
                        value = mbti,
                        onClick = onMbtiClick
                    )
                    
                    // 分割线
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(SiyaTheme.colors.background)
                    )
                    
                    // 星座选择
                    ConstellationRow(
                        sunConstellation = sunConstellation,
                        moonConstellation = moonConstellation,
                        risingConstellation = risingConstellation,
                        onShowConstellationDialog = onShowConstellationDialog
                    )
                }
            }
            
            // 底部间距
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * 星座行（包含太阳、月亮、上升星座）
 */
@Composable
fun ConstellationRow(
    sunConstellation: ConstellationState?,
    moonConstellation: ConstellationState?,
    risingConstellation: ConstellationState?,
    onShowConstellationDialog: (ConstellationType) -> Unit
) {
    // Sign names come from a string array resource, and a ConstellationState.index is used
    // directly as a position in it. The array order must therefore match whatever index the
    // constellation dialog stores.
    val constellations = stringArrayResource(R.array.constellation_arr)
    
    // The label sits above the three cards. The cards share the width through weight(1f): after
    // 32dp of horizontal padding and two 8dp gaps, each card gets one third of what is left.
    // Because the weights take all the remaining space, SpaceEvenly has nothing left over to
    // spread.
    Column {
        // 标签
        Text(
            text = stringIntl(R.string.constellation_text),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            color = SiyaTheme.colors.onSurface,
            style = SiyaTheme.typography.bodyLarge
        )
        
        // 星座项行
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // 太阳
            ConstellationItem(
                icon = R.drawable.ic_sun_small,
                label = stringIntl(R.string.sun_text),
                value = if (sunConstellation != null && sunConstellation.index in constellations.indices) {
                    // A null state or an index outside the array gives "", which ConstellationItem
                    // shows as the select prompt. For example, with a 12-entry array, index 0
                    // shows the first name, while index 12 or -1 shows the prompt instead of
                    // throwing.
                    constellations[sunConstellation.index]
                } else "",
                onClick = { onShowConstellationDialog(ConstellationType.SUN) },
                modifier = Modifier.weight(1f)
            )
            
            // A fixed 8dp gap is added on top of the weighted widths, so it is subtracted before
            // the three cards split the row.
            Spacer(modifier = Modifier.width(8.dp))
            
            // 月亮
            ConstellationItem(
                icon = R.drawable.ic_moon_small,
                label = stringIntl(R.string.moon_text),
                value = if (moonConstellation != null && moonConstellation.index in constellations.indices) {
                    // Uses the same bounds check as the sun slot, applied to the moon state.
                    constellations[moonConstellation.index]
                } else "",
                onClick = { onShowConstellationDialog(ConstellationType.MOON) },
                modifier = Modifier.weight(1f)
            )
            
            // This second gap matches the first, which keeps the moon card centred between the
            // other two.
            Spacer(modifier = Modifier.width(8.dp))
            
            // 上升
            ConstellationItem(
                icon = R.drawable.ic_asc_small,
                label = stringIntl(R.string.rise_text),
                value = if (risingConstellation != null && risingConstellation.index in constellations.indices) {
                    // Uses the same bounds check for the rising slot. Each card's onClick passes
                    // its own ConstellationType, so a single dialog handler can tell which slot to
                    // fill.
                    constellations[risingConstellation.index]
                } else "",
                onClick = { onShowConstellationDialog(ConstellationType.RISING) },
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * 单个星座项
 */
@Composable
private fun ConstellationItem(
    icon: Int,
    label: String,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier, which carries the weight, is applied first and clickable is added
    // after it. The whole weighted card area is therefore the tap target.
    Card(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = SiyaTheme.colors.surfaceVariant
        )
    ) {
        // The content fills the card's width and is centred horizontally, so the icon row and the
        // name line up on the card's centre line.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 图标和标签
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The drawable id is passed in by the caller. The label doubles as the icon's
                // content description, and every icon gets the same star_yellow tint whichever
                // slot it belongs to.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = label,
                    modifier = Modifier.size(16.dp),
                    tint = colorResource(R.color.star_yellow)
                )
                // A fixed 4dp gap separates the icon from the slot label.
                Spacer(modifier = Modifier.width(4.dp))
                // The slot label uses the smaller, muted variant style so it reads as secondary to
                // the sign name below it.
                Text(
                    text = label,
                    style = SiyaTheme.typography.labelSmall,
                    color = SiyaTheme.colors.onSurfaceVariant
                )
            }
            
            // 星座名称
            Text(
                text = if (value.isEmpty()) stringIntl(R.string.button_select) else value,
                modifier = Modifier.padding(top = 4.dp),
                color = if (value.isEmpty()) {
                    // An empty value means nothing is chosen yet. The button_select prompt is then
                    // drawn in onSurfaceVariant at 60% opacity so it reads as a placeholder.
                    SiyaTheme.colors.onSurfaceVariant.copy(alpha = 0.6f)
                } else {
                    // Once a sign name is present, it is drawn in the primary colour to mark the
                    // slot as filled.
                    SiyaTheme.colors.primary
                },
                style = SiyaTheme.typography.bodySmall
            )
        }
    }
}
