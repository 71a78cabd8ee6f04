/*
 * Keeps the app's chosen language in three places: a code saved in private preferences, a state
 * flow holding the current Locale, and the app-wide locales set through AppCompatDelegate. The
 * flow is seeded from preferences at construction, falling back to a supported locale that matches
 * the device, or to English. setLocale writes the code first, then the flow, then the app-wide
 * locales, and then recreates an Activity caller. Readers use getCurrentLocale or
 * observeLocaleChanges, and applyLocaleToContext builds contexts for one-off resource lookups.
 */
package com.landalix.core.common.impl.locale

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

import com.landalix.core.common.api.locale.LocaleManager
import com.landalix.core.common.api.locale.SupportedLocales

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class DefaultLocaleManager
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
    ) : LocaleManager {
        // Must stay declared before _currentLocale, because that field's initializer reads these
        // preferences through getCurrentSavedLocale. If the two were swapped, construction would
        // touch prefs before it is assigned.
        private val prefs: SharedPreferences = context.getSharedPreferences("siya_locale_prefs", Context.MODE_PRIVATE)
        private val _currentLocale = MutableStateFlow(getCurrentSavedLocale())

        override fun getCurrentLocale(): Locale = _currentLocale.value

        override fun getLocaleFromCode(languageCode: String): Locale? = SupportedLocales.fromCode(languageCode)

        override fun getSupportedLocales(): List<Locale> = SupportedLocales.ALL

        override suspend fun setLocale(
            locale: Locale,
            context: Context,
        ) {
            // Save to preferences
            prefs.edit().putString(KEY_LANGUAGE_CODE, SupportedLocales.toCode(locale)).apply()

            // Update flow
            _currentLocale.value = locale

            // Apply to system app config
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(locale.toLanguageTag()))
            } else {
                val localeList = LocaleListCompat.create(locale)
                AppCompatDelegate.setApplicationLocales(localeList)
            }

            // Recreate activity to apply locale changes
            if (context is Activity) {
                // recreate runs on the UI thread because setLocale is a suspend function that may
                // be called from another dispatcher. A context that is not an Activity is never
                // recreated.
                context.runOnUiThread { context.recreate() }
            }
        }

        // Repeats the lookup done at construction and also pushes the result to AppCompatDelegate.
        // A saved code that fromCode does not recognise falls back the same way as a missing one.
        fun initialize() {
            val savedCode = prefs.getString(KEY_LANGUAGE_CODE, null)
            val locale =
                if (savedCode != null) {
                    SupportedLocales.fromCode(savedCode) ?: getSystemDefaultLocale()
                } else {
                    getSystemDefaultLocale()
                }

            _currentLocale.value = locale
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale))
        }

        override fun applyLocaleToContext(
            context: Context,
            locale: Locale,
        ): Context {
            // The configuration is copied so the passed context keeps its own locale. setLocales
            // then narrows the locale list to this single locale.
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            config.setLocales(LocaleList(locale))
            return context.createConfigurationContext(config)
        }

        override fun restartApp(context: Context) {
            val packageManager: PackageManager = context.packageManager
            val intent: Intent? = packageManager.getLaunchIntentForPackage(context.packageName)
            // If the package has no launch intent, nothing is started and the caller is not
            // finished.
            if (intent != null) {
                // NEW_TASK lets startActivity work from a non-Activity context. Only an Activity
                // caller is finished afterwards.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                if (context is Activity) {
                    context.finish()
                }
            }
        }

        override fun observeLocaleChanges(): Flow<Locale> {
            // The state flow gives each new collector the current locale first, then each later
            // value that differs from the one before.
            return _currentLocale.asStateFlow()
        }

        private fun getCurrentSavedLocale(): Locale {
            val savedCode = prefs.getString(KEY_LANGUAGE_CODE, null)
            return if (savedCode != null) {
                SupportedLocales.fromCode(savedCode) ?: getSystemDefaultLocale()
            } else {
                getSystemDefaultLocale()
            }
        }

        private fun getSystemDefaultLocale(): Locale {
            // Takes the first entry of the device's preferred list. A supported locale with an
            // empty country matches on language alone; one with a country needs both parts equal.
            // For example, a supported locale with language "pt" and country "BR" would not match
            // a device locale pt-PT. With no match the result is SupportedLocales.ENGLISH.
            val systemLocale = LocaleList.getDefault()[0]
            return SupportedLocales.ALL.firstOrNull {
                it.language == systemLocale.language &&
                    (it.country.isEmpty() || it.country == systemLocale.country)
            } ?: SupportedLocales.ENGLISH
        }

        companion object {
            private const val KEY_LANGUAGE_CODE = "language_code"
        }
    }
