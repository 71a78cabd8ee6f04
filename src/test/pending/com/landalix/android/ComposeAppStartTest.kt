package com.landalix.android

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.stubserver.StubServer
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The Compose app from its own start: SiyaApplication from the manifest, MainActivity (the launcher activity)
 * launched, the splash passed, the Discover tab shown, then the Chat and Account tabs. It is also the start command
 * of README ("Starting the programs"): it saves a screenshot of the first screen to target/compose-start.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeAppStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsFromLauncherShowsDiscoverAndSwitchesTabs() {
        assertTrue(ApplicationProvider.getApplicationContext<android.content.Context>() is SiyaApplication)
        compose.mainClock.advanceTimeBy(4_000) // the splash ends after its 3.5 s timeout when no video plays
        compose.waitForIdle()
        compose.onNodeWithContentDescription("Discover").assertIsSelected()
        saveScreenshot()

        compose.onNodeWithContentDescription("Chat").performClick()
        compose.waitForIdle()
        compose.onNodeWithContentDescription("Chat").assertIsSelected()

        compose.onNodeWithContentDescription("User").performClick()
        compose.waitForIdle()
        compose.onNodeWithContentDescription("User").assertIsSelected()
    }

    private fun saveScreenshot() {
        val root = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/compose-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
