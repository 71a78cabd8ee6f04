/*
 * Unwraps nested ContextWrapper base contexts until an Activity appears, returning null when the
 * chain ends without one.
 */
package com.landalix.core.common.api.ctx

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.extractActivityOrNull(): Activity? {
    var currentContext: Context = this
    while (currentContext !is Activity && currentContext is ContextWrapper) {
        currentContext = currentContext.baseContext
    }
    return currentContext as? Activity
}
