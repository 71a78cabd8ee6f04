/*
 * Draws a fixed-size loading placeholder inside a padded column: a top row pairs a 32dp circle
 * with a 200x60dp block, and a full-width row below pushes a 180x40dp block to the end edge.
 * Because it extends ColumnScope, it can only be called from inside a Column's content, such as a
 * card body, yet it nests its own Column instead of using the receiver.
 */
package com.landalix.core.ui.components.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Inner card content for a skeleton item: a start-aligned row with a circle
 * and a rounded block, followed by an end-aligned rounded block.
 */
@Composable
internal fun ColumnScope.SettingsItemSkeletonContent() {
    // The 16dp padding insets every placeholder from the caller's container, and this inner Column
    // stacks the two rows top to bottom from the start edge.
    Column(
        modifier =
            Modifier
                .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Start-aligned row
        Row(
            verticalAlignment = Alignment.Top,
        ) {
            // Circle placeholder
            SiyaSkeleton(
                modifier = Modifier.size(32.dp),
                shape = CircleShape,
            )
            // An 8dp gap separates the circle from the block, whose top-start corner is 4dp while
            // the other three are 16dp, so the tighter corner sits beside the circle.
            Spacer(modifier = Modifier.width(8.dp))
            // Rounded block
            SiyaSkeleton(
                modifier = Modifier.width(200.dp).height(60.dp),
                shape = RoundedCornerShape(4.dp, 16.dp, 16.dp, 16.dp),
            )
        }

        // A 12dp gap sits before the second row, which fills the width so Arrangement.End can
        // place its block at the end edge; that block's tighter 4dp corner is top-end, mirroring
        // the first block.
        Spacer(modifier = Modifier.height(12.dp))

        // End-aligned row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Rounded block
            SiyaSkeleton(
                modifier = Modifier.width(180.dp).height(40.dp),
                shape = RoundedCornerShape(16.dp, 4.dp, 16.dp, 16.dp),
            )
        }
    }
}
