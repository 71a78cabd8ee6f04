package com.landalix.core.ui.utils

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Extension function to retrieve a localized string resource.
 *
 * @param resId The resource ID of the string to retrieve
 * @return The localized string from resources
 */
fun StringResourceProvider.getStringIntl(resId: Int): String {
    return this.getString(resId)
}

/**
 * Extension function to retrieve a formatted localized string resource.
 *
 * @param resId The resource ID of the string to retrieve
 * @param formatArgs Arguments to format the string with
 * @return The formatted and localized string
 */
fun StringResourceProvider.getStringIntl(resId: Int, vararg formatArgs: Any): String {
    return this.getString(resId, *formatArgs)
}

/**
 * These resolve through the composition's resources, so they can only be called from composable
 * code, unlike the provider extensions above.
 */
@Composable
fun stringIntl(@StringRes id: Int) = stringResource(id = id)

/**
 * The spread forwards each argument individually rather than passing the array as a single
 * argument.
 */
@Composable
fun stringIntl(@StringRes id: Int, vararg args: Any) = stringResource(id = id, formatArgs = *args)
