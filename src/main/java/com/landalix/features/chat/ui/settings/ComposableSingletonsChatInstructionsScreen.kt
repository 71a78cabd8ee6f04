/*
 * Holds shared composable lambda instances for the chat instructions screen, each built once when
 * the object is first accessed.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsChatInstructionsScreen {
    /**
     * Lazy-list item that shows the empty instructions card; it takes the item scope, the Composer
     * and an Int.
     */
    internal val `lambda$2065101466`: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(2065101466, false, EmptyInstructionsItemLambda)

    /**
     * Card body for the empty state, called with the card's ColumnScope.
     */
    internal val `lambda$-1894186185`: Function3<ColumnScope, Composer, Int, Any?> =
        composableLambdaInstance(-1894186185, false, ChatInstructionsCardContentLambda)
}
