/*
 * Declares look-ups of string, string-array and plural resources by resource ID. The string and
 * plural look-ups also come in a form that takes format arguments, and how each resolves is left
 * to the implementation.
 */
package com.landalix.core.common.api.i18n

import androidx.annotation.ArrayRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * 国际化文本提供者
 */
interface I18nProvider {
    fun getString(@StringRes resId: Int): String

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String

    fun getStringArray(@ArrayRes resId: Int): Array<String>

    fun getQuantityString(@PluralsRes resId: Int, quantity: Int): String

    fun getQuantityString(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any): String
}
