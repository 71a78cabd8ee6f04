/*
 * Checks that one DefaultI18nProvider, built over a DefaultLocaleManager, returns strings in
 * whichever locale the manager was last set to, without building the provider again. A framework
 * string is used, whose English text is known to be Cancel.
 */
package com.landalix.core.common.impl

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.core.common.api.locale.SupportedLocales
import com.landalix.core.common.impl.i18n.DefaultI18nProvider
import com.landalix.core.common.impl.locale.DefaultLocaleManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class I18nProviderTest {
    @Test
    fun stringsFollowTheChosenLocaleWithoutRecreatingTheProvider() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val locales = DefaultLocaleManager(app)
        val i18n = DefaultI18nProvider(app, locales)
        locales.setLocale(SupportedLocales.ENGLISH, app)
        val english = i18n.getString(android.R.string.cancel)
        assertEquals("Cancel", english)

        locales.setLocale(SupportedLocales.JAPANESE, app)
        // Only inequality is checked for Japanese, so the test rests on the provider following the
        // locale change, not on the exact translation.
        assertNotEquals(english, i18n.getString(android.R.string.cancel))
    }
}
