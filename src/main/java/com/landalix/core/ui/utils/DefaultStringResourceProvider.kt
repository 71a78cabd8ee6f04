package com.landalix.core.ui.utils

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implementation of [StringResourceProvider] that uses Android Context for string resources.
 *
 * This implementation uses the application context to retrieve string resources,
 * ensuring they are localized correctly based on the device's current locale settings.
 *
 * @property context The application context used to access resources
 */
@Singleton
class DefaultStringResourceProvider @Inject constructor(
    @ApplicationContext private val context: Context
) : StringResourceProvider {

    /**
     * Retrieves a string resource by its ID.
     *
     * @param resId The resource ID of the string to retrieve
     * @return The localized string from resources
     */
    override fun getString(resId: Int): String {
        // Strings resolve through the application context, so they follow the application's
        // configuration rather than any single Activity's overrides.
        return context.getString(resId)
    }

    /**
     * Retrieves a formatted string resource.
     *
     * @param resId The resource ID of the string to retrieve
     * @param formatArgs Arguments to format the string with
     * @return The formatted and localized string
     */
    override fun getString(resId: Int, vararg formatArgs: Any): String {
        // The spread passes each argument separately. Without it, the whole array would fill a
        // single format placeholder.
        return context.getString(resId, *formatArgs)
    }
}
