/*
 * Looks up string, string-array and plural resources in the locale held by the LocaleManager, not
 * in the application context's own configuration. Each lookup builds a fresh context through
 * getLocalizedContext, so a locale change shows up on the next call without any cached state to
 * reset.
 */
package com.landalix.core.common.impl.i18n

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.locale.LocaleManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultI18nProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val localeManager: LocaleManager,
) : I18nProvider {
    override fun getString(
        @StringRes resId: Int,
        vararg formatArgs: Any,
    ): String = getLocalizedContext().getString(resId, *formatArgs)

    override fun getStringArray(
        @ArrayRes resId: Int
    ): Array<String> {
        return getLocalizedContext().resources.getStringArray(resId)
    }

    /**
     * The plural form is chosen from quantity using the current locale's plural rules. Quantity is
     * not inserted into the text unless it is also passed in formatArgs.
     */
    override fun getQuantityString(
        @PluralsRes resId: Int,
        quantity: Int,
        vararg formatArgs: Any,
    ): String = getLocalizedContext().resources.getQuantityString(resId, quantity, *formatArgs)

    override fun getString(
        @StringRes resId: Int,
    ): String = getLocalizedContext().getString(resId)

    override fun getQuantityString(
        @PluralsRes resId: Int,
        quantity: Int,
    ): String = getLocalizedContext().resources.getQuantityString(resId, quantity)

    /**
     * Builds a new configuration context on every call, combining the application context with
     * whatever getCurrentLocale returns at that moment.
     */
    private fun getLocalizedContext(): Context =
        localeManager.applyLocaleToContext(context, localeManager.getCurrentLocale())
}
