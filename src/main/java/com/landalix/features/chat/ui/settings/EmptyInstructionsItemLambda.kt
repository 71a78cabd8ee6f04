/*
 * Lazy-list item body that renders only EmptyInstructionsCard and has no parameters or state of
 * its own.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val EmptyInstructionsItemLambda: @Composable LazyItemScope.() -> Unit = {
    EmptyInstructionsCard()
}
