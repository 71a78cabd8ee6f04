/*
 * Checks DefaultLocaleManager's stored choice. A locale that is set is emitted by
 * observeLocaleChanges, read back by a new manager over the same application, and applied to a
 * context's configuration. A language outside SupportedLocales is stored as simplified Chinese.
 * Each manager is built over the same application context, which carries the choice from one
 * manager to the next.
 */
package com.landalix.core.common.impl

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.core.common.api.locale.SupportedLocales
import com.landalix.core.common.impl.locale.DefaultLocaleManager
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class LocaleManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun chosenLocaleIsStoredObservedAndAppliedToContexts() = runBlocking {
        val manager = DefaultLocaleManager(app)
        manager.setLocale(SupportedLocales.JAPANESE, app)

        // first() takes the flow's current value, so the flow must offer the latest choice at once
        // rather than wait for a later change.
        assertEquals(SupportedLocales.JAPANESE, manager.observeLocaleChanges().first())
        // a new manager, as after a restart, starts from the stored choice
        assertEquals(SupportedLocales.JAPANESE, DefaultLocaleManager(app).getCurrentLocale())
        val localized = manager.applyLocaleToContext(app, manager.getCurrentLocale())
        // applyLocaleToContext returns a context whose configuration leads with the chosen locale;
        // for Japanese, its language code is ja.
        assertEquals("ja", localized.resources.configuration.locales[0].language)
    }

    @Test
    fun unsupportedLanguageIsStoredAsSimplifiedChinese() = runBlocking {
        // French is not supported, so a new manager reads Locale.FRENCH back as
        // SIMPLIFIED_CHINESE.
        DefaultLocaleManager(app).setLocale(Locale.FRENCH, app)
        assertEquals(SupportedLocales.SIMPLIFIED_CHINESE, DefaultLocaleManager(app).getCurrentLocale())
    }
}
