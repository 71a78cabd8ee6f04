/*
 * Composable wrappers that resolve a string resource through stringResource, optionally formatted
 * with the given arguments spread in.
 */
package com.landalix.core.ui.i18n

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
public fun stringIntl(
    resId: Int
): String {
    return stringResource(resId)
}

@Composable
public fun stringIntl(
    resId: Int,
    vararg formatArgs: Any
): String {
    return stringResource(resId, *formatArgs)
}
