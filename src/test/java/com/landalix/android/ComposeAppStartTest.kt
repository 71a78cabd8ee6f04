package com.landalix.android

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.landalix.core.network.impl.DefaultTokenManager
import com.landalix.core.res.R
import com.landalix.core.testing.awaitSignedOutStart
import com.landalix.core.testing.WAIT_MS
import com.landalix.stubserver.AuthRoutes
import com.landalix.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The Compose app from its own start: SiyaApplication from the manifest, MainActivity (the launcher activity)
 * launched, the splash passed, the Discover tab showing the stand-in server's agents, then the Chat and Account tabs,
 * the sign-in screen once the server answers 401, and again after signing out in the settings; a signed-in user is
 * still signed in at the next start. It is also the start command of README ("Starting the
 * programs"): it saves a screenshot of the first screen to target/compose-start.png.
 */
@RunWith(AppStartTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeAppStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    // The effects run on the main thread, as in the app: by default the rule resumes them on the thread that sends,
    // and a sign-in state set from a worker thread could be left without a recomposition, so no redirect to sign-in
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    @Before
    fun passSplashToDiscover() {
        AuthRoutes.reset()
        compose.mainClock.advanceTimeBy(4_000) // the splash ends after its 3.5 s timeout when no video plays
        // Discover picks one of its tags at random: Luna and Orion share one, each has another
        compose.waitUntil(WAIT_MS) { listOf("Luna", "Orion").any { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
        compose.awaitSignedOutStart()
    }

    @Test
    fun startsFromLauncherShowsDiscoverAndSwitchesTabs() {
        assertTrue(ApplicationProvider.getApplicationContext<android.content.Context>() is SiyaApplication)
        compose.onNodeWithContentDescription("Discover").assertIsSelected()
        saveScreenshot()

        compose.onNodeWithContentDescription("Chat").performClick()
        await(hasContentDescription("Chat") and isSelected())

        compose.onNodeWithContentDescription("User").performClick()
        await(hasContentDescription("User") and isSelected())
    }

    @Test
    fun aSignedInUserIsSentToSignInAfter401() {
        AuthRoutes.addAccount("zoe", "secret-1")
        runBlocking { compose.activity.authRepository.loginWithPassword("zoe", "secret-1").getOrThrow() }
        compose.waitForIdle()

        AuthRoutes.reset() // the server ends every session: the next call gets 401 and the token refresh is refused
        compose.onNodeWithContentDescription("User").performClick()
        compose.waitUntil(WAIT_MS) { compose.onAllNodesWithContentDescription("Google Login").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aSignedInUserIsStillSignedInAtTheNextStart() {
        AuthRoutes.addAccount("ada", "secret-3")
        runBlocking { compose.activity.authRepository.loginWithPassword("ada", "secret-3").getOrThrow() }
        val token = runBlocking { compose.activity.tokenManager.getAccessToken() }!!
        // the next start's token manager has nothing in memory: the tokens come from the encrypted preferences
        val nextStart = DefaultTokenManager(compose.activity.applicationContext)
        assertEquals(token, runBlocking { nextStart.getAccessToken() })
    }

    @Test
    fun signOutEndsTheServerSessionAndLandsOnSignIn() {
        AuthRoutes.addAccount("max", "secret-2")
        runBlocking { compose.activity.authRepository.loginWithPassword("max", "secret-2").getOrThrow() }
        val token = runBlocking { compose.activity.tokenManager.getAccessToken() }!!
        compose.onNodeWithContentDescription("User").performClick()
        click(hasContentDescription(compose.activity.getString(R.string.content_desc_settings)))
        click(hasText(compose.activity.getString(R.string.settings_logout)))
        click(hasText(compose.activity.getString(R.string.button_confirm)))

        compose.waitUntil(WAIT_MS) { runBlocking { compose.activity.tokenManager.getAccessToken() } == null }
        compose.waitUntil(WAIT_MS) { compose.onAllNodesWithContentDescription("Google Login").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithContentDescription("Discover").fetchSemanticsNodes().isEmpty()) // not Discover too
        // the server refuses the signed-out token
        val me = URL(System.getProperty(StubServer.BASE_URL_PROPERTY) + "auth/me").openConnection() as HttpURLConnection
        me.setRequestProperty("Authorization", "Bearer $token")
        assertEquals(401, me.responseCode)
    }

    private fun await(m: SemanticsMatcher) = compose.waitUntil(WAIT_MS) { compose.onAllNodes(m).fetchSemanticsNodes().isNotEmpty() }

    private fun click(m: SemanticsMatcher) {
        await(m)
        compose.onAllNodes(m)[0].performClick()
    }

    private fun saveScreenshot() {
        val root = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/compose-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
