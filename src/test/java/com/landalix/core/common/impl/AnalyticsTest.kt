package com.landalix.core.common.impl

import android.app.Application
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.landalix.core.common.impl.analytics.FirebaseAnalyticsManager
import com.landalix.core.common.impl.logging.ConfigurableLogger
import com.landalix.core.common.impl.logging.DefaultLogger
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import timber.log.Timber

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AnalyticsTest {
    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun eventsGoThroughTheFirebaseAnalyticsLibrary() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder().setApplicationId("1:1000:android:0a0b").setProjectId("siya-test").setApiKey("test-key").build(),
            )
        }
        val priorities = CopyOnWriteArrayList<Int>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { priorities += priority }
        })

        val analytics = FirebaseAnalyticsManager(app, ConfigurableLogger(DefaultLogger()))
        analytics.logEvent(FirebaseAnalyticsManager.EVENT_LOGIN, mapOf("count" to 3, "ok" to true, "rate" to 1.5f))

        // the manager logs at DEBUG when Firebase took the event and at ERROR when it threw
        assertEquals(listOf(Log.DEBUG), priorities)
    }
}
