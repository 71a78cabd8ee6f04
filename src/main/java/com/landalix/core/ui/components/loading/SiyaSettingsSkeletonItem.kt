/*
 * Renders a header placeholder: a full-width elevated SiyaCard holds a centred column with a 64dp
 * circle above a 120x20dp bar. The LazyItemScope receiver means it can only be called as lazy list
 * item content, though none of the receiver's members are used.
 */
package com.landalix.core.ui.components.loading

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.components.card.SiyaCard
import com.landalix.core.ui.components.card.SiyaCardConfig
import com.landalix.core.ui.foundation.ComponentStyle

/**
 * A skeleton placeholder for the settings header.
 * Shows an elevated card with a circle and a line placeholder.
 */
@Composable
fun LazyItemScope.SiyaSettingsSkeletonItem() {
    SiyaCard(
        modifier = Modifier.fillMaxWidth(),
        config =
            SiyaCardConfig(
                style = ComponentStyle.Elevated,
            ),
    ) {
        // Horizontal centring puts the 64dp circle and the 120dp bar on the same centre line, and
        // the 16dp padding keeps both away from the card edges.
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SiyaSkeleton(
                modifier = Modifier.size(64.dp),
                shape = CircleShape,
            )
            // A 12dp vertical gap separates the circle from the bar below it.
            Spacer(modifier = Modifier.height(12.dp))

            // No shape is passed here, so this bar uses SiyaSkeleton's default shape instead of
            // the CircleShape used above.
            SiyaSkeleton(
                modifier = Modifier.width(120.dp).height(20.dp),
            )
        }
    }
}
