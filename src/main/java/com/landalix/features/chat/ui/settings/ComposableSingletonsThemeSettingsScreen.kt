/*
 * Keeps the two sample chat bubbles for the theme preview as single composable lambda instances,
 * created once on first access.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsThemeSettingsScreen {
    /**
     * Takes only a Composer and an Int, because the agent sample needs no receiver scope.
     */
    internal val previewAgentMessage: Function2<Composer, Int, Any?> =
        composableLambdaInstance(-1540868833, false, ThemeSettingsPreviewAgentLambda)

    /**
     * User-side counterpart, built from ThemeSettingsPreviewUserLambda.
     */
    internal val previewUserMessage: Function2<Composer, Int, Any?> =
        composableLambdaInstance(448898198, false, ThemeSettingsPreviewUserLambda)
}
