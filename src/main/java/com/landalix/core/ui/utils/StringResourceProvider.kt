package com.landalix.core.ui.utils

/**
 * Interface for providing localized string resources.
 *
 * This interface abstracts the retrieval of string resources to support both
 * static string lookups and formatted strings with arguments.
 */
interface StringResourceProvider {
    /**
     * Retrieves a string resource by its ID.
     *
     * @param resId The resource ID of the string to retrieve
     * @return The localized string from resources
     */
    fun getString(resId: Int): String

    /**
     * Retrieves a formatted string resource.
     *
     * @param resId The resource ID of the string to retrieve
     * @param formatArgs Arguments to format the string with
     * @return The formatted and localized string
     */
    fun getString(resId: Int, vararg formatArgs: Any): String
}
