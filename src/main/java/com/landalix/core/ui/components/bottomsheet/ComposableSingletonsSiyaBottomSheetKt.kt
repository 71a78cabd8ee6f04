/*
 * Keeps one reusable composable lambda that draws SiyaBottomSheetHandle.
 */
package com.landalix.core.ui.components.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsSiyaBottomSheetKt {
    /**
     * Created once when the object initializes, with a fixed key and tracking off, so every use
     * shares this instance instead of building a new lambda.
     */
    internal val bottomSheetHandle: (Composer, Int) -> Any? =
        composableLambdaInstance(
            -662629009,
            false,
            @Composable { SiyaBottomSheetHandle() },
        )
}
